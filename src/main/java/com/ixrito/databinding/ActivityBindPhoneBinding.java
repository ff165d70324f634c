/*
 * Typed view holder for the activity_bind_phone layout. It exposes nine final view fields and
 * static factories that either inflate the layout or attach to a view that is already inflated.
 * Each factory ends in a ViewDataBinding call keyed by R.layout.activity_bind_phone, which builds
 * the concrete subclass and passes the located views to the protected constructor. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(), so callers normally
 * use those.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bind;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final CircularProgressIndicator indeterminateBar;

  @NonNull
  public final ImageView input1Clear;

  @NonNull
  public final AppCompatEditText inputText1;

  @NonNull
  public final AppCompatEditText inputText2;

  @NonNull
  public final TextView title;

  /**
   * Stores each view exactly as given, since the subclass supplies them already cast from its
   * id-indexed array. _localFieldCount goes to the base class, which sizes its observable-field
   * tracking from it.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView bind, ConstraintLayout container, TextView getCode,
      CircularProgressIndicator indeterminateBar, ImageView input1Clear,
      AppCompatEditText inputText1, AppCompatEditText inputText2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bind = bind;
    this.container = container;
    this.getCode = getCode;
    this.indeterminateBar = indeterminateBar;
    this.input1Clear = input1Clear;
    this.inputText1 = inputText1;
    this.inputText2 = inputText2;
    this.title = title;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true the inflated tree is added to root; when it is false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as passing null and false to the three-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy inflated from activity_bind_phone. The layout id passed down
   * lets the base class build the binding that matches that layout.
   */
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
