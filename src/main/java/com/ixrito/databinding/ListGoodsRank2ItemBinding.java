/*
 * Gives typed access to the six views with ids in list_goods_rank2_item, including a
 * RankDetailsView2 and a RecyclerView named types, so callers fill one entry without view lookups.
 * The static inflate methods create the view tree, and bind wraps an existing one. All of them
 * pass R.layout.list_goods_rank2_item and a binding component to ViewDataBinding, which returns
 * the binding; the overloads that take no component supply DataBindingUtil.getDefaultComponent().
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
import com.ixrito.app.tools.RankDetailsView2;

public abstract class ListGoodsRank2ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final TextView characterPrice;

  @NonNull
  public final RankDetailsView2 rankDetails;

  @NonNull
  public final RecyclerView types;

  @NonNull
  public final View view4;

  /**
   * Called only by subclasses, with views already resolved from the layout. Each view is stored in
   * its final field, and view4 is kept as a plain View.
   */
  protected ListGoodsRank2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView characterName, TextView characterPrice, RankDetailsView2 rankDetails,
      RecyclerView types, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.characterName = characterName;
    this.characterPrice = characterPrice;
    this.rankDetails = rankDetails;
    this.types = types;
    this.view4 = view4;
  }

  @NonNull
  public static ListGoodsRank2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the parent and attach choice given by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRank2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree joins root at once. When it is false, root, if not null,
    // only shapes the layout params of the inflated root.
    return ViewDataBinding.<ListGoodsRank2ItemBinding>inflateInternal(inflater, R.layout.list_goods_rank2_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsRank2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRank2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root has no parent-derived layout params until a caller adds
    // it to a ViewGroup.
    return ViewDataBinding.<ListGoodsRank2ItemBinding>inflateInternal(inflater, R.layout.list_goods_rank2_item, null, false, component);
  }

  public static ListGoodsRank2ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsRank2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast narrows the general ViewDataBinding
    // result to this type.
    return (ListGoodsRank2ItemBinding)bind(component, view, R.layout.list_goods_rank2_item);
  }
}
