/*
 * Wraps the fragment_search_init layout, giving typed fields for a ConstraintLayout Group named
 * groupHistory, an ImageView, two RecyclerViews and two TextViews. The static inflate overloads
 * build the view tree from R.layout.fragment_search_init, and bind attaches to a tree inflated
 * elsewhere. Either way, ViewDataBinding builds the concrete subclass and passes the views to the
 * protected constructor, which stores them once.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class FragmentSearchInitBinding extends ViewDataBinding {
  /**
   * A Group only toggles the visibility of the views it references, so setting visibility here
   * changes several views in the layout at once.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView searchHistory;

  @NonNull
  public final RecyclerView searchHot;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  /**
   * searchHistory and searchHot share a type, as do tvHistory and tvHot, so their argument
   * positions must match the field order exactly.
   */
  protected FragmentSearchInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupHistory, ImageView ivClear, RecyclerView searchHistory, RecyclerView searchHot,
      TextView tvHistory, TextView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupHistory = groupHistory;
    this.ivClear = ivClear;
    this.searchHistory = searchHistory;
    this.searchHot = searchHot;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
  }

  @NonNull
  public static FragmentSearchInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component here means no custom DataBindingComponent is used; only the non-deprecated
    // overloads supply the default one.
    return ViewDataBinding.<FragmentSearchInitBinding>inflateInternal(inflater, R.layout.fragment_search_init, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchInitBinding>inflateInternal(inflater, R.layout.fragment_search_init, null, false, component);
  }

  public static FragmentSearchInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchInitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchInitBinding)bind(component, view, R.layout.fragment_search_init);
  }
}
