/*
 * Binds the list_goods_rush_time_item layout, keeping references to two ItemView rows, an
 * ItemRadioGroupView, and the title and note text views. Callers pick an inflate overload to build
 * a fresh view tree or use bind on an existing one; overloads without a component supply
 * DataBindingUtil's default and delegate to the deprecated versions that call ViewDataBinding.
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
import com.ixrito.app.tools.ItemRadioGroupView;
import com.ixrito.app.tools.ItemView;

public abstract class ListGoodsRushTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final ItemView cancelTime;

  @NonNull
  public final TextView note;

  @NonNull
  public final ItemRadioGroupView setChepai;

  @NonNull
  public final ItemView startTime;

  @NonNull
  public final TextView title;

  /**
   * The superclass is set up first with component, root and observed-field count; the five view
   * references are then assigned once and never reassigned.
   */
  protected ListGoodsRushTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView cancelTime, TextView note, ItemRadioGroupView setChepai, ItemView startTime,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTime = cancelTime;
    this.note = note;
    this.setChepai = setChepai;
    this.startTime = startTime;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static ListGoodsRushTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the component may be null, as it is when no default component was
   * registered.
   */
  @NonNull
  @Deprecated
  public static ListGoodsRushTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsRushTimeItemBinding>inflateInternal(inflater, R.layout.list_goods_rush_time_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsRushTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated tree stands alone; suitable when the caller
   * attaches the view later.
   */
  @NonNull
  @Deprecated
  public static ListGoodsRushTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsRushTimeItemBinding>inflateInternal(inflater, R.layout.list_goods_rush_time_item, null, false, component);
  }

  /**
   * Takes a view whose tree came from list_goods_rush_time_item and returns the binding for it.
   */
  public static ListGoodsRushTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsRushTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsRushTimeItemBinding)bind(component, view, R.layout.list_goods_rush_time_item);
  }
}
