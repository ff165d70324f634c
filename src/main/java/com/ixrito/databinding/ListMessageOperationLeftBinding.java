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

public abstract class ListMessageOperationLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView operationLeftAccept;

  @NonNull
  public final LinearLayoutCompat operationLeftContainer;

  @NonNull
  public final TextView operationLeftContent;

  @NonNull
  public final LinearLayoutCompat operationLeftControl;

  @NonNull
  public final TextView operationLeftDate;

  @NonNull
  public final TextView operationLeftReject;

  /**
   * Parameters are positional, and the TextView arguments are interchangeable by type, as are the
   * two LinearLayoutCompat ones; callers must supply them in the declared order or fields such as
   * accept and reject end up crossed.
   */
  protected ListMessageOperationLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView operationLeftAccept,
      LinearLayoutCompat operationLeftContainer, TextView operationLeftContent,
      LinearLayoutCompat operationLeftControl, TextView operationLeftDate,
      TextView operationLeftReject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operationLeftAccept = operationLeftAccept;
    this.operationLeftContainer = operationLeftContainer;
    this.operationLeftContent = operationLeftContent;
    this.operationLeftControl = operationLeftControl;
    this.operationLeftDate = operationLeftDate;
    this.operationLeftReject = operationLeftReject;
  }

  @NonNull
  public static ListMessageOperationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point that supplies the default component and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageOperationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here determines which widgets the base class hands to the constructor
    // above.
    return ViewDataBinding.<ListMessageOperationLeftBinding>inflateInternal(inflater, R.layout.list_message_operation_left, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageOperationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageOperationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent returns a root view whose XML layout_* attributes have no parent
    // to resolve against.
    return ViewDataBinding.<ListMessageOperationLeftBinding>inflateInternal(inflater, R.layout.list_message_operation_left, null, false, component);
  }

  public static ListMessageOperationLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageOperationLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast of the base bind result; it relies on the view having come from
    // list_message_operation_left.
    return (ListMessageOperationLeftBinding)bind(component, view, R.layout.list_message_operation_left);
  }
}
