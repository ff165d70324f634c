/*
 * Gives typed access to the five TextViews of the dialog_cancel_lineup layout, including noButton
 * and yesButton. The static inflate overloads resolve the default binding component when none is
 * given and then let ViewDataBinding.inflateInternal inflate R.layout.dialog_cancel_lineup and
 * return its binding; bind wraps a view tree of that layout that is already inflated. The
 * protected constructor sets each final field once from the views a subclass passes.
 */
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

public abstract class DialogCancelLineupBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * noButton and yesButton are plain TextViews, so any click handling must be attached by the code
   * that uses this binding.
   */
  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  /**
   * Five TextViews follow the three ViewDataBinding arguments; since all share one type, their
   * order here alone decides which view lands in which field.
   */
  protected DialogCancelLineupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogBody, TextView dialogContent, TextView dialogTitle, TextView noButton,
      TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBody = dialogBody;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelLineupBinding>inflateInternal(inflater, R.layout.dialog_cancel_lineup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent with attachToRoot false returns a detached root without container
    // layout parameters.
    return ViewDataBinding.<DialogCancelLineupBinding>inflateInternal(inflater, R.layout.dialog_cancel_lineup, null, false, component);
  }

  @NonNull
  public static DialogCancelLineupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelLineupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the binder builds for the given view before the
    // cast.
    return (DialogCancelLineupBinding)bind(component, view, R.layout.dialog_cancel_lineup);
  }
}
