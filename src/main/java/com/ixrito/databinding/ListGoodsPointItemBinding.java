/*
 * Exposes four views of the list_goods_point_item layout as public final fields: the apply and
 * characterName text views, the types RecyclerView and a plain view4. Static factories produce the
 * binding, either by inflating that layout or by binding a view already inflated from it. The
 * shorter overloads only add the default component before delegating.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class ListGoodsPointItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final RecyclerView types;

  @NonNull
  public final View view4;

  /**
   * Parameters follow alphabetical field order, and each is stored unchanged in its matching
   * field.
   */
  protected ListGoodsPointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apply, TextView characterName, RecyclerView types, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.characterName = characterName;
    this.types = types;
    this.view4 = view4;
  }

  @NonNull
  public static ListGoodsPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component along; when attachToParent is true, the new root becomes a
    // child of parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPointItemBinding>inflateInternal(inflater, R.layout.list_goods_point_item, parent, attachToParent, component);
  }

  @NonNull
  public static ListGoodsPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPointItemBinding>inflateInternal(inflater, R.layout.list_goods_point_item, null, false, component);
  }

  public static ListGoodsPointItemBinding bind(@NonNull View view) {
    // Expects a view inflated from list_goods_point_item, since the lookup is keyed by that layout
    // id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPointItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsPointItemBinding)bind(component, view, R.layout.list_goods_point_item);
  }
}
