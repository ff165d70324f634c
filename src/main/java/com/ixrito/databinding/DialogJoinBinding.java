/*
 * Exposes the views of the dialog_join layout: several text views, one note EditText, and three
 * ConstraintLayout Groups named for cn, phone and qq. The inflate methods create the layout
 * through ViewDataBinding.inflateInternal, and bind wraps an existing tree. The overloads without
 * a component forward DataBindingUtil.getDefaultComponent(). DialogJoinBindingImpl below is a
 * concrete subclass that locates these twelve views and hands them to the constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogJoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  /**
   * A ConstraintLayout Group carries no content of its own. Changing its visibility changes the
   * visibility of every view it references in the layout.
   */
  @NonNull
  public final Group groupCn;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final Group groupQq;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * The parameter order is alphabetical by field name. DialogJoinBindingImpl passes its bindings
   * array entries in this exact order, so renaming a field or adding one changes which array index
   * lands in which parameter.
   */
  protected DialogJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cn, TextView content, TextView content2, Group groupCn, Group groupPhone,
      Group groupQq, EditText note, TextView phone, TextView qq, TextView textView4,
      TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.content = content;
    this.content2 = content2;
    this.groupCn = groupCn;
    this.groupPhone = groupPhone;
    this.groupQq = groupQq;
    this.note = note;
    this.phone = phone;
    this.qq = qq;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @NonNull
  public static DialogJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_join is the key that lets inflateInternal produce the matching concrete
    // binding, such as DialogJoinBindingImpl.
    return ViewDataBinding.<DialogJoinBinding>inflateInternal(inflater, R.layout.dialog_join, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogJoinBinding>inflateInternal(inflater, R.layout.dialog_join, null, false, component);
  }

  public static DialogJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_join layout, and the lookup result is cast to this
    // abstract type.
    return (DialogJoinBinding)bind(component, view, R.layout.dialog_join);
  }
}
