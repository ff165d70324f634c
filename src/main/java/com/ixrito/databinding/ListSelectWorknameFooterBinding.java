/*
 * Holds the check image, the custom-text field and the title of the list_select_workname_footer
 * layout, and offers static ways to obtain them. Inflate overloads end in inflateInternal with
 * that layout id, and bind wraps a view already inflated from it. Overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ListSelectWorknameFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cb;

  @NonNull
  public final EditText custom;

  @NonNull
  public final TextView title;

  /**
   * Arguments come in alphabetical order of field name: cb, custom, title.
   */
  protected ListSelectWorknameFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cb, EditText custom, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.custom = custom;
    this.title = title;
  }

  /**
   * With attachToRoot true the footer is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ListSelectWorknameFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSelectWorknameFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListSelectWorknameFooterBinding>inflateInternal(inflater, R.layout.list_select_workname_footer, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not resolved against one.
   */
  @NonNull
  public static ListSelectWorknameFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSelectWorknameFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListSelectWorknameFooterBinding>inflateInternal(inflater, R.layout.list_select_workname_footer, null, false, component);
  }

  /**
   * view must be the root of a list_select_workname_footer hierarchy.
   */
  public static ListSelectWorknameFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSelectWorknameFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what lets the result be cast to this class.
    return (ListSelectWorknameFooterBinding)bind(component, view, R.layout.list_select_workname_footer);
  }
}
