/*
 * Gives typed access to the one TextView in the list_groups_more layout and offers static ways to
 * get it: inflate the layout fresh, or bind a view that was already inflated. Each overload
 * without a component parameter fills in DataBindingUtil's default component and forwards to its
 * deprecated twin, which hands the layout id to ViewDataBinding. The constructor receives the view
 * already located and keeps it in a final field.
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

public abstract class ListGroupsMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView more;

  /**
   * The view is only stored; _localFieldCount goes to ViewDataBinding, which uses it to size the
   * slots for observable fields it tracks.
   */
  protected ListGroupsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
  }

  @NonNull
  public static ListGroupsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGroupsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives the inflated view its layout parameters; with true,
    // the view is also added to root.
    return ViewDataBinding.<ListGroupsMoreBinding>inflateInternal(inflater, R.layout.list_groups_more, root, attachToRoot, component);
  }

  @NonNull
  public static ListGroupsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGroupsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGroupsMoreBinding>inflateInternal(inflater, R.layout.list_groups_more, null, false, component);
  }

  public static ListGroupsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGroupsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGroupsMoreBinding)bind(component, view, R.layout.list_groups_more);
  }
}
