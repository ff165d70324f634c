/*
 * Gives typed access to the single TextView, addRole, of the list_role_set_add layout. The inflate
 * overloads build the tree and the bind overloads wrap one already inflated. Both go through the
 * data binding base class, and the component-free overloads fill in the default binding component.
 */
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

public abstract class ListRoleSetAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView addRole;

  /**
   * Stores the one view found by the base class; it is never reassigned.
   */
  protected ListRoleSetAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRole = addRole;
  }

  @NonNull
  public static ListRoleSetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row is sized by root but stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRoleSetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the layout; a null component is accepted.
    return ViewDataBinding.<ListRoleSetAddBinding>inflateInternal(inflater, R.layout.list_role_set_add, root, attachToRoot, component);
  }

  @NonNull
  public static ListRoleSetAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRoleSetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root without container layout params.
    return ViewDataBinding.<ListRoleSetAddBinding>inflateInternal(inflater, R.layout.list_role_set_add, null, false, component);
  }

  /**
   * Expects the root of a list_role_set_add tree.
   */
  public static ListRoleSetAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRoleSetAddBinding bind(@NonNull View view, @Nullable Object component) {
    // This class's layout id drives the lookup, so the cast holds.
    return (ListRoleSetAddBinding)bind(component, view, R.layout.list_role_set_add);
  }
}
