/*
 * Holds the avatar, chengpei, frame and mask views of list_goods_rank_detail, so callers set a
 * rank detail cell's image layers directly. The static inflate methods create the views and bind
 * wraps views that already exist. All of them reach ViewDataBinding with
 * R.layout.list_goods_rank_detail, and the overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives, so the
 * fields never change after creation.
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

import com.ixrito.R;
import com.ixrito.app.tools.AvatarCNView;

public abstract class ListGoodsRankDetailBinding extends ViewDataBinding {
  @NonNull
  public final AvatarCNView avatar;

  @NonNull
  public final ImageView chengpei;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView mask;

  /**
   * Only subclasses call this. The views arrive in the order avatar, chengpei, frame, mask, which
   * is not their order in the layout.
   */
  protected ListGoodsRankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarCNView avatar, ImageView chengpei, FrameLayout frame, ImageView mask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.chengpei = chengpei;
    this.frame = frame;
    this.mask = mask;
  }

  @NonNull
  public static ListGoodsRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root, if
    // given, only supplies layout params.
    return ViewDataBinding.<ListGoodsRankDetailBinding>inflateInternal(inflater, R.layout.list_goods_rank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached tree.
    return ViewDataBinding.<ListGoodsRankDetailBinding>inflateInternal(inflater, R.layout.list_goods_rank_detail, null, false, component);
  }

  public static ListGoodsRankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsRankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and the given view, then narrows it to this class.
    return (ListGoodsRankDetailBinding)bind(component, view, R.layout.list_goods_rank_detail);
  }
}
