/*
 * Holds references to five views of the activity_goods_rush_time layout: a back image, a container
 * frame, a RecyclerView, a save label and a title. No bindable variables are declared. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the activity_goods_rush_time
 * layout id, and bind ends in ViewDataBinding.bind with that id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class ActivityGoodsRushTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rvSet;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  /**
   * Stores each view the subclass located in the field of the same name; the remaining arguments
   * go to ViewDataBinding unchanged.
   */
  protected ActivityGoodsRushTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout container, RecyclerView rvSet, TextView save, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.rvSet = rvSet;
    this.save = save;
    this.title = title;
  }

  @NonNull
  public static ActivityGoodsRushTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsRushTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the root is not added to the parent, and the parent only shapes
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_rush_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsRushTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsRushTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root still has to be placed by the
    // caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_rush_time, null, false, component);
  }

  public static ActivityGoodsRushTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsRushTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_goods_rush_time.
    return (ActivityGoodsRushTimeBinding)bind(component, view, R.layout.activity_goods_rush_time);
  }
}
