/*
 * Holds typed references to the views of the fragment_group layout: a TextView named groupSearch,
 * the rvGroup list and the swipe SwipeRefreshLayout. Instances come from the inflate overloads,
 * which create the view tree from R.layout.fragment_group, or from bind, which wraps an existing
 * tree built from that layout. Every overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent() and calls the overload that has one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrito.R;

public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupSearch;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * The three views are stored once here and never reassigned, so code holding the binding can
   * read them at any time after construction.
   */
  protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupSearch, RecyclerView rvGroup, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSearch = groupSearch;
    this.rvGroup = rvGroup;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater size the new view for that container even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, component);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View view) {
    // Use this when the tree already exists. No new views are inflated; only the binding is
    // attached.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupBinding)bind(component, view, R.layout.fragment_group);
  }
}
