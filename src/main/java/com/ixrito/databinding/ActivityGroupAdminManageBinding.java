/*
 * Holds typed references to the views of the group admin manage layout: a back image, confirm and
 * manage texts, a member RecyclerView and a title. An instance comes from one of two routes. The
 * inflate overloads build the layout from R.layout.activity_group_admin_manage, and bind wraps a
 * root view that was already inflated from that layout. The overloads without a component argument
 * forward to the ones that take one, passing DataBindingUtil's default component, and the
 * constructor only stores the views it is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class ActivityGroupAdminManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView manage;

  @NonNull
  public final RecyclerView members;

  @NonNull
  public final TextView title;

  /**
   * Protected, so only a concrete binding that has already located each view can call it. The
   * parameters run in alphabetical order, so views of the same type, such as the three TextViews,
   * must be passed in exactly this order or they land in the wrong fields without any error.
   */
  protected ActivityGroupAdminManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView confirm, TextView manage,
      RecyclerView members, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.manage = manage;
    this.members = members;
    this.title = title;
  }

  @NonNull
  public static ActivityGroupAdminManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupAdminManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is attached nowhere and
    // the caller must place it, for example as an activity's content view.
    return (ActivityGroupAdminManageBinding) ViewDataBinding.<ActivityGroupAdminManageBinding>inflateInternal(inflater, R.layout.activity_group_admin_manage, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityGroupAdminManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupAdminManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityGroupAdminManageBinding) ViewDataBinding.<ActivityGroupAdminManageBinding>inflateInternal(inflater, R.layout.activity_group_admin_manage, root, attachToRoot, _bindingComponent);
  }

  public static ActivityGroupAdminManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupAdminManageBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The lookup is keyed by this layout id, so the view passed in should be the root of a layout
    // inflated from activity_group_admin_manage; the cast assumes the result is this type.
    return (ActivityGroupAdminManageBinding) bind(_bindingComponent, view, R.layout.activity_group_admin_manage);
  }
}
