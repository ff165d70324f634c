/*
 * Exposes the container and popRoot views of the pop_list layout through a typed holder. Callers
 * obtain one by inflating pop_list with a LayoutInflater or by binding a view already inflated
 * from it. Overloads lacking a component argument pass DataBindingUtil's default component to the
 * ones that take it, which hand the layout id to ViewDataBinding.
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

import com.ixrito.R;

public abstract class PopListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final FrameLayout popRoot;

  protected PopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, FrameLayout popRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.popRoot = popRoot;
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopListBinding>inflateInternal(inflater, R.layout.pop_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false inflate detached views with no parent layout parameters, for callers who
    // add the root view themselves.
    return ViewDataBinding.<PopListBinding>inflateInternal(inflater, R.layout.pop_list, null, false, component);
  }

  public static PopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from pop_list, since the binding returned is
    // looked up for that layout id.
    return (PopListBinding)bind(component, view, R.layout.pop_list);
  }
}
