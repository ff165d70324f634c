/*
 * Holds the thirteen views of the list_goods_payment2_item layout as public final fields, for
 * callers to fill in or attach listeners to. Alongside the text and image views there are three
 * FrameLayouts and a RecyclerView. The static factories either inflate the layout or bind a view
 * already built from it, and each shorter overload delegates to a longer one with the default
 * component. Instances come only through these factories, because the constructor is protected.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListGoodsPayment2ItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView dingjin;

  @NonNull
  public final FrameLayout frameDingjin;

  @NonNull
  public final FrameLayout frameTuibu;

  @NonNull
  public final FrameLayout frameWeikuan;

  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rvPayDetails;

  @NonNull
  public final ImageView tuibu;

  @NonNull
  public final ImageView urge;

  @NonNull
  public final ImageView weikuan;

  /**
   * Parameters follow alphabetical field order. Several views share a type (four ImageViews, three
   * FrameLayouts, three TextViews), so a view passed in the wrong position would compile but end
   * up in the wrong field.
   */
  protected ListGoodsPayment2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, ImageView dingjin, FrameLayout frameDingjin,
      FrameLayout frameTuibu, FrameLayout frameWeikuan, View line, TextView money, TextView name,
      TextView price, RecyclerView rvPayDetails, ImageView tuibu, ImageView urge,
      ImageView weikuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.dingjin = dingjin;
    this.frameDingjin = frameDingjin;
    this.frameTuibu = frameTuibu;
    this.frameWeikuan = frameWeikuan;
    this.line = line;
    this.money = money;
    this.name = name;
    this.price = price;
    this.rvPayDetails = rvPayDetails;
    this.tuibu = tuibu;
    this.urge = urge;
    this.weikuan = weikuan;
  }

  @NonNull
  public static ListGoodsPayment2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; when attachToParent is true, the root becomes a child of parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPayment2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to list_goods_payment2_item; the component argument is the only
    // variation.
    return ViewDataBinding.<ListGoodsPayment2ItemBinding>inflateInternal(inflater, R.layout.list_goods_payment2_item, parent, attachToParent, component);
  }

  @NonNull
  public static ListGoodsPayment2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so layout parameters from a parent are not
    // applied and the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPayment2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPayment2ItemBinding>inflateInternal(inflater, R.layout.list_goods_payment2_item, null, false, component);
  }

  public static ListGoodsPayment2ItemBinding bind(@NonNull View view) {
    // Works only on a view inflated from list_goods_payment2_item, since the lookup uses that
    // layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPayment2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsPayment2ItemBinding)bind(component, view, R.layout.list_goods_payment2_item);
  }
}
