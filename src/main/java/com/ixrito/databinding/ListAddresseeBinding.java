/*
 * Gives typed access to the views of the list_addressee layout through an abstract
 * ViewDataBinding. Callers get an instance in one of two ways: a static inflate overload, which
 * inflates R.layout.list_addressee via ViewDataBinding.inflateInternal, or bind, which wraps a
 * view already inflated from that layout. Either way the data binding library builds the concrete
 * subclass, and that subclass hands each view to the protected constructor. Overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so
 * every path ends in inflateInternal or the inherited bind.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * Each view reference is final and set once in the constructor, so it stays the same object for
 * the life of the binding.
 */
public abstract class ListAddresseeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addresseeAddress;

  @NonNull
  public final TextView addresseeDefault;

  @NonNull
  public final TextView addresseeDelete;

  @NonNull
  public final ImageView addresseeEdit;

  @NonNull
  public final TextView addresseeName;

  @NonNull
  public final TextView addresseePhone;

  @NonNull
  public final AppCompatCheckBox addresseeSetDefault;

  @NonNull
  public final AppCompatCheckBox addresseeSwitch;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Group groupManage;

  @NonNull
  public final View view;

  /**
   * Arguments are positional, so a subclass must pass the views in this exact order.
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected ListAddresseeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addresseeAddress, TextView addresseeDefault, TextView addresseeDelete,
      ImageView addresseeEdit, TextView addresseeName, TextView addresseePhone,
      AppCompatCheckBox addresseeSetDefault, AppCompatCheckBox addresseeSwitch, Flow flow,
      Group groupManage, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addresseeAddress = addresseeAddress;
    this.addresseeDefault = addresseeDefault;
    this.addresseeDelete = addresseeDelete;
    this.addresseeEdit = addresseeEdit;
    this.addresseeName = addresseeName;
    this.addresseePhone = addresseePhone;
    this.addresseeSetDefault = addresseeSetDefault;
    this.addresseeSwitch = addresseeSwitch;
    this.flow = flow;
    this.groupManage = groupManage;
    this.view = view;
  }

  @NonNull
  public static ListAddresseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAddresseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAddresseeBinding>inflateInternal(inflater, R.layout.list_addressee, root, attachToRoot, component);
  }

  @NonNull
  public static ListAddresseeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAddresseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ListAddresseeBinding>inflateInternal(inflater, R.layout.list_addressee, null, false, component);
  }

  public static ListAddresseeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAddresseeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type;
    // view is expected to be the root of list_addressee.
    return (ListAddresseeBinding)bind(component, view, R.layout.list_addressee);
  }
}
