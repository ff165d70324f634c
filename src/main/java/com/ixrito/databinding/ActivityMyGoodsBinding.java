/*
 * Holds typed references to the views of the activity_my_goods layout and provides static
 * factories that build the binding. Each inflate overload either takes an explicit parent and
 * attach flag or uses none (null parent, not attached). The overloads without a component fill in
 * DataBindingUtil's default component and then call ViewDataBinding.inflateInternal. bind wraps a
 * view tree that already holds this layout, and the protected constructor just stores the five
 * views a concrete subclass hands it.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

/**
 * Abstract: a subclass must locate the views and pass them up, and the final fields stay fixed
 * once the binding exists.
 */
public abstract class ActivityMyGoodsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TabLayout goodsTab;

  @NonNull
  public final RelativeLayout layoutMyGoodsTop;

  @NonNull
  public final ImageView myGoodsBack;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount is forwarded unchanged so ViewDataBinding can size its per-field observer
   * storage.
   */
  protected ActivityMyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TabLayout goodsTab, RelativeLayout layoutMyGoodsTop, ImageView myGoodsBack,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.goodsTab = goodsTab;
    this.layoutMyGoodsTop = layoutMyGoodsTop;
    this.myGoodsBack = myGoodsBack;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers of this overload never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMyGoodsBinding>inflateInternal(inflater, R.layout.activity_my_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so its root carries no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityMyGoodsBinding>inflateInternal(inflater, R.layout.activity_my_goods, null, false, component);
  }

  public static ActivityMyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view tree inflated from activity_my_goods, because bind
    // resolves the binding by that layout id.
    return (ActivityMyGoodsBinding)bind(component, view, R.layout.activity_my_goods);
  }
}
