/*
 * Binds the custom_tab_item layout, exposing its text view and the image view used as a tab
 * indicator. Callers inflate the layout through one of four overloads or wrap an existing view
 * with bind. The shorter forms fill in DataBindingUtil's default component, and the parent-less
 * forms inflate with a null root, unattached. A concrete subclass performs the lookup and passes
 * both views to the protected constructor.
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
 * Abstract; the two final fields are set once by the constructor a subclass calls.
 */
public abstract class CustomTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIndicator;

  @NonNull
  public final TextView text;

  /**
   * Forwards the base arguments and stores the two views in parameter order.
   */
  protected CustomTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIndicator, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.text = text;
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot false the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument provides layout parameters and, if attachToRoot is true, becomes the
    // parent.
    return ViewDataBinding.<CustomTabItemBinding>inflateInternal(inflater, R.layout.custom_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tab item has no parent until it is placed somewhere.
    return ViewDataBinding.<CustomTabItemBinding>inflateInternal(inflater, R.layout.custom_tab_item, null, false, component);
  }

  public static CustomTabItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on views inflated from custom_tab_item; any other layout makes the cast fail.
    return (CustomTabItemBinding)bind(component, view, R.layout.custom_tab_item);
  }
}
