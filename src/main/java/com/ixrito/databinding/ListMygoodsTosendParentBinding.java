/*
 * Gives typed access to the three views of the list_mygoods_tosend_parent layout: one
 * ShapeableImageView and two TextViews. The inflate overloads create the tree, and the bind
 * overloads wrap a tree already inflated. Every path ends in the data binding base class, which
 * builds the binding for the layout id and passes the views to the protected constructor.
 * Overloads without a component argument substitute the library default.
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

public abstract class ListMygoodsTosendParentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView goodsGroupAvatar;

  @NonNull
  public final TextView goodsGroupStatus;

  @NonNull
  public final TextView goodsGroupTitle;

  /**
   * Stores the three views the base class located. The fields are final, so a binding always
   * refers to the same view instances for its whole life.
   */
  protected ListMygoodsTosendParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView goodsGroupAvatar, TextView goodsGroupStatus,
      TextView goodsGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsGroupAvatar = goodsGroupAvatar;
    this.goodsGroupStatus = goodsGroupStatus;
    this.goodsGroupTitle = goodsGroupTitle;
  }

  @NonNull
  public static ListMygoodsTosendParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMygoodsTosendParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the layout. A null component means no custom component is used.
    return ViewDataBinding.<ListMygoodsTosendParentBinding>inflateInternal(inflater, R.layout.list_mygoods_tosend_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ListMygoodsTosendParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMygoodsTosendParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached root without container layout params.
    return ViewDataBinding.<ListMygoodsTosendParentBinding>inflateInternal(inflater, R.layout.list_mygoods_tosend_parent, null, false, component);
  }

  /**
   * Expects the root view of an inflated list_mygoods_tosend_parent layout.
   */
  public static ListMygoodsTosendParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMygoodsTosendParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the lookup uses this class's layout id.
    return (ListMygoodsTosendParentBinding)bind(component, view, R.layout.list_mygoods_tosend_parent);
  }
}
