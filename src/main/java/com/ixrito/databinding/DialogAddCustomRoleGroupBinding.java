/*
 * Connects the dialog_add_custom_role_group layout to two fields, a TextView and an EditText,
 * which the constructor fills once. The factories come in pairs. A plain overload reads
 * DataBindingUtil.getDefaultComponent(), and a deprecated overload takes the component as Object
 * and does the work with R.layout.dialog_add_custom_role_group.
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

public abstract class DialogAddCustomRoleGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final EditText input;

  /**
   * Sets the TextView and EditText fields only after ViewDataBinding has been given the component,
   * root and field count.
   */
  protected DialogAddCustomRoleGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.input = input;
  }

  @NonNull
  public static DialogAddCustomRoleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCustomRoleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent settings. With attachToRoot true, the layout's
    // root is added to root; with false, root only provides layout parameters.
    return ViewDataBinding.<DialogAddCustomRoleGroupBinding>inflateInternal(inflater, R.layout.dialog_add_custom_role_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCustomRoleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCustomRoleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddCustomRoleGroupBinding>inflateInternal(inflater, R.layout.dialog_add_custom_role_group, null, false, component);
  }

  public static DialogAddCustomRoleGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddCustomRoleGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated dialog_add_custom_role_group; the base-class result is
    // cast to this type.
    return (DialogAddCustomRoleGroupBinding)bind(component, view, R.layout.dialog_add_custom_role_group);
  }
}
