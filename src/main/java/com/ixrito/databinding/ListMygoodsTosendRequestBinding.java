/*
 * Gives typed access to the two TextViews of the list_mygoods_tosend_request layout, goodsRequest
 * and goodsRequestReson. These two names also appear as fields of the child-row binding. The
 * static methods either inflate the layout or wrap an existing tree, and both go through the data
 * binding base class to the protected constructor. Overloads without a component delegate with the
 * default binding component.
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

public abstract class ListMygoodsTosendRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsRequest;

  @NonNull
  public final TextView goodsRequestReson;

  /**
   * Keeps the two views the base class found, and neither is reassigned afterwards.
   */
  protected ListMygoodsTosendRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goodsRequest, TextView goodsRequestReson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsRequest = goodsRequest;
    this.goodsRequestReson = goodsRequestReson;
  }

  @NonNull
  public static ListMygoodsTosendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only sizes the new row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMygoodsTosendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the result type; a null component is allowed.
    return ViewDataBinding.<ListMygoodsTosendRequestBinding>inflateInternal(inflater, R.layout.list_mygoods_tosend_request, root, attachToRoot, component);
  }

  @NonNull
  public static ListMygoodsTosendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMygoodsTosendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached and without container layout params.
    return ViewDataBinding.<ListMygoodsTosendRequestBinding>inflateInternal(inflater, R.layout.list_mygoods_tosend_request, null, false, component);
  }

  /**
   * The view passed in must be the root of a list_mygoods_tosend_request tree.
   */
  public static ListMygoodsTosendRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMygoodsTosendRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound because the binding is resolved by this layout id.
    return (ListMygoodsTosendRequestBinding)bind(component, view, R.layout.list_mygoods_tosend_request);
  }
}
