/*
 * Gives typed access to the views of the dialog_add_admin layout. The binding is made either by
 * inflating that layout fresh or by attaching to a view already inflated from it. Each inflate and
 * bind overload without a component argument reads DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one, so the data binding component is fixed when the binding
 * is created. The five view fields are set once by the constructor and are never reassigned.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

/**
 * Abstract, so instances come only from a subclass that calls the protected constructor; callers
 * get one through inflate or bind, not new.
 */
public abstract class DialogAddAdminBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AutoCompleteTextView nameAutoET;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView yesButton;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding before
   * storing the views, so the base class is set up first.
   */
  protected DialogAddAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView dialogTitle, AutoCompleteTextView nameAutoET,
      ShapeableImageView userAvatar, TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.dialogTitle = dialogTitle;
    this.nameAutoET = nameAutoET;
    this.userAvatar = userAvatar;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogAddAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_add_admin through ViewDataBinding. With attachToRoot true, the
    // layout is added to root; with false, root, if given, only supplies layout parameters.
    return ViewDataBinding.<DialogAddAdminBinding>inflateInternal(inflater, R.layout.dialog_add_admin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddAdminBinding>inflateInternal(inflater, R.layout.dialog_add_admin, null, false, component);
  }

  public static DialogAddAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to DialogAddAdminBinding holds only when the view was inflated from
    // dialog_add_admin, because bind resolves the binding by that layout id.
    return (DialogAddAdminBinding)bind(component, view, R.layout.dialog_add_admin);
  }
}
