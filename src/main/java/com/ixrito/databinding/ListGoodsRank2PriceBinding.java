/*
 * Exposes the count, oldPrice and price TextViews of list_goods_rank2_price as final fields, each
 * set once in the constructor. A new view tree comes from the static inflate methods, and an
 * existing one is wrapped by bind. Every overload ends in ViewDataBinding with
 * R.layout.list_goods_rank2_price, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ListGoodsRank2PriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  /**
   * Subclasses pass the three TextViews in the order count, oldPrice, price, and each one is
   * stored unchanged.
   */
  protected ListGoodsRank2PriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView oldPrice, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @NonNull
  public static ListGoodsRank2PriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRank2PriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params, and the caller must add the
    // view itself.
    return ViewDataBinding.<ListGoodsRank2PriceBinding>inflateInternal(inflater, R.layout.list_goods_rank2_price, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsRank2PriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRank2PriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach step, so the result stands alone.
    return ViewDataBinding.<ListGoodsRank2PriceBinding>inflateInternal(inflater, R.layout.list_goods_rank2_price, null, false, component);
  }

  public static ListGoodsRank2PriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsRank2PriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view; the result is
    // then cast to this type.
    return (ListGoodsRank2PriceBinding)bind(component, view, R.layout.list_goods_rank2_price);
  }
}
