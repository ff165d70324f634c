/*
 * Holds the single TextView named type from list_goods_rank_head_type as a final field. New views
 * come from the static inflate methods and existing views are wrapped by bind. Every path hands
 * R.layout.list_goods_rank_head_type and a binding component to ViewDataBinding, and the overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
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

import com.ixrito.R;

public abstract class ListGoodsRankHeadTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView type;

  /**
   * Subclasses pass the TextView once it has been resolved from the layout, and it is stored
   * unchanged.
   */
  protected ListGoodsRankHeadTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.type = type;
  }

  @NonNull
  public static ListGoodsRankHeadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRankHeadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view is returned without being added to root; root then only
    // informs its layout params.
    return ViewDataBinding.<ListGoodsRankHeadTypeBinding>inflateInternal(inflater, R.layout.list_goods_rank_head_type, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsRankHeadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsRankHeadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller places the returned root view itself.
    return ViewDataBinding.<ListGoodsRankHeadTypeBinding>inflateInternal(inflater, R.layout.list_goods_rank_head_type, null, false, component);
  }

  public static ListGoodsRankHeadTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsRankHeadTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this class.
    return (ListGoodsRankHeadTypeBinding)bind(component, view, R.layout.list_goods_rank_head_type);
  }
}
