/*
 * Gives typed access to four views of the dialog_add_type2 layout (two TextViews, an EditText and
 * a RecyclerView) and builds the binding through static factories. The component-less factories
 * read DataBindingUtil.getDefaultComponent(). They then delegate to deprecated overloads that
 * accept the component as Object and pass R.layout.dialog_add_type2 to ViewDataBinding.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class DialogAddType2Binding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final EditText input;

  /**
   * This class sets no adapter on rv; the RecyclerView shows nothing until one is supplied.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  /**
   * Stores add, input, rv and title after the base constructor. add and title share a type, so
   * their argument positions must not be swapped.
   */
  protected DialogAddType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, EditText input, RecyclerView rv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.input = input;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static DialogAddType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddType2Binding>inflateInternal(inflater, R.layout.dialog_add_type2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller places the returned root view and keeps the binding to
    // reach its fields.
    return ViewDataBinding.<DialogAddType2Binding>inflateInternal(inflater, R.layout.dialog_add_type2, null, false, component);
  }

  public static DialogAddType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddType2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddType2Binding)bind(component, view, R.layout.dialog_add_type2);
  }
}
