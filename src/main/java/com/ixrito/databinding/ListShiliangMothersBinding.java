/*
 * Holds the check box, the nested RecyclerView, the role card and the name of the
 * list_shiliang_mothers layout, and offers static ways to obtain them. Inflate overloads end in
 * inflateInternal with that layout id, and bind wraps an already inflated view. Overloads without
 * a component use DataBindingUtil's default one, which may be null.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.RoleCardView;
import com.ixrito.app.tools.VTextView;

public abstract class ListShiliangMothersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox check;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView container;

  @NonNull
  public final RoleCardView roleCard;

  @NonNull
  public final VTextView roleName;

  /**
   * Arguments come in alphabetical order of field name: check, container, roleCard, roleName.
   */
  protected ListShiliangMothersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox check, RecyclerView container, RoleCardView roleCard, VTextView roleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.container = container;
    this.roleCard = roleCard;
    this.roleName = roleName;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ListShiliangMothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShiliangMothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListShiliangMothersBinding>inflateInternal(inflater, R.layout.list_shiliang_mothers, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not resolved against one.
   */
  @NonNull
  public static ListShiliangMothersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShiliangMothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListShiliangMothersBinding>inflateInternal(inflater, R.layout.list_shiliang_mothers, null, false, component);
  }

  /**
   * view must be the root of a list_shiliang_mothers hierarchy.
   */
  public static ListShiliangMothersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListShiliangMothersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListShiliangMothersBinding)bind(component, view, R.layout.list_shiliang_mothers);
  }
}
