/*
 * Exposes four views of activity_message_overview as public final fields, along with static
 * factories that inflate the layout or bind an inflated view. A subclass resolves the views and
 * passes them through the protected constructor. The overloads without a component argument fill
 * in DataBindingUtil's default component and forward to the deprecated overloads, which reach
 * inflateInternal or bind with the same layout id.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrito.R;

/**
 * Binding for activity_message_overview.
 */
public abstract class ActivityMessageOverviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView listMessages;

  @NonNull
  public final ImageView messageOverviewBack;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Parameter order is emptyContainer, listMessages, messageOverviewBack, swipe. Callers must keep
   * this order, since each argument is stored straight into the field of the same name.
   */
  protected ActivityMessageOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptyContainer, RecyclerView listMessages,
      ImageView messageOverviewBack, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.listMessages = listMessages;
    this.messageOverviewBack = messageOverviewBack;
    this.swipe = swipe;
  }

  @NonNull
  public static ActivityMessageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the returned root view
    // is not yet in the hierarchy.
    return ViewDataBinding.<ActivityMessageOverviewBinding>inflateInternal(inflater, R.layout.activity_message_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach returns a detached tree; the caller adds binding.getRoot()
    // wherever it belongs.
    return ViewDataBinding.<ActivityMessageOverviewBinding>inflateInternal(inflater, R.layout.activity_message_overview, null, false, component);
  }

  public static ActivityMessageOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout; the cast relies on the layout id matching that
    // view.
    return (ActivityMessageOverviewBinding)bind(component, view, R.layout.activity_message_overview);
  }
}
