/*
 * Exposes twelve views of activity_register as public final fields, including its ConstraintLayout
 * container, and provides static factories that inflate that layout or bind a view already
 * inflated from it. A subclass finds the views and hands them to the protected constructor in
 * field order. The overloads without a component pass DataBindingUtil's default component to
 * deprecated overloads. Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout id.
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

/**
 * Binding for activity_register.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView eventRegister;

  /**
   * CircularProgressIndicator comes from the Material library, so the layout must use that class
   * at this id.
   */
  @NonNull
  public final CircularProgressIndicator indeterminateBar;

  @NonNull
  public final ImageView input1Clear;

  @NonNull
  public final ImageView input2Clear;

  @NonNull
  public final AppCompatEditText inputText1;

  @NonNull
  public final AppCompatEditText inputText2;

  @NonNull
  public final ImageView pwdToggle;

  @NonNull
  public final TextView registerCode;

  @NonNull
  public final TextView registerGetCode;

  @NonNull
  public final ImageView registerIcon;

  /**
   * Five ImageView parameters (back, input1Clear, input2Clear, pwdToggle, registerIcon) and three
   * TextViews share types. If a subclass swaps two of them, the code still compiles but the fields
   * point at the wrong views. The call order must therefore match this list exactly.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout container, TextView eventRegister,
      CircularProgressIndicator indeterminateBar, ImageView input1Clear, ImageView input2Clear,
      AppCompatEditText inputText1, AppCompatEditText inputText2, ImageView pwdToggle,
      TextView registerCode, TextView registerGetCode, ImageView registerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.eventRegister = eventRegister;
    this.indeterminateBar = indeterminateBar;
    this.input1Clear = input1Clear;
    this.input2Clear = input2Clear;
    this.inputText1 = inputText1;
    this.inputText2 = inputText2;
    this.pwdToggle = pwdToggle;
    this.registerCode = registerCode;
    this.registerGetCode = registerGetCode;
    this.registerIcon = registerIcon;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach return a root the caller must add itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from activity_register; the layout id chooses which
    // binding is built for it.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
