/*
 * Exposes the price and titleTv views of list_goods_details2_title together with two bindable
 * values, a title string and an is-admin flag, whose effect on the views the subclass decides.
 * Callers create the binding through the static inflate or bind methods, which fix the layout
 * resource and default to DataBindingUtil's component, and then push values through setTitle and
 * setIsAdmin. The getters return whatever was last stored, and null until a setter has run.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ListGoodsDetails2TitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatTextView titleTv;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mIsAdmin;

  protected ListGoodsDetails2TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView price, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.titleTv = titleTv;
  }

  /**
   * Null is accepted; the subclass decides whether storing the value also schedules a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Null is accepted, and getIsAdmin then returns null rather than false.
   */
  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  @NonNull
  public static ListGoodsDetails2TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false, root only provides layout
    // parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsDetails2TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsDetails2TitleBinding>inflateInternal(inflater, R.layout.list_goods_details2_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsDetails2TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsDetails2TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated tree is detached, and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<ListGoodsDetails2TitleBinding>inflateInternal(inflater, R.layout.list_goods_details2_title, null, false, component);
  }

  public static ListGoodsDetails2TitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsDetails2TitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is built for the view, so the cast holds for views
    // inflated from list_goods_details2_title.
    return (ListGoodsDetails2TitleBinding)bind(component, view, R.layout.list_goods_details2_title);
  }
}
