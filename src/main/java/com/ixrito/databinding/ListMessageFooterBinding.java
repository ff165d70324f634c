/*
 * Wraps the list_message_footer layout so callers reach its progress bar and retry text view as
 * typed fields instead of looking them up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_message_footer, and both bind overloads end
 * in the base bind call with the same layout id. Overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ListMessageFooterBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView retry;

  /**
   * Hands the root view and local field count to ViewDataBinding unchanged, then stores the two
   * child views; both fields are final, so these references cannot change after construction.
   */
  protected ListMessageFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.retry = retry;
  }

  @NonNull
  public static ListMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The deprecated four-argument overload below does the real work, so it must stay even though
    // callers are steered to this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, LayoutInflater builds the footer's layout params from that parent;
    // with attachToRoot true it also adds the footer to root.
    return ViewDataBinding.<ListMessageFooterBinding>inflateInternal(inflater, R.layout.list_message_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListMessageFooterBinding>inflateInternal(inflater, R.layout.list_message_footer, null, false, component);
  }

  public static ListMessageFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListMessageFooterBinding)bind(component, view, R.layout.list_message_footer);
  }
}
