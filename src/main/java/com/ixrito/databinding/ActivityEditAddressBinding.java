/*
 * Holds typed references to the views of the activity_edit_address layout, so an activity can read
 * and set them without looking each view up. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_edit_address. Every bind overload ends in
 * the inherited bind for that same layout id. No bindable variables are declared, so nothing here
 * pushes data into the views, and callers work with the fields directly once a binding exists.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * Abstract with a protected constructor, so instances come only through the inflate and bind
 * factories, which return a subclass matched to this layout.
 */
public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editAddressAddress1;

  @NonNull
  public final AppCompatEditText editAddressAddress2;

  @NonNull
  public final ImageView editAddressBack;

  @NonNull
  public final TextView editAddressChange;

  @NonNull
  public final Switch editAddressDefault;

  @NonNull
  public final TextView editAddressLeftAddress1;

  @NonNull
  public final TextView editAddressLeftAddress2;

  @NonNull
  public final TextView editAddressLeftDefault;

  @NonNull
  public final TextView editAddressLeftName;

  @NonNull
  public final TextView editAddressLeftPhone;

  @NonNull
  public final AppCompatEditText editAddressName;

  @NonNull
  public final AppCompatEditText editAddressPhone;

  @NonNull
  public final TextView editAddressSave;

  @NonNull
  public final View space;

  /**
   * Takes each view already resolved and cast by the subclass and stores it in the matching final
   * field. _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking
   * from it.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editAddressAddress1, AppCompatEditText editAddressAddress2,
      ImageView editAddressBack, TextView editAddressChange, Switch editAddressDefault,
      TextView editAddressLeftAddress1, TextView editAddressLeftAddress2,
      TextView editAddressLeftDefault, TextView editAddressLeftName, TextView editAddressLeftPhone,
      AppCompatEditText editAddressName, AppCompatEditText editAddressPhone,
      TextView editAddressSave, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddressAddress1 = editAddressAddress1;
    this.editAddressAddress2 = editAddressAddress2;
    this.editAddressBack = editAddressBack;
    this.editAddressChange = editAddressChange;
    this.editAddressDefault = editAddressDefault;
    this.editAddressLeftAddress1 = editAddressLeftAddress1;
    this.editAddressLeftAddress2 = editAddressLeftAddress2;
    this.editAddressLeftDefault = editAddressLeftDefault;
    this.editAddressLeftName = editAddressLeftName;
    this.editAddressLeftPhone = editAddressLeftPhone;
    this.editAddressName = editAddressName;
    this.editAddressPhone = editAddressPhone;
    this.editAddressSave = editAddressSave;
    this.space = space;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent, which is null unless one was registered. When
   * attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  /**
   * The view must be the root of activity_edit_address, because the lookup is keyed by that layout
   * id.
   */
  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
