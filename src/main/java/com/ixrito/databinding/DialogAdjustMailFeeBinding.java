/*
 * Exposes a TextView and an EditText of the dialog_adjust_mail_fee layout and builds the binding
 * by inflation or by binding an existing view. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_adjust_mail_fee.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class DialogAdjustMailFeeBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final EditText input;

  /**
   * Both fields are final and set only here, so a binding keeps the same two views for its whole
   * life.
   */
  protected DialogAdjustMailFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.input = input;
  }

  @NonNull
  public static DialogAdjustMailFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAdjustMailFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent settings; with attachToRoot false, root only lends layout
    // parameters and the returned root is left unattached.
    return ViewDataBinding.<DialogAdjustMailFeeBinding>inflateInternal(inflater, R.layout.dialog_adjust_mail_fee, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdjustMailFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the root view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAdjustMailFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAdjustMailFeeBinding>inflateInternal(inflater, R.layout.dialog_adjust_mail_fee, null, false, component);
  }

  public static DialogAdjustMailFeeBinding bind(@NonNull View view) {
    // Reads the default component on each call and binds the given view, which should be the root
    // of an inflated dialog_adjust_mail_fee layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAdjustMailFeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAdjustMailFeeBinding)bind(component, view, R.layout.dialog_adjust_mail_fee);
  }
}
