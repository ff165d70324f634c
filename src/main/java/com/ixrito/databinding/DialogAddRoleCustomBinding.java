package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * Binding for R.layout.dialog_add_role_custom, holding three text views: roleDiff, roleGroup and
 * roleNew.
 */
public abstract class DialogAddRoleCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView roleDiff;

  @NonNull
  public final TextView roleGroup;

  @NonNull
  public final TextView roleNew;

  /**
   * Fields are final, so every binding must supply all three views at construction.
   */
  protected DialogAddRoleCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView roleDiff, TextView roleGroup, TextView roleNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roleDiff = roleDiff;
    this.roleGroup = roleGroup;
    this.roleNew = roleNew;
  }

  @NonNull
  public static DialogAddRoleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddRoleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the returned root is already inside root.
    return ViewDataBinding.<DialogAddRoleCustomBinding>inflateInternal(inflater, R.layout.dialog_add_role_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddRoleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddRoleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so XML layout params on the root are not resolved against one.
    return ViewDataBinding.<DialogAddRoleCustomBinding>inflateInternal(inflater, R.layout.dialog_add_role_custom, null, false, component);
  }

  public static DialogAddRoleCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddRoleCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a dialog_add_role_custom root view can be bound here.
    return (DialogAddRoleCustomBinding)bind(component, view, R.layout.dialog_add_role_custom);
  }
}
