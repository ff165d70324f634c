/*
 * Gives typed access to the single TextView, itemUserName, of the list_role_diff_users_item
 * layout. The inflate methods create the tree and the bind methods wrap an existing one. Each
 * passes through the data binding base class, which calls the protected constructor with the found
 * view. Overloads without a component supply the library default.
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

public abstract class ListRoleDiffUsersItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemUserName;

  /**
   * Keeps the one name view. The field is final, so a recycled row reuses the same view instance.
   */
  protected ListRoleDiffUsersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUserName = itemUserName;
  }

  @NonNull
  public static ListRoleDiffUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRoleDiffUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the result; a null component is allowed.
    return ViewDataBinding.<ListRoleDiffUsersItemBinding>inflateInternal(inflater, R.layout.list_role_diff_users_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListRoleDiffUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRoleDiffUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached.
    return ViewDataBinding.<ListRoleDiffUsersItemBinding>inflateInternal(inflater, R.layout.list_role_diff_users_item, null, false, component);
  }

  /**
   * The view must be the root of a list_role_diff_users_item tree.
   */
  public static ListRoleDiffUsersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRoleDiffUsersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe to rely on because this layout id maps to this binding.
    return (ListRoleDiffUsersItemBinding)bind(component, view, R.layout.list_role_diff_users_item);
  }
}
