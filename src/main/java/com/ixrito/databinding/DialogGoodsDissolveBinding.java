/*
 * Gives access to the two views of the dialog_goods_dissolve layout: a content text view and an
 * input EditText. The inflate overloads create the layout with ViewDataBinding.inflateInternal,
 * and bind wraps an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated component-taking ones.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogGoodsDissolveBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final EditText input;

  /**
   * content and input are kept as final fields. Code reading the entered text goes through input,
   * which is an EditText rather than a plain TextView.
   */
  protected DialogGoodsDissolveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.input = input;
  }

  @NonNull
  public static DialogGoodsDissolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoodsDissolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoodsDissolveBinding>inflateInternal(inflater, R.layout.dialog_goods_dissolve, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoodsDissolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoodsDissolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a standalone root. This suits a dialog that
    // sets the view as its content itself.
    return ViewDataBinding.<DialogGoodsDissolveBinding>inflateInternal(inflater, R.layout.dialog_goods_dissolve, null, false, component);
  }

  public static DialogGoodsDissolveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoodsDissolveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from dialog_double… rather, from dialog_goods_dissolve, because
    // the binding is looked up by that layout id and cast without a check in this method.
    return (DialogGoodsDissolveBinding)bind(component, view, R.layout.dialog_goods_dissolve);
  }
}
