/*
 * Declares the binding for the login layout: it holds final references to seventeen views, which a
 * subclass supplies through the protected constructor. Static inflate and bind methods create a
 * binding or attach one to an existing view. The non-deprecated methods fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass R.layout.activity_login
 * to ViewDataBinding's inflateInternal or bind. The views are set once at construction and never
 * reassigned.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

/**
 * Binding for activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView SplashAppSloganTV;

  @NonNull
  public final AppCompatCheckBox agreement;

  @NonNull
  public final TextView codeLogin;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView eventButton;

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
  public final TextView loginAgreement;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final TextView loginOther;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final ImageView pwdToggle;

  @NonNull
  public final TextView register;

  @NonNull
  public final ImageView splashIcon;

  /**
   * Each view argument is stored unchanged in the field of the same name; _localFieldCount goes to
   * ViewDataBinding along with the component and root.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView SplashAppSloganTV, AppCompatCheckBox agreement, TextView codeLogin,
      ConstraintLayout container, TextView eventButton, CircularProgressIndicator indeterminateBar,
      ImageView input1Clear, ImageView input2Clear, AppCompatEditText inputText1,
      AppCompatEditText inputText2, TextView loginAgreement, TextView loginGetCode,
      TextView loginOther, ImageView loginQq, ImageView pwdToggle, TextView register,
      ImageView splashIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SplashAppSloganTV = SplashAppSloganTV;
    this.agreement = agreement;
    this.codeLogin = codeLogin;
    this.container = container;
    this.eventButton = eventButton;
    this.indeterminateBar = indeterminateBar;
    this.input1Clear = input1Clear;
    this.input2Clear = input2Clear;
    this.inputText1 = inputText1;
    this.inputText2 = inputText2;
    this.loginAgreement = loginAgreement;
    this.loginGetCode = loginGetCode;
    this.loginOther = loginOther;
    this.loginQq = loginQq;
    this.pwdToggle = pwdToggle;
    this.register = register;
    this.splashIcon = splashIcon;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login and returns its binding; the component may be null.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes no parent and attachToRoot false, so the returned root view
    // has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from activity_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.activity_login being an
    // ActivityLoginBinding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
