/*
 * Holds the single TextView more from list_goods_details2_more and provides static factories that
 * inflate that layout or bind an existing view. Each factory passes the layout id to the data
 * binding library and casts the result to this type. With no bindable variables, the object only
 * holds the view.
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

public abstract class ListGoodsDetails2MoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView more;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; more must be the view with that id in the
   * layout.
   */
  protected ListGoodsDetails2MoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
  }

  /**
   * Inflates without a parent and unattached, so the caller must add the root to a hierarchy.
   */
  @NonNull
  public static ListGoodsDetails2MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsDetails2MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListGoodsDetails2MoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_goods_details2_more, null, false, component);
  }

  /**
   * root supplies layout params; attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ListGoodsDetails2MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsDetails2MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListGoodsDetails2MoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_goods_details2_more, root, attachToRoot, component);
  }

  public static ListGoodsDetails2MoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the cast assumes the view was inflated from
   * list_goods_details2_more.
   */
  @Deprecated
  public static ListGoodsDetails2MoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsDetails2MoreBinding)bind(component, view, R.layout.list_goods_details2_more);
  }
}
