/*
 * Gives typed access to the four text views of the dialog_notice layout (content, title, yes and
 * no buttons) and provides static factories to inflate or bind it. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * inflateInternal or bind with R.layout.dialog_notice, so every path ends in the same library call
 * with the same layout id.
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

public abstract class DialogNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesButton;

  /**
   * Each view argument is stored in the field of the same name, so the subclass must pass them in
   * this order. Swapping two TextView arguments compiles but mixes up the buttons.
   */
  protected DialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView noButton, TextView title, TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.noButton = noButton;
    this.title = title;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. true adds the view to root, and false only
    // takes root's layout params.
    return ViewDataBinding.<DialogNoticeBinding>inflateInternal(inflater, R.layout.dialog_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the view.
    return ViewDataBinding.<DialogNoticeBinding>inflateInternal(inflater, R.layout.dialog_notice, null, false, component);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_notice. The layout id decides which concrete
    // binding the library builds before the cast.
    return (DialogNoticeBinding)bind(component, view, R.layout.dialog_notice);
  }
}
