package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

/**
 * Holds typed references to the views in the dialog_check_role layout so callers avoid
 * findViewById lookups. Instances come only from the inflate or bind methods below.
 */
public abstract class DialogCheckRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  protected DialogCheckRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView date, RecyclerView rv, TextView title) {
    // The superclass must run first so the root view and the binding component are registered
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.date = date;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static DialogCheckRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the globally set default component, which may be null when none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_check_role, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogCheckRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Passing a non-null root also
    // gives the root view layout params sized by that parent.
    return ViewDataBinding.<DialogCheckRoleBinding>inflateInternal(inflater, R.layout.dialog_check_role, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_check_role, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogCheckRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params until it is added to a
    // container.
    return ViewDataBinding.<DialogCheckRoleBinding>inflateInternal(inflater, R.layout.dialog_check_role, null, false, component);
  }

  public static DialogCheckRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogCheckRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_check_role layout; the result is cast to this type, so
    // a view from another layout will not give a usable binding.
    return (DialogCheckRoleBinding)bind(component, view, R.layout.dialog_check_role);
  }
}
