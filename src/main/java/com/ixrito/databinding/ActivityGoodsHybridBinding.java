/*
 * Holds references to six views of the activity_goods_hybrid layout: a back image, a container
 * frame, a tab layout with two tab items, and a ViewPager2. It declares no bindable variables.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_goods_hybrid layout id. The overloads that take no
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

public abstract class ActivityGoodsHybridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabItem tabItemPayment;

  @NonNull
  public final TabItem tabItemRank;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the views located by the subclass in fields of the same names and forwards
   * _localFieldCount to ViewDataBinding unchanged.
   */
  protected ActivityGoodsHybridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout container, TabItem tabItemPayment, TabItem tabItemRank,
      TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.tabItemPayment = tabItemPayment;
    this.tabItemRank = tabItemRank;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityGoodsHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root view is placed under the given parent only when attachToRoot is true; otherwise the
    // parent is used only to build layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_hybrid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsHybridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must place the returned root into
    // a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_hybrid, null, false, component);
  }

  public static ActivityGoodsHybridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsHybridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_goods_hybrid.
    return (ActivityGoodsHybridBinding)bind(component, view, R.layout.activity_goods_hybrid);
  }
}
