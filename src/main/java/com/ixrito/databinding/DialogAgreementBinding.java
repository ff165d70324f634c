/*
 * Gives typed access to the views of the dialog_agreement layout: five TextView fields and one
 * WebView, each final and non-null once built. The static inflate overloads either fill in
 * DataBindingUtil's default binding component and pass on, or hand R.layout.dialog_agreement to
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the matching binding. The
 * bind overloads do the same for a view tree that is already inflated, so callers use inflate when
 * they need new views and bind when they already hold them.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView and;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final WebView webview;

  /**
   * Stores each view exactly as passed; callers must hand them in this parameter order, which
   * follows the field order, because views of the same type could be swapped without a compile
   * error.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView and, TextView appName, TextView notice, TextView policy, TextView privacy,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.and = and;
    this.appName = appName;
    this.notice = notice;
    this.policy = policy;
    this.privacy = privacy;
    this.webview = webview;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
