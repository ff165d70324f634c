/*
 * Wraps the fragment_group_mom layout, whose only exposed view is the rvMom RecyclerView. Callers
 * either inflate the layout through one of the inflate overloads or attach to an existing tree
 * through bind. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so each instance these factories
 * return is a concrete subclass that ViewDataBinding picks for R.layout.fragment_group_mom.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class FragmentGroupMomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMom;

  /**
   * Only rvMom is kept, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentGroupMomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMom = rvMom;
  }

  @NonNull
  public static FragmentGroupMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupMomBinding>inflateInternal(inflater, R.layout.fragment_group_mom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupMomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This differs from the four-argument overload only in fixing root to null and attachToRoot to
    // false.
    return ViewDataBinding.<FragmentGroupMomBinding>inflateInternal(inflater, R.layout.fragment_group_mom, null, false, component);
  }

  @NonNull
  public static FragmentGroupMomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupMomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and the cast narrows the result to this type.
    return (FragmentGroupMomBinding)bind(component, view, R.layout.fragment_group_mom);
  }
}
