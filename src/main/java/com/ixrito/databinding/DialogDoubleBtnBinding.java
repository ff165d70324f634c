/*
 * Holds typed references to the views of the dialog_double_btn layout: two text buttons, a close
 * icon, a container and a title. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that is already inflated. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take it explicitly. The public final fields are set once in the
 * constructor, so they are valid from whichever path produced the binding.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogDoubleBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  /**
   * A subclass passes in views it has already found in the inflated tree. _localFieldCount is the
   * number of observable fields that subclass watches, and ViewDataBinding receives it through
   * super.
   */
  protected DialogDoubleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn1, TextView btn2, ImageView close, ConstraintLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.close = close;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static DialogDoubleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDoubleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. A null root gives the view no
    // parent layout params.
    return ViewDataBinding.<DialogDoubleBtnBinding>inflateInternal(inflater, R.layout.dialog_double_btn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoubleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDoubleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDoubleBtnBinding>inflateInternal(inflater, R.layout.dialog_double_btn, null, false, component);
  }

  public static DialogDoubleBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDoubleBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_double_btn layout, because the lookup is
    // keyed on that layout id before the cast.
    return (DialogDoubleBtnBinding)bind(component, view, R.layout.dialog_double_btn);
  }
}
