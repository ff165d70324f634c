/*
 * Gives typed access to the views of the list_mygoods_history layout: one ShapeableImageView and
 * seven TextViews, held as final fields. The inflate methods build a new view tree from that
 * layout, and the bind methods wrap a tree that already exists. Both routes end in the data
 * binding base class, which creates the concrete binding for the layout id and hands the views it
 * found to the protected constructor. Each overload without a component argument supplies the
 * library's default binding component and delegates to the deprecated overload that takes one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListMygoodsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView goodsHistoryAvatar;

  @NonNull
  public final TextView goodsHistoryContent;

  @NonNull
  public final TextView goodsHistoryExpress;

  @NonNull
  public final TextView goodsHistoryPrice;

  @NonNull
  public final TextView goodsHistoryShop;

  @NonNull
  public final TextView goodsHistoryShopTime;

  @NonNull
  public final TextView goodsHistoryTime;

  @NonNull
  public final TextView goodsHistoryTitle;

  /**
   * Only a subclass can call this. The views arrive already looked up from the inflated tree, so
   * each field is assigned once here and is never replaced afterwards.
   */
  protected ListMygoodsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView goodsHistoryAvatar, TextView goodsHistoryContent, TextView goodsHistoryExpress,
      TextView goodsHistoryPrice, TextView goodsHistoryShop, TextView goodsHistoryShopTime,
      TextView goodsHistoryTime, TextView goodsHistoryTitle) {
    // The root view and the count of observed local fields go to the base class unchanged; the
    // view fields are stored only after this required first call.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsHistoryAvatar = goodsHistoryAvatar;
    this.goodsHistoryContent = goodsHistoryContent;
    this.goodsHistoryExpress = goodsHistoryExpress;
    this.goodsHistoryPrice = goodsHistoryPrice;
    this.goodsHistoryShop = goodsHistoryShop;
    this.goodsHistoryShopTime = goodsHistoryShopTime;
    this.goodsHistoryTime = goodsHistoryTime;
    this.goodsHistoryTitle = goodsHistoryTitle;
  }

  /**
   * The root's layout params size the row. When attachToRoot is false, the returned root is not
   * yet added to root, and the caller or adapter must add it.
   */
  @NonNull
  public static ListMygoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMygoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and which concrete binding comes back. A null
    // component means no custom binding component is used.
    return ViewDataBinding.<ListMygoodsHistoryBinding>inflateInternal(inflater, R.layout.list_mygoods_history, root, attachToRoot, component);
  }

  @NonNull
  public static ListMygoodsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMygoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root view gets no layout params from a container
    // and stays detached until the caller adds it.
    return ViewDataBinding.<ListMygoodsHistoryBinding>inflateInternal(inflater, R.layout.list_mygoods_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_mygoods_history layout, so that the base class
   * can match it to this binding.
   */
  public static ListMygoodsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMygoodsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is the one this class binds.
    return (ListMygoodsHistoryBinding)bind(component, view, R.layout.list_mygoods_history);
  }
}
