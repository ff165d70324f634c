/*
 * Wraps a view inflated from list_location2_item and exposes its status image and title text as
 * fields. Two paths lead to an instance: the inflate overloads build the view hierarchy from the
 * layout, while the bind overloads attach to a hierarchy that already exists. Each overload
 * without a component argument supplies DataBindingUtil's default component.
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

public abstract class ListLocation2ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  protected ListLocation2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.title = title;
  }

  @NonNull
  public static ListLocation2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the view the parent's layout parameters
    // while leaving the adding to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLocation2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLocation2ItemBinding>inflateInternal(inflater, R.layout.list_location2_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListLocation2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLocation2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListLocation2ItemBinding>inflateInternal(inflater, R.layout.list_location2_item, null, false, component);
  }

  public static ListLocation2ItemBinding bind(@NonNull View view) {
    // For a view already inflated from list_location2_item; the returned object holds references
    // into that same view rather than new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLocation2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListLocation2ItemBinding)bind(component, view, R.layout.list_location2_item);
  }
}
