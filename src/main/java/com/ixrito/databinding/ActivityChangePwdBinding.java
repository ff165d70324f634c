/*
 * Typed view holder for the activity_change_pwd layout. It exposes three AppCompatEditText inputs
 * (pwdOld, pwd, pwd2), a TextView for each, and the back, change, hint, title and container views.
 * Inflate overloads create the layout with ViewDataBinding.inflateInternal and bind overloads wrap
 * an existing view. In both cases the base class builds the concrete subclass that fills the
 * protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView change;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AppCompatEditText pwd;

  @NonNull
  public final AppCompatEditText pwd2;

  @NonNull
  public final TextView pwdLeft;

  @NonNull
  public final TextView pwdLeft2;

  @NonNull
  public final TextView pwdLeftOld;

  @NonNull
  public final AppCompatEditText pwdOld;

  @NonNull
  public final TextView title;

  /**
   * Views arrive by position from the subclass. pwdOld comes after the three label views in this
   * list even though it is the first input in the id map, so any change must keep both orders in
   * step.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView change, ConstraintLayout container, TextView hint,
      AppCompatEditText pwd, AppCompatEditText pwd2, TextView pwdLeft, TextView pwdLeft2,
      TextView pwdLeftOld, AppCompatEditText pwdOld, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.change = change;
    this.container = container;
    this.hint = hint;
    this.pwd = pwd;
    this.pwd2 = pwd2;
    this.pwdLeft = pwdLeft;
    this.pwdLeft2 = pwdLeft2;
    this.pwdLeftOld = pwdLeftOld;
    this.pwdOld = pwdOld;
    this.title = title;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which is the same as passing null and false to the three-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view through the base class. The cast assumes that view
    // came from activity_change_pwd.
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
