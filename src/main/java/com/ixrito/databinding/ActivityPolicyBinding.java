/*
 * Exposes the four views of the activity_policy layout: a WebView, a title, a back image and a
 * plain divider View. The static inflate and bind overloads all end up at ViewDataBinding with
 * R.layout.activity_policy. The shorter forms insert DataBindingUtil's default component, and the
 * parent-less forms inflate with a null root that is not attached. The protected constructor takes
 * the views found by a concrete subclass and keeps them in final fields.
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
 * Abstract parent whose subclass performs the view lookup; callers use the public fields after
 * inflate or bind.
 */
public abstract class ActivityPolicyBinding extends ViewDataBinding {
  @NonNull
  public final View policyDivider;

  @NonNull
  public final ImageView policyListBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webviewPolicy;

  /**
   * Passes the first three arguments to ViewDataBinding and stores the four views unchanged.
   */
  protected ActivityPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View policyDivider, ImageView policyListBack, TextView title, WebView webviewPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyDivider = policyDivider;
    this.policyListBack = policyListBack;
    this.title = title;
    this.webviewPolicy = webviewPolicy;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated views join root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view lacks parent layout parameters until it is placed in a
    // container.
    return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, null, false, component);
  }

  public static ActivityPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_policy; any other layout
    // makes the cast fail.
    return (ActivityPolicyBinding)bind(component, view, R.layout.activity_policy);
  }
}
