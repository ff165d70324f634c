/*
 * Describes the activity_verified layout: two text inputs, a submit text, a back image, a title, a
 * second text view and two layouts. The static factories inflate that layout or bind to an already
 * inflated tree, defaulting the component through DataBindingUtil when none is given. Everything
 * funnels into ViewDataBinding's inflateInternal or bind with R.layout.activity_verified. The
 * protected constructor stores the eight views that a concrete subclass supplies, in its parameter
 * order.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * Abstract base: a subclass maps the views and must pass them in the constructor's parameter
 * order.
 */
public abstract class ActivityVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * The root layout of the screen, which the concrete binding fills from slot 0.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText idCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  /**
   * The first three arguments configure ViewDataBinding, and the other eight fill the fields one
   * to one.
   */
  protected ActivityVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout container, AppCompatEditText idCard,
      LinearLayout linearLayout, AppCompatEditText name, TextView submit, TextView textView2,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.idCard = idCard;
    this.linearLayout = linearLayout;
    this.name = name;
    this.submit = submit;
    this.textView2 = textView2;
    this.title = title;
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false leaves it detached with root's
    // layout parameters.
    return ViewDataBinding.<ActivityVerifiedBinding>inflateInternal(inflater, R.layout.activity_verified, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller places the returned root.
    return ViewDataBinding.<ActivityVerifiedBinding>inflateInternal(inflater, R.layout.activity_verified, null, false, component);
  }

  public static ActivityVerifiedBinding bind(@NonNull View view) {
    // Uses the default component to bind an already inflated activity_verified tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting fails if the view was inflated from another layout.
    return (ActivityVerifiedBinding)bind(component, view, R.layout.activity_verified);
  }
}
