/*
 * Gives direct access to the six views of the activity_point_set layout, including a tab bar, a
 * pager and a frame container. The binding can be created from a LayoutInflater, with or without a
 * parent ViewGroup, or attached to an existing view with bind. Every public shortcut resolves to
 * DataBindingUtil's default component and then to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_point_set. Subclasses do the view lookup and hand the results to the protected
 * constructor, which only assigns them.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

/**
 * Declared abstract so that a concrete subclass finds each view and fills these final fields
 * exactly once.
 */
public abstract class ActivityPointSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView save;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The first three arguments go straight to ViewDataBinding, and the remaining six are stored in
   * the same order as the fields.
   */
  protected ActivityPointSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout container, TextView save, TabLayout tabLayout, TextView title,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.save = save;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPointSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; pass attachToRoot false when the caller adds the root view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding built here reflects activity_point_set whatever
    // parent is given.
    return ViewDataBinding.<ActivityPointSetBinding>inflateInternal(inflater, R.layout.activity_point_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached hierarchy without parent layout
    // parameters.
    return ViewDataBinding.<ActivityPointSetBinding>inflateInternal(inflater, R.layout.activity_point_set, null, false, component);
  }

  public static ActivityPointSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a ClassCastException if the view's binding belongs to a different layout.
    return (ActivityPointSetBinding)bind(component, view, R.layout.activity_point_set);
  }
}
