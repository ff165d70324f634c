/*
 * Holds the single content text view of the dialog_only_content layout and provides factories that
 * produce it. The four inflate overloads and two bind overloads reduce to two library calls,
 * inflateInternal and bind, each passed R.layout.dialog_only_content. The short forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class DialogOnlyContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * _localFieldCount is passed on to ViewDataBinding, and content is kept in a final field, so it
   * cannot be changed to point at another view later.
   */
  protected DialogOnlyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static DialogOnlyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a null root is allowed, and then attachToRoot has no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnlyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOnlyContentBinding>inflateInternal(inflater, R.layout.dialog_only_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOnlyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnlyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached and with no parent layout
    // params.
    return ViewDataBinding.<DialogOnlyContentBinding>inflateInternal(inflater, R.layout.dialog_only_content, null, false, component);
  }

  @NonNull
  public static DialogOnlyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnlyContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view's type, decides which binding the library builds. The result is
    // then cast to this abstract type.
    return (DialogOnlyContentBinding)bind(component, view, R.layout.dialog_only_content);
  }
}
