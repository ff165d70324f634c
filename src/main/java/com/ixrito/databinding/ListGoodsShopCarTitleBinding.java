/*
 * Binds the list_goods_shop_car_title layout and exposes its one text view, title. Inflate
 * overloads create the view tree, bind overloads wrap an existing one, and overloads without a
 * component pass DataBindingUtil's default on to the deprecated variants that call
 * ViewDataBinding.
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

public abstract class ListGoodsShopCarTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Stores title only after ViewDataBinding has taken the component, root and observed-field
   * count.
   */
  protected ListGoodsShopCarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only provides layout
   * params.
   */
  @NonNull
  public static ListGoodsShopCarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsShopCarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsShopCarTitleBinding>inflateInternal(inflater, R.layout.list_goods_shop_car_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsShopCarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; both inflate paths end in inflateInternal with
   * list_goods_shop_car_title as the layout id.
   */
  @NonNull
  @Deprecated
  public static ListGoodsShopCarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsShopCarTitleBinding>inflateInternal(inflater, R.layout.list_goods_shop_car_title, null, false, component);
  }

  /**
   * Returns the binding for a view tree already inflated from list_goods_shop_car_title, using the
   * default component.
   */
  public static ListGoodsShopCarTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsShopCarTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsShopCarTitleBinding)bind(component, view, R.layout.list_goods_shop_car_title);
  }
}
