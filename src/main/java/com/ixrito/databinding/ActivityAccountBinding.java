/*
 * Gives typed, non-null access to the views of the activity_account layout: a back ImageView and
 * four ItemView rows. Instances come from inflating that layout or from attaching to a view tree
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.activity_account to the
 * ViewDataBinding base class, which builds the concrete binding, so callers never call the
 * constructor themselves.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemView;

/**
 * Binding for activity_account.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ItemView delAccount;

  @NonNull
  public final ItemView phone;

  @NonNull
  public final ItemView qq;

  @NonNull
  public final ItemView verified;

  /**
   * Only subclasses call this, and each view must already be resolved from the layout because the
   * fields are final and marked non-null; _localFieldCount tells the base class how many
   * observable fields it has to track.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ItemView delAccount, ItemView phone, ItemView qq, ItemView verified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.delAccount = delAccount;
    this.phone = phone;
    this.qq = qq;
    this.verified = verified;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root only supplies layout params unless attachToRoot is true, in
    // which case the new tree is also added to root.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree belongs to no parent and the caller must
    // add binding.getRoot() to one.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view tree that was inflated from activity_account; the
    // cast assumes that layout id resolves to this type.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
