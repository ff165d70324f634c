/*
 * Provides typed, non-null access to the nine views of the dialog_add_role layout, including an
 * EditText, a RecyclerView, an IndexBar and a RadioButton. Instances are made only by the static
 * inflate and bind factories, which pass R.layout.dialog_add_role and a data binding component to
 * ViewDataBinding. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * The constructor fills every field once, and nothing in the class changes them later.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.IndexBar;

public abstract class DialogAddRoleBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final TextView custom;

  /**
   * IndexBar comes from com.ixrito.app.tools; this binding only holds the reference and calls
   * nothing on it.
   */
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputClear;

  /**
   * The binding supplies the RecyclerView but sets no adapter or layout manager; whoever uses the
   * binding must set those.
   */
  @NonNull
  public final RecyclerView rvWorkname;

  @NonNull
  public final RadioButton selectAll;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * The view parameters must match the assignments below. custom, submit and title are all
   * TextViews, so passing them in the wrong order would still compile but would wire the wrong
   * views.
   */
  protected DialogAddRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom, TextView custom, IndexBar indexBar, EditText input, ImageView inputClear,
      RecyclerView rvWorkname, RadioButton selectAll, TextView submit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.custom = custom;
    this.indexBar = indexBar;
    this.input = input;
    this.inputClear = inputClear;
    this.rvWorkname = rvWorkname;
    this.selectAll = selectAll;
    this.submit = submit;
    this.title = title;
  }

  @NonNull
  public static DialogAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddRoleBinding>inflateInternal(inflater, R.layout.dialog_add_role, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddRoleBinding>inflateInternal(inflater, R.layout.dialog_add_role, null, false, component);
  }

  public static DialogAddRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddRoleBinding)bind(component, view, R.layout.dialog_add_role);
  }
}
