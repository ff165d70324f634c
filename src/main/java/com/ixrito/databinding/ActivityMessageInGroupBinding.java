/*
 * Exposes five views of activity_message_in_group as public final fields and offers static ways to
 * get an instance. An instance comes either from inflating that layout or from binding a view that
 * was already inflated. A subclass finds the views and passes them into the protected constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, always with the same layout id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrito.R;

/**
 * Binding for activity_message_in_group.
 */
public abstract class ActivityMessageInGroupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView listMyGroupMembers;

  @NonNull
  public final ImageView messageInGroupBack;

  @NonNull
  public final TextView messageInGroupTitle;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Views arrive in field order after the base call has recorded the component, root and count of
   * observed fields. A subclass must pass them in exactly this order, because the parameter types
   * alone decide where each one lands.
   */
  protected ActivityMessageInGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptyContainer, RecyclerView listMyGroupMembers,
      ImageView messageInGroupBack, TextView messageInGroupTitle, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.listMyGroupMembers = listMyGroupMembers;
    this.messageInGroupBack = messageInGroupBack;
    this.messageInGroupTitle = messageInGroupTitle;
    this.swipe = swipe;
  }

  @NonNull
  public static ActivityMessageInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null, so callers that don't
    // care about components use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMessageInGroupBinding>inflateInternal(inflater, R.layout.activity_message_in_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing is attached, and the root element's layout parameters are not
    // resolved against any parent. The caller must add the root view itself.
    return ViewDataBinding.<ActivityMessageInGroupBinding>inflateInternal(inflater, R.layout.activity_message_in_group, null, false, component);
  }

  public static ActivityMessageInGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageInGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_message_in_group, since the layout id
    // passed alongside it selects which binding class is built.
    return (ActivityMessageInGroupBinding)bind(component, view, R.layout.activity_message_in_group);
  }
}
