/*
 * Exposes the member avatar, name and role views of the list_members_item layout through a typed
 * binding, so a row's content can be set through three fields. Instances come from the static
 * factories, which inflate the layout or bind an existing view; the variants without a component
 * parameter forward DataBindingUtil's default component to the deprecated ones.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListMembersItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemMemberAvatar;

  @NonNull
  public final TextView itemMemberName;

  @NonNull
  public final TextView itemMemberRole;

  /**
   * Views are stored as passed; name and role are both TextViews, so swapping those two arguments
   * compiles but crosses the fields.
   */
  protected ListMembersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemMemberAvatar, TextView itemMemberName, TextView itemMemberRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMemberAvatar = itemMemberAvatar;
    this.itemMemberName = itemMemberName;
    this.itemMemberRole = itemMemberRole;
  }

  @NonNull
  public static ListMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root makes LayoutInflater ignore attachToRoot, leaving the view unattached and
    // without layout parameters from a parent.
    return ViewDataBinding.<ListMembersItemBinding>inflateInternal(inflater, R.layout.list_members_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListMembersItemBinding>inflateInternal(inflater, R.layout.list_members_item, null, false, component);
  }

  public static ListMembersItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_members_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMembersItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListMembersItemBinding)bind(component, view, R.layout.list_members_item);
  }
}
