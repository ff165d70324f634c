/*
 * Exposes the eight views of the list_goods_payment_item layout as public final fields: an avatar
 * image, a RecyclerView and six other image and text views. The static factories either inflate
 * that layout or bind an existing view of it. Each short overload adds the default component and
 * delegates to its deprecated counterpart, which passes the fixed layout id to the base-class
 * helpers.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListGoodsPaymentItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView confirmStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rvPayDetails;

  @NonNull
  public final ImageView urge;

  /**
   * Views come in alphabetical field order. Five of them are TextViews (confirm, confirmStatus,
   * name, payStatus, price), so a misplaced argument would compile yet land in the wrong field.
   */
  protected ListGoodsPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView confirm, TextView confirmStatus, TextView name,
      TextView payStatus, TextView price, RecyclerView rvPayDetails, ImageView urge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.confirm = confirm;
    this.confirmStatus = confirmStatus;
    this.name = name;
    this.payStatus = payStatus;
    this.price = price;
    this.rvPayDetails = rvPayDetails;
    this.urge = urge;
  }

  @NonNull
  public static ListGoodsPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component; with attachToParent true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPaymentItemBinding>inflateInternal(inflater, R.layout.list_goods_payment_item, parent, attachToParent, component);
  }

  @NonNull
  public static ListGoodsPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPaymentItemBinding>inflateInternal(inflater, R.layout.list_goods_payment_item, null, false, component);
  }

  public static ListGoodsPaymentItemBinding bind(@NonNull View view) {
    // The view must come from list_goods_payment_item, because the lookup uses that layout id and
    // the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPaymentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsPaymentItemBinding)bind(component, view, R.layout.list_goods_payment_item);
  }
}
