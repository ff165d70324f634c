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
 * Typed references for dialog_debug, which exposes only a title and a yesButton.
 */
public abstract class DialogDebugBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesButton;

  protected DialogDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView yesButton) {
    // The superclass must first record the root view and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; null is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_debug, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot decides whether the view is added
    // to root.
    return ViewDataBinding.<DialogDebugBinding>inflateInternal(inflater, R.layout.dialog_debug, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_debug, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the view and size it.
    return ViewDataBinding.<DialogDebugBinding>inflateInternal(inflater, R.layout.dialog_debug, null, false, component);
  }

  public static DialogDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_debug for the cast to this type to hold.
    return (DialogDebugBinding)bind(component, view, R.layout.dialog_debug);
  }
}
