/*
 * Gives typed access to the fragment_group_shiliang_mom layout, which exposes a single
 * RecyclerView field, rvMom. An instance comes from the inflate overloads, which create the view
 * tree, or from bind, which attaches to a tree that is already inflated. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() along. Only the deprecated overloads
 * reach ViewDataBinding with R.layout.fragment_group_shiliang_mom.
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

public abstract class FragmentGroupShiliangMomBinding extends ViewDataBinding {
  /**
   * The field name is the same as in FragmentGroupMomBinding, but the two classes are separate
   * types, so a view bound through one cannot be read through the other.
   */
  @NonNull
  public final RecyclerView rvMom;

  protected FragmentGroupShiliangMomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMom = rvMom;
  }

  @NonNull
  public static FragmentGroupShiliangMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. When it is false, root is still
    // used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupShiliangMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupShiliangMomBinding>inflateInternal(inflater, R.layout.fragment_group_shiliang_mom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupShiliangMomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupShiliangMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupShiliangMomBinding>inflateInternal(inflater, R.layout.fragment_group_shiliang_mom, null, false, component);
  }

  @NonNull
  public static FragmentGroupShiliangMomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupShiliangMomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGroupShiliangMomBinding)bind(component, view, R.layout.fragment_group_shiliang_mom);
  }
}
