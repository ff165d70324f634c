/*
 * Wraps the views of the activity_create_group2 layout: inflate creates the view tree and bind
 * wraps a tree that already exists, both through ViewDataBinding. The protected constructor then
 * stores the back image, the create and title texts and the RecyclerView as final fields. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which does the work.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class ActivityCreateGroup2Binding extends ViewDataBinding {
  @NonNull
  public final TextView create;

  @NonNull
  public final ImageView createGroupBack;

  @NonNull
  public final RecyclerView rvCreateGroup;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its storage for observed fields by it;
   * the views are assigned once and never replaced.
   */
  protected ActivityCreateGroup2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView create, ImageView createGroupBack, RecyclerView rvCreateGroup, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.create = create;
    this.createGroupBack = createGroupBack;
    this.rvCreateGroup = rvCreateGroup;
    this.title = title;
  }

  @NonNull
  public static ActivityCreateGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateGroup2Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false inflates the root on its own, ready for a call such as
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityCreateGroup2Binding>inflateInternal(inflater, R.layout.activity_create_group2, null, false, component);
  }

  @NonNull
  public static ActivityCreateGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCreateGroup2Binding>inflateInternal(inflater, R.layout.activity_create_group2, root, attachToRoot, component);
  }

  /**
   * No new views are created; the given view is expected to be the root of an
   * activity_create_group2 tree.
   */
  public static ActivityCreateGroup2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCreateGroup2Binding bind(@NonNull View view, Object component) {
    return (ActivityCreateGroup2Binding)bind(component, view, R.layout.activity_create_group2);
  }
}
