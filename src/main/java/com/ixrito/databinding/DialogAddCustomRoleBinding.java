/*
 * Holds the six views of the dialog_add_custom_role layout: two TextView buttons, a close
 * ImageView, an EditText, a note TextView and a title TextView. The binding is built by inflation
 * or by binding an existing view. Calls without a component fall back to
 * DataBindingUtil.getDefaultComponent(), then go through the deprecated Object overloads, which
 * supply the layout id to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogAddCustomRoleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  /**
   * Stores each view reference after the base constructor runs. The fields are final, so a binding
   * always refers to the views it was built with.
   */
  protected DialogAddCustomRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn1, TextView btn2, ImageView close, EditText input, TextView note, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.close = close;
    this.input = input;
    this.note = note;
    this.title = title;
  }

  @NonNull
  public static DialogAddCustomRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCustomRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCustomRoleBinding>inflateInternal(inflater, R.layout.dialog_add_custom_role, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCustomRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCustomRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent and gets no
    // layout parameters from one; the caller has to add it to a hierarchy itself.
    return ViewDataBinding.<DialogAddCustomRoleBinding>inflateInternal(inflater, R.layout.dialog_add_custom_role, null, false, component);
  }

  public static DialogAddCustomRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddCustomRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.dialog_add_custom_role, then casts the base-class result;
    // the cast holds only for a view inflated from that layout.
    return (DialogAddCustomRoleBinding)bind(component, view, R.layout.dialog_add_custom_role);
  }
}
