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

public abstract class ListMessageTextRightBinding extends ViewDataBinding {
  @NonNull
  public final TextView textRightContent;

  @NonNull
  public final TextView textRightDate;

  /**
   * The two TextView parameters are assigned by position, so the first argument always becomes the
   * content field and the second the date field.
   */
  protected ListMessageTextRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textRightContent, TextView textRightDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textRightContent = textRightContent;
    this.textRightDate = textRightDate;
  }

  @NonNull
  public static ListMessageTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent so the row's XML layout params can be resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMessageTextRightBinding>inflateInternal(inflater, R.layout.list_message_text_right, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned view is unattached and its root layout_* attributes are
    // not applied.
    return ViewDataBinding.<ListMessageTextRightBinding>inflateInternal(inflater, R.layout.list_message_text_right, null, false, component);
  }

  public static ListMessageTextRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageTextRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this class, which succeeds only for views from
    // list_message_text_right.
    return (ListMessageTextRightBinding)bind(component, view, R.layout.list_message_text_right);
  }
}
