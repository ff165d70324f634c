/*
 * Gives typed access to the activity_settlement layout's WebView, its title and two back image
 * views. Static inflate overloads create the view tree with or without a parent, and bind wraps an
 * existing one. Overloads without a component pass DataBindingUtil's default component, and all of
 * them reach ViewDataBinding with R.layout.activity_settlement. A concrete subclass supplies the
 * found views to the protected constructor, which stores them in final fields.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * Abstract so that view lookup stays in a subclass; the four fields are assigned once, in the
 * constructor.
 */
public abstract class ActivitySettlementBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView webviewBack;

  @NonNull
  public final ImageView webviewBack2;

  @NonNull
  public final TextView webviewTitle;

  /**
   * The base-class arguments pass through unchanged, and the two back images stay distinct because
   * they are separate parameters.
   */
  protected ActivitySettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview, ImageView webviewBack, ImageView webviewBack2, TextView webviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewBack = webviewBack;
    this.webviewBack2 = webviewBack2;
    this.webviewTitle = webviewTitle;
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false root only guides layout parameters, and the caller must add the
    // returned root view.
    return ViewDataBinding.<ActivitySettlementBinding>inflateInternal(inflater, R.layout.activity_settlement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached view tree with no parent ViewGroup.
    return ViewDataBinding.<ActivitySettlementBinding>inflateInternal(inflater, R.layout.activity_settlement, null, false, component);
  }

  public static ActivitySettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views created from activity_settlement, since bind resolves the binding by
    // that layout id.
    return (ActivitySettlementBinding)bind(component, view, R.layout.activity_settlement);
  }
}
