/*
 * Holds the add and submit text views of the list_goods_publish2_footer layout, for callers to set
 * text on or attach listeners to. The static inflate overloads create the view tree from that
 * layout, and the bind overloads wrap an existing view of it. The shorter forms fill in the
 * default component and delegate to the deprecated forms, which carry the fixed layout id.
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

public abstract class ListGoodsPublish2FooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView submit;

  /**
   * add is stored before submit, in alphabetical order; both are TextViews, so swapped arguments
   * would still compile.
   */
  protected ListGoodsPublish2FooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView add, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.submit = submit;
  }

  @NonNull
  public static ListGoodsPublish2FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; with attachToParent true, the footer root is attached to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPublish2FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPublish2FooterBinding>inflateInternal(inflater, R.layout.list_goods_publish2_footer, parent, attachToParent, component);
  }

  @NonNull
  public static ListGoodsPublish2FooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must add the footer view to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPublish2FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPublish2FooterBinding>inflateInternal(inflater, R.layout.list_goods_publish2_footer, null, false, component);
  }

  public static ListGoodsPublish2FooterBinding bind(@NonNull View view) {
    // Only a view inflated from list_goods_publish2_footer fits here, because the result of the
    // lookup by that layout id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPublish2FooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsPublish2FooterBinding)bind(component, view, R.layout.list_goods_publish2_footer);
  }
}
