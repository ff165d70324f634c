/*
 * Maps the dialog_add_workname layout onto four final fields, three TextViews and a RecyclerView,
 * which the constructor fills once. Binding objects come from inflate, which builds a new view
 * tree from R.layout.dialog_add_workname, or from bind, which wraps a view already inflated from
 * it. Either way, a missing component argument is replaced by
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class DialogAddWorknameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView rvWorkname;

  @NonNull
  public final TextView title;

  /**
   * cancel, confirm and title are all TextViews, so only the parameter order keeps each reference
   * in the right field.
   */
  protected DialogAddWorknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, RecyclerView rvWorkname, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.rvWorkname = rvWorkname;
    this.title = title;
  }

  @NonNull
  public static DialogAddWorknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddWorknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<DialogAddWorknameBinding>inflateInternal(inflater, R.layout.dialog_add_workname, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddWorknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddWorknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddWorknameBinding>inflateInternal(inflater, R.layout.dialog_add_workname, null, false, component);
  }

  public static DialogAddWorknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddWorknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_add_workname for the cast to this type to hold, since the
    // lookup uses that layout id.
    return (DialogAddWorknameBinding)bind(component, view, R.layout.dialog_add_workname);
  }
}
