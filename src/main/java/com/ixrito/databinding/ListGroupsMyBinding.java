/*
 * Holds typed references to the avatar image, role image and title text inside the list_groups_my
 * layout, so callers can set them without looking views up by id. The static inflate and bind
 * methods create an instance either by inflating the layout or by wrapping a view that already
 * holds it. The shorter overloads pass DataBindingUtil's default component and forward to the
 * deprecated ones that take it explicitly.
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

public abstract class ListGroupsMyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView role;

  @NonNull
  public final TextView title;

  /**
   * Callers must pass the views in the order avatar, role, title; each is stored as given into its
   * final field.
   */
  protected ListGroupsMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, ImageView role, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.role = role;
    this.title = title;
  }

  @NonNull
  public static ListGroupsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGroupsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGroupsMyBinding>inflateInternal(inflater, R.layout.list_groups_my, root, attachToRoot, component);
  }

  @NonNull
  public static ListGroupsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGroupsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root view gets no layout parameters from a container and
    // must be attached by the caller.
    return ViewDataBinding.<ListGroupsMyBinding>inflateInternal(inflater, R.layout.list_groups_my, null, false, component);
  }

  public static ListGroupsMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGroupsMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGroupsMyBinding)bind(component, view, R.layout.list_groups_my);
  }
}
