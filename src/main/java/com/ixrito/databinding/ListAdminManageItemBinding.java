/*
 * Gives typed access to the views of list_admin_manage_item: an ImageView named cb, a
 * ShapeableImageView avatar, and TextViews for a name and a role. Static inflate overloads inflate
 * R.layout.list_admin_manage_item through ViewDataBinding.inflateInternal, and bind wraps an
 * already inflated view. The library builds the concrete subclass, which calls the protected
 * constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListAdminManageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cb;

  @NonNull
  public final ShapeableImageView itemMemberAvatar;

  @NonNull
  public final TextView itemMemberName;

  @NonNull
  public final TextView itemMemberRole;

  /**
   * Parameters are positional and must follow the field order; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ListAdminManageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cb, ShapeableImageView itemMemberAvatar, TextView itemMemberName,
      TextView itemMemberRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.itemMemberAvatar = itemMemberAvatar;
    this.itemMemberName = itemMemberName;
    this.itemMemberRole = itemMemberRole;
  }

  @NonNull
  public static ListAdminManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAdminManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAdminManageItemBinding>inflateInternal(inflater, R.layout.list_admin_manage_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdminManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAdminManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ListAdminManageItemBinding>inflateInternal(inflater, R.layout.list_admin_manage_item, null, false, component);
  }

  public static ListAdminManageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdminManageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind is cast to this type; view should be the root of
    // list_admin_manage_item.
    return (ListAdminManageItemBinding)bind(component, view, R.layout.list_admin_manage_item);
  }
}
