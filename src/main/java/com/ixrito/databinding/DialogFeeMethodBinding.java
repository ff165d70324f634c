/*
 * Exposes the views of the dialog_fee_method layout: a close icon and the num, point, price and
 * title text views. inflate creates the view tree through ViewDataBinding.inflateInternal, while
 * bind attaches to a tree created elsewhere. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, so both paths converge on one
 * call per operation.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogFeeMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding. The five views are
   * stored in final fields, so they cannot be swapped after construction.
   */
  protected DialogFeeMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView num, TextView point, TextView price, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.num = num;
    this.point = point;
    this.price = price;
    this.title = title;
  }

  @NonNull
  public static DialogFeeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload adds only the default binding component. Passing attachToRoot as true with a
    // null root leaves nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeeMethodBinding>inflateInternal(inflater, R.layout.dialog_fee_method, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeeMethodBinding>inflateInternal(inflater, R.layout.dialog_fee_method, null, false, component);
  }

  public static DialogFeeMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeeMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The caller must pass the root of an inflated dialog_fee_method layout; the binding is looked
    // up for that layout id and then cast.
    return (DialogFeeMethodBinding)bind(component, view, R.layout.dialog_fee_method);
  }
}
