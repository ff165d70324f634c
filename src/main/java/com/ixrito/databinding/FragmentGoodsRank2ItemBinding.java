/*
 * Gives typed, non-null handles to the three views of the fragment_goods_rank2_item layout: a
 * circular progress indicator and the ranks and types lists. An instance comes either from an
 * inflate overload, which creates the view tree, or from bind, which attaches to a tree that is
 * already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Only those overloads call
 * ViewDataBinding with R.layout.fragment_goods_rank2_item, so the layout id appears in three
 * places.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

public abstract class FragmentGoodsRank2ItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView ranks;

  @NonNull
  public final RecyclerView types;

  /**
   * Subclasses pass in views already found in the inflated hierarchy. The fields are final, so
   * they point at the same views for the life of the binding.
   */
  protected FragmentGoodsRank2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progress, RecyclerView ranks, RecyclerView types) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.ranks = ranks;
    this.types = types;
  }

  @NonNull
  public static FragmentGoodsRank2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGoodsRank2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsRank2ItemBinding>inflateInternal(inflater, R.layout.fragment_goods_rank2_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsRank2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGoodsRank2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsRank2ItemBinding>inflateInternal(inflater, R.layout.fragment_goods_rank2_item, null, false, component);
  }

  @NonNull
  public static FragmentGoodsRank2ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGoodsRank2ItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGoodsRank2ItemBinding)bind(component, view, R.layout.fragment_goods_rank2_item);
  }
}
