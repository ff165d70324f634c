/*
 * Abstract binding for the activity_webview layout that exposes a WebView, two back ImageViews and
 * a title TextView as public final fields. A concrete subclass resolves the views and passes them
 * to the protected constructor, which stores them after the ViewDataBinding base is built. All
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.activity_webview, and bind
 * wraps an existing tree of that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_webview.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView webviewBack;

  @NonNull
  public final ImageView webviewBack2;

  @NonNull
  public final TextView webviewTitle;

  /**
   * webviewBack and webviewBack2 share a type, so a subclass that swaps those two arguments still
   * compiles but binds each field to the other view.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview, ImageView webviewBack, ImageView webviewBack2, TextView webviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewBack = webviewBack;
    this.webviewBack2 = webviewBack2;
    this.webviewTitle = webviewTitle;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller places binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is declared to return ViewDataBinding.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
