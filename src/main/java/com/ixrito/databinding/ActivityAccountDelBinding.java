/*
 * Gives typed access to the views of activity_account_del. These are the root ConstraintLayout
 * (exposed as container), an agreement checkbox, a phone input with a code button, result and
 * reason texts, a delete button, and three Group widgets. The static inflate and bind overloads
 * all end in ViewDataBinding's inflateInternal or bind, with R.layout.activity_account_del and
 * DataBindingUtil's default component when none is given. Callers receive an instance without
 * choosing its class. The fields are final and set once by the constructor, so a binding always
 * refers to one view tree.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * Binding for activity_account_del.
 */
public abstract class ActivityAccountDelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreement;

  @NonNull
  public final ImageView back;

  /**
   * The root of the layout itself, so code can change its children or constraints without calling
   * getRoot and casting.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView delAgreement;

  @NonNull
  public final TextView delReason;

  @NonNull
  public final TextView delResult;

  @NonNull
  public final TextView getCode;

  /**
   * Each Group is a ConstraintLayout helper that applies visibility and elevation to all the views
   * it references, so hiding group1 hides its whole set of views in one call.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final TextView hint2;

  /**
   * Raw text field; the binding does no validation, so callers read and check its text themselves.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView phoneHint;

  /**
   * Takes the fourteen views already resolved from the layout; a subclass must pass them in
   * exactly this parameter order because several share the type TextView and a swap would not fail
   * to compile.
   */
  protected ActivityAccountDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreement, ImageView back, ConstraintLayout container, TextView del,
      TextView delAgreement, TextView delReason, TextView delResult, TextView getCode, Group group1,
      Group group2, Group group3, TextView hint2, EditText input, TextView phoneHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.back = back;
    this.container = container;
    this.del = del;
    this.delAgreement = delAgreement;
    this.delReason = delReason;
    this.delResult = delResult;
    this.getCode = getCode;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.hint2 = hint2;
    this.input = input;
    this.phoneHint = phoneHint;
  }

  @NonNull
  public static ActivityAccountDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_account_del; root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityAccountDelBinding>inflateInternal(inflater, R.layout.activity_account_del, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned tree is unattached and the caller must add it to a
    // parent.
    return ViewDataBinding.<ActivityAccountDelBinding>inflateInternal(inflater, R.layout.activity_account_del, null, false, component);
  }

  public static ActivityAccountDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountDelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree inflated from activity_account_del, reusing any binding already stored
    // on its root.
    return (ActivityAccountDelBinding)bind(component, view, R.layout.activity_account_del);
  }
}
