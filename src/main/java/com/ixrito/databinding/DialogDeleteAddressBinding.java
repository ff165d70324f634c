/*
 * Binds the dialog_delete_address layout to three final TextView fields, for cancel, delete and
 * title. A binding is produced by inflate, which creates a new tree from the layout, or by bind,
 * which wraps a tree inflated earlier. Overloads without a component argument use
 * DataBindingUtil's default component and call the deprecated forms, which forward the layout id
 * to ViewDataBinding. Since the fields never change after construction, callers can keep the
 * binding and reuse its views for as long as the dialog lives.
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

public abstract class DialogDeleteAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogDeleteAddressCancel;

  @NonNull
  public final TextView dialogDeleteAddressDelete;

  @NonNull
  public final TextView dialogDeleteAddressTitle;

  /**
   * Assigns the three views passed in; the base constructor gets the component, the root view and
   * the number of observed local fields.
   */
  protected DialogDeleteAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogDeleteAddressCancel, TextView dialogDeleteAddressDelete,
      TextView dialogDeleteAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDeleteAddressCancel = dialogDeleteAddressCancel;
    this.dialogDeleteAddressDelete = dialogDeleteAddressDelete;
    this.dialogDeleteAddressTitle = dialogDeleteAddressTitle;
  }

  @NonNull
  public static DialogDeleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one last set through DataBindingUtil.setDefaultComponent, and
    // it is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_delete_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogDeleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root; if false,
    // root only shapes the top element's layout parameters.
    return ViewDataBinding.<DialogDeleteAddressBinding>inflateInternal(inflater, R.layout.dialog_delete_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_delete_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogDeleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the caller must attach the returned root or set it as dialog
    // content, and the top element's layout_ attributes go unresolved.
    return ViewDataBinding.<DialogDeleteAddressBinding>inflateInternal(inflater, R.layout.dialog_delete_address, null, false, component);
  }

  public static DialogDeleteAddressBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than creating one, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogDeleteAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from dialog_delete_address; a view from another
    // layout can make it fail.
    return (DialogDeleteAddressBinding)bind(component, view, R.layout.dialog_delete_address);
  }
}
