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

public abstract class ListMessageTextLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView textLeftContent;

  @NonNull
  public final TextView textLeftDate;

  /**
   * Both view parameters are TextViews, so swapping them still compiles; content must come before
   * date to match the assignments.
   */
  protected ListMessageTextLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textLeftContent, TextView textLeftDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLeftContent = textLeftContent;
    this.textLeftDate = textLeftDate;
  }

  @NonNull
  public static ListMessageTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet the non-deprecated overloads route through it, so removing it would break
    // them.
    return ViewDataBinding.<ListMessageTextLeftBinding>inflateInternal(inflater, R.layout.list_message_text_left, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller places the returned view itself, and the root's XML layout_*
    // attributes are not applied.
    return ViewDataBinding.<ListMessageTextLeftBinding>inflateInternal(inflater, R.layout.list_message_text_left, null, false, component);
  }

  public static ListMessageTextLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageTextLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from list_message_text_left.
    return (ListMessageTextLeftBinding)bind(component, view, R.layout.list_message_text_left);
  }
}
