/*
 * Holds the check image and title of the list_select_workname_item layout. These are the same two
 * views as the footer binding, without its text field. Inflate overloads end in inflateInternal
 * with that layout id, and bind wraps an already inflated view. Overloads without a component pass
 * DataBindingUtil's default one.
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

public abstract class ListSelectWorknameItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cb;

  @NonNull
  public final TextView title;

  /**
   * Arguments are cb then title, matching the field order.
   */
  protected ListSelectWorknameItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cb, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.title = title;
  }

  /**
   * With attachToRoot true the item is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ListSelectWorknameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSelectWorknameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListSelectWorknameItemBinding>inflateInternal(inflater, R.layout.list_select_workname_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not resolved against one.
   */
  @NonNull
  public static ListSelectWorknameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSelectWorknameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListSelectWorknameItemBinding>inflateInternal(inflater, R.layout.list_select_workname_item, null, false, component);
  }

  /**
   * view must be the root of a list_select_workname_item hierarchy.
   */
  public static ListSelectWorknameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSelectWorknameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated overloads take the component as Object and pass it on unchanged.
    return (ListSelectWorknameItemBinding)bind(component, view, R.layout.list_select_workname_item);
  }
}
