/*
 * Gives typed access to the views of the pop_address layout: two recycler views, a container, a
 * plain view named line and the frame layout named popRoot. The static factories either inflate
 * pop_address or wrap a view that already holds it. Every shorter overload supplies
 * DataBindingUtil's default component before delegating to the overload that takes a component.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class PopAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressRv1;

  @NonNull
  public final RecyclerView addressRv2;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout popRoot;

  /**
   * Stores each located view in its own final field; the leading three arguments go straight to
   * ViewDataBinding, whose field count tells it how many observed fields to track.
   */
  protected PopAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressRv1, RecyclerView addressRv2, LinearLayoutCompat container, View line,
      FrameLayout popRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRv1 = addressRv1;
    this.addressRv2 = addressRv2;
    this.container = container;
    this.line = line;
    this.popRoot = popRoot;
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters for them.
    return ViewDataBinding.<PopAddressBinding>inflateInternal(inflater, R.layout.pop_address, root, attachToRoot, component);
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopAddressBinding>inflateInternal(inflater, R.layout.pop_address, null, false, component);
  }

  public static PopAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopAddressBinding)bind(component, view, R.layout.pop_address);
  }
}
