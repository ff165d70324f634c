package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * Typed references for dialog_content_with_edit: a content text and an EditText named input for
 * user entry.
 */
public abstract class DialogContentWithEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final EditText input;

  protected DialogContentWithEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, EditText input) {
    // The superclass constructor runs first so the root view is recorded before the view
    // references are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.input = input;
  }

  @NonNull
  public static DialogContentWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_content_with_edit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogContentWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout params, and the view is added to root
    // only if attachToRoot is true.
    return ViewDataBinding.<DialogContentWithEditBinding>inflateInternal(inflater, R.layout.dialog_content_with_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContentWithEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_content_with_edit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogContentWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached with no parent, so no layout params are applied from a container.
    return ViewDataBinding.<DialogContentWithEditBinding>inflateInternal(inflater, R.layout.dialog_content_with_edit, null, false, component);
  }

  public static DialogContentWithEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogContentWithEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of dialog_content_with_edit, or the binding will not
    // match this type.
    return (DialogContentWithEditBinding)bind(component, view, R.layout.dialog_content_with_edit);
  }
}
