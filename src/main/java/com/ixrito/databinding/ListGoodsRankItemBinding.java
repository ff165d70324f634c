/*
 * Holds typed references to the child views of the list_goods_rank_item layout and offers
 * factories that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and passes it to its
 * deprecated twin, which alone calls into ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.RankDetailsView;
import com.ixrito.app.tools.RoleCardView;

/**
 * Abstract, so callers get instances only through inflate or bind, which return the object the
 * data binding library builds for this layout.
 */
public abstract class ListGoodsRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final TextView characterPrice;

  @NonNull
  public final RankDetailsView rankDetails;

  @NonNull
  public final RoleCardView roleCardView;

  @NonNull
  public final RecyclerView types;

  @NonNull
  public final View view4;

  /**
   * Hands the binding component, root view and count of observed fields to ViewDataBinding first,
   * then stores each child view in a final field, so these references stay fixed for the life of
   * the binding.
   */
  protected ListGoodsRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView characterName, TextView characterPrice,
      RankDetailsView rankDetails, RoleCardView roleCardView, RecyclerView types, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.characterName = characterName;
    this.characterPrice = characterPrice;
    this.rankDetails = rankDetails;
    this.roleCardView = roleCardView;
    this.types = types;
    this.view4 = view4;
  }

  /**
   * Uses root for layout params; with attachToRoot true the inflated view is also added to root.
   */
  @NonNull
  public static ListGoodsRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the default passed in by the other overload may
   * be null when none was ever set on DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static ListGoodsRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsRankItemBinding>inflateInternal(inflater, R.layout.list_goods_rank_item, root, attachToRoot, component);
  }

  /**
   * Same as inflateInternal with a null parent and attachToRoot false, so the returned root
   * carries no parent layout params until a caller adds it somewhere.
   */
  @NonNull
  public static ListGoodsRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsRankItemBinding>inflateInternal(inflater, R.layout.list_goods_rank_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_goods_rank_item instead of inflating a new one.
   */
  public static ListGoodsRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsRankItemBinding)bind(component, view, R.layout.list_goods_rank_item);
  }
}
