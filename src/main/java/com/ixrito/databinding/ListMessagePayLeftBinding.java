package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ListMessagePayLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView payLeftAccept;

  @NonNull
  public final LinearLayoutCompat payLeftContainer;

  @NonNull
  public final TextView payLeftContent;

  @NonNull
  public final TextView payLeftDate;

  /**
   * Three of the four view parameters are TextViews, so their order in the call, not their type,
   * decides which field each one fills.
   */
  protected ListMessagePayLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payLeftAccept, LinearLayoutCompat payLeftContainer, TextView payLeftContent,
      TextView payLeftDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payLeftAccept = payLeftAccept;
    this.payLeftContainer = payLeftContainer;
    this.payLeftContent = payLeftContent;
    this.payLeftDate = payLeftDate;
  }

  @NonNull
  public static ListMessagePayLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through; when attachToRoot is false the parent is used
    // only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessagePayLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMessagePayLeftBinding>inflateInternal(inflater, R.layout.list_message_pay_left, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessagePayLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessagePayLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so only the returned root view carries the layout and
    // nothing is added to any view group.
    return ViewDataBinding.<ListMessagePayLeftBinding>inflateInternal(inflater, R.layout.list_message_pay_left, null, false, component);
  }

  public static ListMessagePayLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessagePayLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for an existing view and narrows it to this type; a view from
    // another layout does not fit this cast.
    return (ListMessagePayLeftBinding)bind(component, view, R.layout.list_message_pay_left);
  }
}
