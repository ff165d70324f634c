/*
 * Gives typed access to the four TextViews of the list_rank_result_item layout: title and tag1 to
 * tag3. It shares the title field name with the rank title binding. Inflate and bind both go
 * through the data binding base class, which builds the binding for the layout id and passes the
 * views to the protected constructor. Overloads without a component use the default binding
 * component.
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

public abstract class ListRankResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView title;

  /**
   * The three tag views and the title are stored in the order they are passed, and none is
   * reassigned.
   */
  protected ListRankResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag1, TextView tag2, TextView tag3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.title = title;
  }

  @NonNull
  public static ListRankResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root gives layout params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRankResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the returned binding; a null component is allowed.
    return ViewDataBinding.<ListRankResultItemBinding>inflateInternal(inflater, R.layout.list_rank_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListRankResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRankResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached and unsized by any container.
    return ViewDataBinding.<ListRankResultItemBinding>inflateInternal(inflater, R.layout.list_rank_result_item, null, false, component);
  }

  /**
   * The view must be the root of a list_rank_result_item tree.
   */
  public static ListRankResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRankResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this layout id.
    return (ListRankResultItemBinding)bind(component, view, R.layout.list_rank_result_item);
  }
}
