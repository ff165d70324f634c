/*
 * Binds the list_group_shiliang_mothers layout, keeping a LinearLayoutCompat container, a
 * RoleCardView and a VTextView. Inflate overloads build a fresh view tree from this layout and
 * bind overloads wrap an existing one. Each overload lacking a component passes DataBindingUtil's
 * default to the deprecated overload of the same shape, which calls ViewDataBinding.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.RoleCardView;
import com.ixrito.app.tools.VTextView;

public abstract class ListGroupShiliangMothersBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayoutCompat, so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RoleCardView roleCard;

  @NonNull
  public final VTextView roleName;

  /**
   * ViewDataBinding is initialised with component, root and observed-field count first; then
   * container, roleCard and roleName are stored once.
   */
  protected ListGroupShiliangMothersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container, RoleCardView roleCard,
      VTextView roleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.roleCard = roleCard;
    this.roleName = roleName;
  }

  @NonNull
  public static ListGroupShiliangMothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form; the component may be null, and the layout id is always
   * list_group_shiliang_mothers.
   */
  @NonNull
  @Deprecated
  public static ListGroupShiliangMothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGroupShiliangMothersBinding>inflateInternal(inflater, R.layout.list_group_shiliang_mothers, root, attachToRoot, component);
  }

  /**
   * Example: inflate(inflater) becomes inflateInternal(inflater, list_group_shiliang_mothers,
   * null, false, defaultComponent), giving a detached view.
   */
  @NonNull
  public static ListGroupShiliangMothersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGroupShiliangMothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGroupShiliangMothersBinding>inflateInternal(inflater, R.layout.list_group_shiliang_mothers, null, false, component);
  }

  public static ListGroupShiliangMothersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned for this layout id to
   * ListGroupShiliangMothersBinding.
   */
  @Deprecated
  public static ListGroupShiliangMothersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListGroupShiliangMothersBinding)bind(component, view, R.layout.list_group_shiliang_mothers);
  }
}
