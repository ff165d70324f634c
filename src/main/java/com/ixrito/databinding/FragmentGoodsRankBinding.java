/*
 * Exposes the views of the fragment_goods_rank layout as final fields: a progress indicator, the
 * ranks and types RecyclerViews, and a SwipeRefreshLayout named swipe. Callers get an instance
 * from the inflate overloads, which build a new view tree, or from bind, which wraps a tree that
 * already exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate. The work is done only in the overloads that pass R.layout.fragment_goods_rank to
 * ViewDataBinding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

public abstract class FragmentGoodsRankBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView ranks;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final RecyclerView types;

  /**
   * The views arrive in alphabetical order of their field names. A subclass must pass them in
   * exactly this sequence, because both RecyclerView parameters share one type and the compiler
   * would not catch a swap of ranks and types.
   */
  protected FragmentGoodsRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progress, RecyclerView ranks, SwipeRefreshLayout swipe,
      RecyclerView types) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.ranks = ranks;
    this.swipe = swipe;
    this.types = types;
  }

  @NonNull
  public static FragmentGoodsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGoodsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsRankBinding>inflateInternal(inflater, R.layout.fragment_goods_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGoodsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<FragmentGoodsRankBinding>inflateInternal(inflater, R.layout.fragment_goods_rank, null, false, component);
  }

  @NonNull
  public static FragmentGoodsRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGoodsRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this type.
    return (FragmentGoodsRankBinding)bind(component, view, R.layout.fragment_goods_rank);
  }
}
