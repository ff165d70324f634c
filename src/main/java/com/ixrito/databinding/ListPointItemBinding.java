/*
 * Gives typed access to the single EditText of the list_point_item layout, so an adapter can read
 * or set its value through the point field. The inflate methods create the tree and the bind
 * methods wrap an existing one. Both use the data binding base class, and the component-free
 * overloads supply the default component.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ListPointItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText point;

  /**
   * Stores the editable view the base class found. The field is final, so listeners attached to it
   * stay with this binding.
   */
  protected ListPointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText point) {
    super(_bindingComponent, _root, _localFieldCount);
    this.point = point;
  }

  @NonNull
  public static ListPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row is sized by root but not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated; a null component is accepted.
    return ViewDataBinding.<ListPointItemBinding>inflateInternal(inflater, R.layout.list_point_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root.
    return ViewDataBinding.<ListPointItemBinding>inflateInternal(inflater, R.layout.list_point_item, null, false, component);
  }

  /**
   * Expects the root of a list_point_item tree.
   */
  public static ListPointItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPointItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here matches this class, so the cast holds.
    return (ListPointItemBinding)bind(component, view, R.layout.list_point_item);
  }
}
