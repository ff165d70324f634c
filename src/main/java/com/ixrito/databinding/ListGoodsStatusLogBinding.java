/*
 * Binds the list_goods_status_log layout, keeping the image view red and the time and title text
 * views. Instances come from inflate, which builds a new view tree, or from bind, which wraps an
 * existing one; component-free overloads fetch DataBindingUtil's default and forward to the
 * deprecated overloads that call ViewDataBinding.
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

import com.ixrito.R;

/**
 * Abstract, so the constructor is reached only from the data binding library through the static
 * factories below.
 */
public abstract class ListGoodsStatusLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView red;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Initialises ViewDataBinding first, then fills the three final view fields in the order the
   * parameters arrive.
   */
  protected ListGoodsStatusLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView red, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.red = red;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ListGoodsStatusLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; this call and the two-argument twin are the only places the layout
   * id is passed to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ListGoodsStatusLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsStatusLogBinding>inflateInternal(inflater, R.layout.list_goods_status_log, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component and ends in inflateInternal with a null parent and false,
   * so the view returned is detached.
   */
  @NonNull
  public static ListGoodsStatusLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsStatusLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsStatusLogBinding>inflateInternal(inflater, R.layout.list_goods_status_log, null, false, component);
  }

  public static ListGoodsStatusLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; narrows the ViewDataBinding found for list_goods_status_log to this class with a
   * cast.
   */
  @Deprecated
  public static ListGoodsStatusLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsStatusLogBinding)bind(component, view, R.layout.list_goods_status_log);
  }
}
