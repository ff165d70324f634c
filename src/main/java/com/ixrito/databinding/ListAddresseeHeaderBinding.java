/*
 * Gives typed access to the four views of the list_addressee_header layout: three TextViews and a
 * View. Static inflate overloads inflate R.layout.list_addressee_header through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout. The
 * library builds the concrete subclass, which passes the views to the protected constructor.
 * Overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ListAddresseeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView addresseeAddress;

  @NonNull
  public final TextView addresseeAddressNew;

  @NonNull
  public final TextView addresseeAddressTitle;

  @NonNull
  public final View line;

  /**
   * The views must be passed in declaration order; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ListAddresseeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addresseeAddress, TextView addresseeAddressNew, TextView addresseeAddressTitle,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addresseeAddress = addresseeAddress;
    this.addresseeAddressNew = addresseeAddressNew;
    this.addresseeAddressTitle = addresseeAddressTitle;
    this.line = line;
  }

  @NonNull
  public static ListAddresseeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the header to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAddresseeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAddresseeHeaderBinding>inflateInternal(inflater, R.layout.list_addressee_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListAddresseeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAddresseeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the header comes back detached from any container.
    return ViewDataBinding.<ListAddresseeHeaderBinding>inflateInternal(inflater, R.layout.list_addressee_header, null, false, component);
  }

  public static ListAddresseeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAddresseeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind is typed as ViewDataBinding.
    return (ListAddresseeHeaderBinding)bind(component, view, R.layout.list_addressee_header);
  }
}
