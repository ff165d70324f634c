/*
 * Holds final references to the nine views with ids in fragment_search_result: the root
 * ConstraintLayout, a View named line, four TextViews, a RecyclerView, an ImageView, and a Group
 * named searchResultEmpty. Instances come from the inflate overloads or from bind, all of which
 * end in ViewDataBinding with R.layout.fragment_search_result. The concrete subclass then supplies
 * the views to the protected constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  /**
   * Unlike the other fields, this is the layout's root view itself, the same object getRoot()
   * returns for a binding made from this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView searchResultAddress;

  /**
   * Visibility set on this Group applies to every view it references, so those views can be shown
   * or hidden together.
   */
  @NonNull
  public final Group searchResultEmpty;

  @NonNull
  public final ImageView searchResultEmptyIv;

  @NonNull
  public final TextView searchResultEmptyTv;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final TextView searchResultShiliang;

  @NonNull
  public final TextView searchResultType;

  /**
   * Four TextView arguments appear in field order: searchResultAddress, searchResultEmptyTv,
   * searchResultShiliang and searchResultType. A subclass must keep this order, or one text ends
   * up bound to another's view.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ConstraintLayout rootView, TextView searchResultAddress, Group searchResultEmpty,
      ImageView searchResultEmptyIv, TextView searchResultEmptyTv, RecyclerView searchResultRv,
      TextView searchResultShiliang, TextView searchResultType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rootView = rootView;
    this.searchResultAddress = searchResultAddress;
    this.searchResultEmpty = searchResultEmpty;
    this.searchResultEmptyIv = searchResultEmptyIv;
    this.searchResultEmptyTv = searchResultEmptyTv;
    this.searchResultRv = searchResultRv;
    this.searchResultShiliang = searchResultShiliang;
    this.searchResultType = searchResultType;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
