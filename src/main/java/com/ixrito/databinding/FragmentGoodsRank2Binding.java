/*
 * Exposes the five views of fragment_goods_rank2 as final fields: a discount text view, a progress
 * indicator, a SwipeRefreshLayout, a TabLayout and a ViewPager2. Static inflate overloads create
 * the hierarchy from R.layout.fragment_goods_rank2, and bind overloads wrap an existing root. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The binding
 * holds no variables, so it only gives typed access to these views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

/**
 * Binding for fragment_goods_rank2.
 */
public abstract class FragmentGoodsRank2Binding extends ViewDataBinding {
  @NonNull
  public final TextView discount;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Views are taken in alphabetical field order, not layout order; subclasses map them from their
   * own slots.
   */
  protected FragmentGoodsRank2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discount, CircularProgressIndicator progress, SwipeRefreshLayout swipe,
      TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discount = discount;
    this.progress = progress;
    this.swipe = swipe;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentGoodsRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only inflate path that applies a caller-given parent and attach flag; the three-argument
    // overload forwards here with the default component.
    return ViewDataBinding.<FragmentGoodsRank2Binding>inflateInternal(inflater, R.layout.fragment_goods_rank2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsRank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentGoodsRank2Binding>inflateInternal(inflater, R.layout.fragment_goods_rank2, null, false, component);
  }

  public static FragmentGoodsRank2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsRank2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the fragment_goods_rank2 layout to this type.
    return (FragmentGoodsRank2Binding)bind(component, view, R.layout.fragment_goods_rank2);
  }
}
