/*
 * Binds the list_goods_rank_price layout, exposing its count and price text views, and supplies
 * inflate and bind factories. The plain overloads add DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding with this layout's id.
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

public abstract class ListGoodsRankPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView price;

  /**
   * Calls the ViewDataBinding constructor before storing count and price, since the superclass
   * needs the root and component before any field is used.
   */
  protected ListGoodsRankPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.price = price;
  }

  @NonNull
  public static ListGoodsRankPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument deprecated twin, and both pass
   * R.layout.list_goods_rank_price so the binding always matches this layout.
   */
  @NonNull
  @Deprecated
  public static ListGoodsRankPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsRankPriceBinding>inflateInternal(inflater, R.layout.list_goods_rank_price, root, attachToRoot, component);
  }

  /**
   * Example: inflate(inflater) becomes inflateInternal(inflater, list_goods_rank_price, null,
   * false, defaultComponent), leaving the view detached.
   */
  @NonNull
  public static ListGoodsRankPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRankPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsRankPriceBinding>inflateInternal(inflater, R.layout.list_goods_rank_price, null, false, component);
  }

  public static ListGoodsRankPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up the binding for the given layout id; the cast narrows its result
   * to this class.
   */
  @Deprecated
  public static ListGoodsRankPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsRankPriceBinding)bind(component, view, R.layout.list_goods_rank_price);
  }
}
