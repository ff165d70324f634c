/*
 * Exposes the three text views of the list_goods_pay_detail layout (content, price and title) as
 * final fields, and offers static ways to obtain the binding. The inflate overloads create a new
 * view tree from that layout, and the bind overloads attach to a view already inflated from it.
 * The constructor is protected, so callers get instances only through these factories and then
 * read or set the views through the fields.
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

public abstract class ListGoodsPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * The views arrive in alphabetical order of field name; content and price are both TextViews, so
   * swapping them would still compile.
   */
  protected ListGoodsPayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView price, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.price = price;
    this.title = title;
  }

  @NonNull
  public static ListGoodsPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component. When attachToParent is true, the inflated root is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPayDetailBinding>inflateInternal(inflater, R.layout.list_goods_pay_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ListGoodsPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPayDetailBinding>inflateInternal(inflater, R.layout.list_goods_pay_detail, null, false, component);
  }

  public static ListGoodsPayDetailBinding bind(@NonNull View view) {
    // The view must have been inflated from list_goods_pay_detail, because the lookup is keyed by
    // that layout and its result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsPayDetailBinding)bind(component, view, R.layout.list_goods_pay_detail);
  }
}
