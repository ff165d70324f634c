/*
 * Binds the seven views of the dialog_add_role_group layout (an EditText, an ImageView, a
 * RecyclerView, an IndexBar, two TextViews and a plain View) to final fields that stay fixed for
 * the life of the binding. Creation goes only through the static factories. inflate builds the
 * layout with a LayoutInflater, and bind attaches to an existing root. Both reach ViewDataBinding
 * with R.layout.dialog_add_role_group and a component, which defaults to
 * DataBindingUtil.getDefaultComponent() when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.IndexBar;

public abstract class DialogAddRoleGroupBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final RecyclerView rvWorkname;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Each view argument lands in the field of the same name. submit and title are both TextViews,
   * so their position in the call decides which is which.
   */
  protected DialogAddRoleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom, IndexBar indexBar, EditText input, ImageView inputClear,
      RecyclerView rvWorkname, TextView submit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.indexBar = indexBar;
    this.input = input;
    this.inputClear = inputClear;
    this.rvWorkname = rvWorkname;
    this.submit = submit;
    this.title = title;
  }

  @NonNull
  public static DialogAddRoleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload builds the same binding as the
    // deprecated one called with that default passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddRoleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddRoleGroupBinding>inflateInternal(inflater, R.layout.dialog_add_role_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddRoleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddRoleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root receives no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<DialogAddRoleGroupBinding>inflateInternal(inflater, R.layout.dialog_add_role_group, null, false, component);
  }

  public static DialogAddRoleGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddRoleGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddRoleGroupBinding)bind(component, view, R.layout.dialog_add_role_group);
  }
}
