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

public abstract class ListMessageTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupDividerText;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * view2 and view3 share the View type, so their order in the call decides which field each one
   * fills.
   */
  protected ListMessageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupDividerText, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDividerText = groupDividerText;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ListMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root this overload behaves like the no-parent one, except the attach flag is
    // still passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMessageTitleBinding>inflateInternal(inflater, R.layout.list_message_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: nothing is added to a parent, and the caller is responsible for inserting
    // the returned root.
    return ViewDataBinding.<ListMessageTitleBinding>inflateInternal(inflater, R.layout.list_message_title, null, false, component);
  }

  public static ListMessageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast that relies on the view having been inflated from list_message_title.
    return (ListMessageTitleBinding)bind(component, view, R.layout.list_message_title);
  }
}
