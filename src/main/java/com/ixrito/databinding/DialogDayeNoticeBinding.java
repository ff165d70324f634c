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

/**
 * Typed references for dialog_daye_notice: title, content and yesButton. The class name follows
 * the layout file's name.
 */
public abstract class DialogDayeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesButton;

  protected DialogDayeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView title, TextView yesButton) {
    // The superclass call registers the root view first, so it must stay ahead of the field
    // stores.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogDayeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_daye_notice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogDayeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root sets the layout params. attachToRoot controls whether the view is
    // also added to root.
    return ViewDataBinding.<DialogDayeNoticeBinding>inflateInternal(inflater, R.layout.dialog_daye_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDayeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_daye_notice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogDayeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the view itself.
    return ViewDataBinding.<DialogDayeNoticeBinding>inflateInternal(inflater, R.layout.dialog_daye_notice, null, false, component);
  }

  public static DialogDayeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogDayeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of dialog_daye_notice; the result is cast to this binding type.
    return (DialogDayeNoticeBinding)bind(component, view, R.layout.dialog_daye_notice);
  }
}
