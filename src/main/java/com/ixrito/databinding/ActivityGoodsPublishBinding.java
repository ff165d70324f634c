/*
 * Holds references to four views of the activity_goods_publish layout: a change label, a back
 * image, a RecyclerView and a title. It has no bindable variables. The static inflate overloads
 * call ViewDataBinding.inflateInternal with the activity_goods_publish layout id, and bind calls
 * ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityGoodsPublishBinding extends ViewDataBinding {
  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView goodsPublishBack;

  @NonNull
  public final RecyclerView goodsPublishRv;

  @NonNull
  public final TextView goodsPublishTitle;

  /**
   * Assigns each located view to its public field; the binding component, root and local field
   * count are handled by ViewDataBinding.
   */
  protected ActivityGoodsPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView change, ImageView goodsPublishBack, RecyclerView goodsPublishRv,
      TextView goodsPublishTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.goodsPublishBack = goodsPublishBack;
    this.goodsPublishRv = goodsPublishRv;
    this.goodsPublishTitle = goodsPublishTitle;
  }

  @NonNull
  public static ActivityGoodsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller is responsible for adding the root view
    // to a window or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_publish, null, false, component);
  }

  public static ActivityGoodsPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view belongs to the activity_goods_publish layout.
    return (ActivityGoodsPublishBinding)bind(component, view, R.layout.activity_goods_publish);
  }
}
