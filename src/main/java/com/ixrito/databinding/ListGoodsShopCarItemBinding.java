/*
 * Binds the list_goods_shop_car_item layout, whose only referenced child is an ItemCounterView.
 * Inflate overloads build the view tree and bind overloads wrap an existing one; each
 * component-free overload supplies DataBindingUtil's default component to its deprecated
 * counterpart, which calls ViewDataBinding.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemCounterView;

/**
 * Exposes a single child view, item, so all per-row content in this layout is reached through that
 * ItemCounterView.
 */
public abstract class ListGoodsShopCarItemBinding extends ViewDataBinding {
  @NonNull
  public final ItemCounterView item;

  /**
   * Superclass construction must come first; only then is item stored in its final field.
   */
  protected ListGoodsShopCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCounterView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  @NonNull
  public static ListGoodsShopCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Final inflate step for the root-aware overloads; the layout id is fixed to
   * list_goods_shop_car_item.
   */
  @NonNull
  @Deprecated
  public static ListGoodsShopCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsShopCarItemBinding>inflateInternal(inflater, R.layout.list_goods_shop_car_item, root, attachToRoot, component);
  }

  /**
   * Example: inflate(inflater) leads to inflateInternal(inflater, list_goods_shop_car_item, null,
   * false, defaultComponent), returning an unattached view.
   */
  @NonNull
  public static ListGoodsShopCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsShopCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsShopCarItemBinding>inflateInternal(inflater, R.layout.list_goods_shop_car_item, null, false, component);
  }

  public static ListGoodsShopCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from list_goods_shop_car_item; the result is cast from
   * ViewDataBinding to this class.
   */
  @Deprecated
  public static ListGoodsShopCarItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsShopCarItemBinding)bind(component, view, R.layout.list_goods_shop_car_item);
  }
}
