/*
 * Exposes the three views with ids in fragment_point_item, a CircularProgressIndicator and two
 * RecyclerViews, as final public fields. Callers get an instance from the inflate overloads, which
 * create the tree, or from bind, which wraps a view already inflated from this layout. The
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 * ViewDataBinding creates the concrete subclass, which supplies the views to the protected
 * constructor.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

public abstract class FragmentPointItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView ranks;

  @NonNull
  public final RecyclerView types;

  /**
   * Arguments follow field order: progress, then ranks, then types. ranks and types are both
   * RecyclerViews, so swapping them would still compile and bind each list to the other's view.
   */
  protected FragmentPointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progress, RecyclerView ranks, RecyclerView types) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.ranks = ranks;
    this.types = types;
  }

  @NonNull
  public static FragmentPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPointItemBinding>inflateInternal(inflater, R.layout.fragment_point_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointItemBinding>inflateInternal(inflater, R.layout.fragment_point_item, null, false, component);
  }

  public static FragmentPointItemBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must have been inflated from
    // fragment_point_item for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPointItemBinding)bind(component, view, R.layout.fragment_point_item);
  }
}
