/*
 * Gives typed access to the two text views of the list_goods_publish_footer layout, add and
 * submit, and to the factory methods that produce them. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil's default one to the overloads that take it.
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

public abstract class ListGoodsPublishFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView submit;

  /**
   * Stores the two views once; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ListGoodsPublishFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView add, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.submit = submit;
  }

  @NonNull
  public static ListGoodsPublishFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsPublishFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPublishFooterBinding>inflateInternal(inflater, R.layout.list_goods_publish_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsPublishFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsPublishFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached, for the caller to add.
    return ViewDataBinding.<ListGoodsPublishFooterBinding>inflateInternal(inflater, R.layout.list_goods_publish_footer, null, false, component);
  }

  public static ListGoodsPublishFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPublishFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from list_goods_publish_footer; the cast depends on that
    // layout id mapping to this class.
    return (ListGoodsPublishFooterBinding)bind(component, view, R.layout.list_goods_publish_footer);
  }
}
