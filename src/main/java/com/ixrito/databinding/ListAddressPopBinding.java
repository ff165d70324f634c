/*
 * Exposes the one view with an id in list_address_pop, the addressTitle TextView, to callers that
 * inflate the layout or bind a view already inflated from it. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding with R.layout.list_address_pop. The concrete subclass then hands the view to the
 * protected constructor.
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

public abstract class ListAddressPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTitle;

  protected ListAddressPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitle = addressTitle;
  }

  @NonNull
  public static ListAddressPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAddressPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAddressPopBinding>inflateInternal(inflater, R.layout.list_address_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ListAddressPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAddressPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ListAddressPopBinding>inflateInternal(inflater, R.layout.list_address_pop, null, false, component);
  }

  public static ListAddressPopBinding bind(@NonNull View view) {
    // Delegates with the default component; the given view must have been inflated from
    // list_address_pop.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAddressPopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListAddressPopBinding)bind(component, view, R.layout.list_address_pop);
  }
}
