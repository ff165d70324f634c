/*
 * Wraps the dialog_add_custom_role_diff layout, exposing its ImageView, AutoCompleteTextView and
 * EditText as final non-null fields. Each static factory either inflates the layout through
 * ViewDataBinding.inflateInternal or binds an already inflated root through ViewDataBinding.bind.
 * The component-less overloads first read DataBindingUtil.getDefaultComponent(). The returned
 * object holds no state of its own beyond these view references and what the base class keeps.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogAddCustomRoleDiffBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AutoCompleteTextView content;

  @NonNull
  public final EditText input;

  /**
   * The int count is handed unchanged to ViewDataBinding; this class never reads it.
   */
  protected DialogAddCustomRoleDiffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, AutoCompleteTextView content, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.content = content;
    this.input = input;
  }

  @NonNull
  public static DialogAddCustomRoleDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component on every call, so a component set later via
    // DataBindingUtil.setDefaultComponent applies to bindings made afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCustomRoleDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCustomRoleDiffBinding>inflateInternal(inflater, R.layout.dialog_add_custom_role_diff, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCustomRoleDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCustomRoleDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddCustomRoleDiffBinding>inflateInternal(inflater, R.layout.dialog_add_custom_role_diff, null, false, component);
  }

  public static DialogAddCustomRoleDiffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddCustomRoleDiffBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from dialog_add_custom_role_diff, typed by casting
    // the base-class result.
    return (DialogAddCustomRoleDiffBinding)bind(component, view, R.layout.dialog_add_custom_role_diff);
  }
}
