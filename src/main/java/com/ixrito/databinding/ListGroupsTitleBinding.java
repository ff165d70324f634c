/*
 * Exposes the title and refresh TextViews from the list_groups_title layout as public final
 * fields, fixed at construction. Instances come from the static factories, which either inflate
 * list_groups_title or bind a view already inflated from it, filling in the default data binding
 * component when none is given.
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

public abstract class ListGroupsTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView title;

  protected ListGroupsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.title = title;
  }

  @NonNull
  public static ListGroupsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGroupsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates through DataBindingUtil, which creates the binding
    // for the given layout id and returns it with its views already assigned.
    return ViewDataBinding.<ListGroupsTitleBinding>inflateInternal(inflater, R.layout.list_groups_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListGroupsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGroupsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGroupsTitleBinding>inflateInternal(inflater, R.layout.list_groups_title, null, false, component);
  }

  /**
   * Uses the default component, so a binding made here sees the same component as one made by the
   * default-component inflate overloads.
   */
  public static ListGroupsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGroupsTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGroupsTitleBinding)bind(component, view, R.layout.list_groups_title);
  }
}
