/*
 * Gives typed access to the activity_addressee views: a back button, a manage text, the address
 * RecyclerView, an empty-state container and an add text. The inflate and bind overloads resolve
 * R.layout.activity_addressee through ViewDataBinding, supplying DataBindingUtil's default
 * component where none is passed. The concrete class fills the fields in its constructor and never
 * changes them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

/**
 * Binding for activity_addressee.
 */
public abstract class ActivityAddresseeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addresseeAdd;

  @NonNull
  public final ImageView addresseeBack;

  /**
   * Only the view is exposed; its adapter and layout manager must be set by the caller before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView addresseeList;

  @NonNull
  public final TextView addresseeManage;

  /**
   * A plain FrameLayout slot; callers place their own empty-state view in it and toggle its
   * visibility against addresseeList.
   */
  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * Subclasses pass the views already found in the layout; the two TextViews addresseeAdd and
   * addresseeManage are next to each other, so their order must match this signature.
   */
  protected ActivityAddresseeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addresseeAdd, ImageView addresseeBack, RecyclerView addresseeList,
      TextView addresseeManage, FrameLayout emptyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addresseeAdd = addresseeAdd;
    this.addresseeBack = addresseeBack;
    this.addresseeList = addresseeList;
    this.addresseeManage = addresseeManage;
    this.emptyContainer = emptyContainer;
  }

  @NonNull
  public static ActivityAddresseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then forwards to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddresseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the new tree is
    // also added to it.
    return ViewDataBinding.<ActivityAddresseeBinding>inflateInternal(inflater, R.layout.activity_addressee, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddresseeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddresseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityAddresseeBinding>inflateInternal(inflater, R.layout.activity_addressee, null, false, component);
  }

  public static ActivityAddresseeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddresseeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on the view, or creates one by mapping a tree inflated from
    // activity_addressee.
    return (ActivityAddresseeBinding)bind(component, view, R.layout.activity_addressee);
  }
}
