/*
 * Gives typed access to eight views of the activity_goods_details layout. Unlike
 * ActivityGoodsDetails2Binding, it declares no variables and no setters. The inflate and bind
 * methods follow the same pattern, resolving R.layout.activity_goods_details through
 * ViewDataBinding.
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

public abstract class ActivityGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsDetailBack;

  /**
   * goodsDetailBottom is a FrameLayout here, whereas the details2 binding holds a CardView under
   * the same name, so code written for one binding cannot use this field of the other as the same
   * type.
   */
  @NonNull
  public final FrameLayout goodsDetailBottom;

  @NonNull
  public final TextView goodsDetailDissolve;

  @NonNull
  public final TextView goodsDetailEdit;

  @NonNull
  public final TextView goodsDetailNotify;

  @NonNull
  public final TextView goodsDetailTitle;

  @NonNull
  public final RecyclerView rcGoodsDetail;

  @NonNull
  public final ImageView share;

  /**
   * The view arguments arrive in alphabetical order of field name. A subclass must pass them in
   * exactly this order, because four of them are TextViews that a swap would silently mix up.
   */
  protected ActivityGoodsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goodsDetailBack, FrameLayout goodsDetailBottom,
      TextView goodsDetailDissolve, TextView goodsDetailEdit, TextView goodsDetailNotify,
      TextView goodsDetailTitle, RecyclerView rcGoodsDetail, ImageView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsDetailBack = goodsDetailBack;
    this.goodsDetailBottom = goodsDetailBottom;
    this.goodsDetailDissolve = goodsDetailDissolve;
    this.goodsDetailEdit = goodsDetailEdit;
    this.goodsDetailNotify = goodsDetailNotify;
    this.goodsDetailTitle = goodsDetailTitle;
    this.rcGoodsDetail = rcGoodsDetail;
    this.share = share;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, null, false, component);
  }

  public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view that is already inflated, and the cast assumes it came from
    // activity_goods_details.
    return (ActivityGoodsDetailsBinding)bind(component, view, R.layout.activity_goods_details);
  }
}
