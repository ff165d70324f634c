/*
 * Gives typed access to the one TextView, title, of the list_rank_result_title layout. Its field
 * name matches the title field of the rank item binding. New trees come from the inflate
 * overloads, and existing ones are wrapped by bind. Both routes use the data binding base class,
 * and overloads without a component fill in the default.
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

public abstract class ListRankResultTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Stores the single title view located by the base class; the field is final.
   */
  protected ListRankResultTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ListRankResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the header is sized by root but not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRankResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the layout; a null component is accepted.
    return ViewDataBinding.<ListRankResultTitleBinding>inflateInternal(inflater, R.layout.list_rank_result_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListRankResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRankResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root.
    return ViewDataBinding.<ListRankResultTitleBinding>inflateInternal(inflater, R.layout.list_rank_result_title, null, false, component);
  }

  /**
   * Expects the root view of a list_rank_result_title tree.
   */
  public static ListRankResultTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRankResultTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by this class's layout id, so the cast is valid.
    return (ListRankResultTitleBinding)bind(component, view, R.layout.list_rank_result_title);
  }
}
