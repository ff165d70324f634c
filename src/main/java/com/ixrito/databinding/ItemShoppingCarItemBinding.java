/*
 * Gives typed access to the only view with an id in item_shopping_car_item, a TextView named tag.
 * Inflate overloads create the tree, and bind overloads wrap an existing one. All paths reach
 * ViewDataBinding with R.layout.item_shopping_car_item, which builds the concrete subclass and
 * passes the view to the protected constructor.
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

public abstract class ItemShoppingCarItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  protected ItemShoppingCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  @NonNull
  public static ItemShoppingCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null if none was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCarItemBinding>inflateInternal(inflater, R.layout.item_shopping_car_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCarItemBinding>inflateInternal(inflater, R.layout.item_shopping_car_item, null, false, component);
  }

  public static ItemShoppingCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingCarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_shopping_car_item; the layout id selects
    // the binding class.
    return (ItemShoppingCarItemBinding)bind(component, view, R.layout.item_shopping_car_item);
  }
}
