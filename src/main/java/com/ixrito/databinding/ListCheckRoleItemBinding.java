/*
 * Gives typed access to five TextViews of list_check_role_item, named del, keep, name, note and
 * replace. Static inflate overloads inflate R.layout.list_check_role_item through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. The data binding
 * library supplies the concrete subclass, which fills the fields through the protected
 * constructor. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ListCheckRoleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView del;

  @NonNull
  public final TextView keep;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView replace;

  /**
   * All five view arguments share the type TextView, so a subclass that swaps two of them still
   * compiles; their order must match the fields.
   */
  protected ListCheckRoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView del, TextView keep, TextView name, TextView note, TextView replace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.keep = keep;
    this.name = name;
    this.note = note;
    this.replace = replace;
  }

  @NonNull
  public static ListCheckRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case LayoutInflater ignores attachToRoot and returns an
    // unattached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCheckRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCheckRoleItemBinding>inflateInternal(inflater, R.layout.list_check_role_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListCheckRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCheckRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListCheckRoleItemBinding>inflateInternal(inflater, R.layout.list_check_role_item, null, false, component);
  }

  public static ListCheckRoleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCheckRoleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (ListCheckRoleItemBinding)bind(component, view, R.layout.list_check_role_item);
  }
}
