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
 * Typed references for dialog_content_warn: a content text and a separate warn text.
 */
public abstract class DialogContentWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView warn;

  protected DialogContentWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView warn) {
    // The superclass call must precede the field stores because it registers the root these views
    // live under.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.warn = warn;
  }

  @NonNull
  public static DialogContentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a null default is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_content_warn, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogContentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params. attachToRoot decides whether the view is also added
    // to root.
    return ViewDataBinding.<DialogContentWarnBinding>inflateInternal(inflater, R.layout.dialog_content_warn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContentWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_content_warn, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogContentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params until the caller adds it to a
    // container.
    return ViewDataBinding.<DialogContentWarnBinding>inflateInternal(inflater, R.layout.dialog_content_warn, null, false, component);
  }

  public static DialogContentWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogContentWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a root view from dialog_content_warn; the cast assumes the binding found matches
    // this class.
    return (DialogContentWarnBinding)bind(component, view, R.layout.dialog_content_warn);
  }
}
