/*
 * Binds the list_goods_shop_car_item_baowei layout: text views del, tag and title plus the image
 * view qa. Inflate overloads create the view tree from the layout id, and bind overloads attach to
 * one already built; the overloads that take no component add DataBindingUtil's default and call
 * the deprecated variants.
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

import com.ixrito.R;

/**
 * Abstract; obtain instances through the static inflate or bind methods rather than the
 * constructor.
 */
public abstract class ListGoodsShopCarItemBaoweiBinding extends ViewDataBinding {
  @NonNull
  public final TextView del;

  @NonNull
  public final ImageView qa;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * Stores the four child views after the superclass constructor has recorded component, root and
   * observed-field count.
   */
  protected ListGoodsShopCarItemBaoweiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView del, ImageView qa, TextView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.qa = qa;
    this.tag = tag;
    this.title = title;
  }

  /**
   * Forwards with the default component; passing attachToRoot true also adds the new view to root.
   */
  @NonNull
  public static ListGoodsShopCarItemBaoweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsShopCarItemBaoweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsShopCarItemBaoweiBinding>inflateInternal(inflater, R.layout.list_goods_shop_car_item_baowei, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsShopCarItemBaoweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflating list_goods_shop_car_item_baowei with a null parent and attachToRoot
   * false, through the given component.
   */
  @NonNull
  @Deprecated
  public static ListGoodsShopCarItemBaoweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsShopCarItemBaoweiBinding>inflateInternal(inflater, R.layout.list_goods_shop_car_item_baowei, null, false, component);
  }

  public static ListGoodsShopCarItemBaoweiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the cast to ListGoodsShopCarItemBaoweiBinding narrows the ViewDataBinding returned
   * for this layout id.
   */
  @Deprecated
  public static ListGoodsShopCarItemBaoweiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListGoodsShopCarItemBaoweiBinding)bind(component, view, R.layout.list_goods_shop_car_item_baowei);
  }
}
