/*
 * Holds typed references to the avatar view and name text of a list_users_item layout, and gives
 * static ways to get them, either by inflating that layout or by wrapping a view already inflated
 * from it. Each inflate and bind overload without a component argument fills in DataBindingUtil's
 * default component and forwards to the overload that takes one, and only those overloads reach
 * ViewDataBinding with the layout id.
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
import com.ixrito.app.tools.AvatarCNView;

public abstract class ListUsersItemBinding extends ViewDataBinding {
  @NonNull
  public final AvatarCNView itemUserAvatar;

  @NonNull
  public final TextView itemUserName;

  /**
   * The first three arguments pass unchanged to ViewDataBinding; the two views are kept in final
   * fields, so callers reach them directly without looking them up.
   */
  protected ListUsersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarCNView itemUserAvatar, TextView itemUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUserAvatar = itemUserAvatar;
    this.itemUserName = itemUserName;
  }

  @NonNull
  public static ListUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only lends
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<ListUsersItemBinding>inflateInternal(inflater, R.layout.list_users_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListUsersItemBinding>inflateInternal(inflater, R.layout.list_users_item, null, false, component);
  }

  public static ListUsersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListUsersItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListUsersItemBinding)bind(component, view, R.layout.list_users_item);
  }
}
