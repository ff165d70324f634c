/*
 * Gives typed access to the dialog_double_list layout: a divider view, two RecyclerViews and two
 * text views. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_double_list. The shorter overloads supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated component-taking forms. bind wraps an existing view tree instead
 * of inflating a new one.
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

public abstract class DialogDoubleListBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listRv1;

  @NonNull
  public final RecyclerView listRv2;

  @NonNull
  public final TextView tvE1;

  @NonNull
  public final TextView tvE2;

  /**
   * Every view argument is stored once in a final field. The two lists and the two text views are
   * separate fields, so a caller has to pair listRv1 with tvE1 and listRv2 with tvE2 itself if the
   * layout pairs them.
   */
  protected DialogDoubleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, RecyclerView listRv1, RecyclerView listRv2, TextView tvE1, TextView tvE2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.listRv1 = listRv1;
    this.listRv2 = listRv2;
    this.tvE1 = tvE1;
    this.tvE2 = tvE2;
  }

  @NonNull
  public static DialogDoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDoubleListBinding>inflateInternal(inflater, R.layout.dialog_double_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoubleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and sized
    // without parent layout params. The caller must add it to a dialog or a container.
    return ViewDataBinding.<DialogDoubleListBinding>inflateInternal(inflater, R.layout.dialog_double_list, null, false, component);
  }

  public static DialogDoubleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDoubleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id has to match the view's actual layout, because the lookup result is cast
    // straight to DialogDoubleListBinding.
    return (DialogDoubleListBinding)bind(component, view, R.layout.dialog_double_list);
  }
}
