/*
 * Binds the list_group_item layout, exposing a ShapeableImageView avatar and the text views
 * address, follow, key, num, shiliang, title and type. Inflate overloads build the tree from the
 * layout and bind overloads wrap an existing one; overloads without a component add
 * DataBindingUtil's default and forward to the deprecated overloads that reach ViewDataBinding.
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

/**
 * Abstract; obtain an instance through inflate or bind, not by construction.
 */
public abstract class ListGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView shiliang;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Calls the ViewDataBinding constructor before any field assignment, then stores the eight child
   * views in the order they are declared.
   */
  protected ListGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ShapeableImageView avatar, TextView follow, TextView key, TextView num,
      TextView shiliang, TextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.avatar = avatar;
    this.follow = follow;
    this.key = key;
    this.num = num;
    this.shiliang = shiliang;
    this.title = title;
    this.type = type;
  }

  /**
   * Forwards with the default component; attachToRoot decides whether the new view is also added
   * to root.
   */
  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGroupItemBinding>inflateInternal(inflater, R.layout.list_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result stands alone and gets its layout params when a
   * caller attaches it.
   */
  @NonNull
  @Deprecated
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGroupItemBinding>inflateInternal(inflater, R.layout.list_group_item, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from list_group_item, using DataBindingUtil's default
   * component.
   */
  public static ListGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGroupItemBinding)bind(component, view, R.layout.list_group_item);
  }
}
