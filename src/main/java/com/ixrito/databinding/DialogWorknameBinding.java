/*
 * Exposes the seven views of the dialog_workname layout as public final fields and offers static
 * factories that either inflate that layout or attach to an already inflated root. Every inflate
 * overload ends in inflateInternal with R.layout.dialog_workname, and both bind overloads go
 * through ViewDataBinding.bind. As a result, the concrete subclass picked by the data binding
 * runtime is what fills the fields. The layout declares no variables, so callers use the binding
 * only for direct view access.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;
import com.ixrito.app.tools.IndexBar;

/**
 * Binding for dialog_workname.
 */
public abstract class DialogWorknameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView rvWorkname;

  /**
   * Subclasses must pass each view already cast to its field type. The fields are final, so a
   * binding can never be pointed at other views later.
   */
  protected DialogWorknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, IndexBar indexBar, EditText input, ImageView inputClear,
      CircularProgressIndicator progress, RecyclerView rvWorkname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.indexBar = indexBar;
    this.input = input;
    this.inputClear = inputClear;
    this.progress = progress;
    this.rvWorkname = rvWorkname;
  }

  /**
   * Uses the default binding component. Passing a non-null root with attachToRoot false resolves
   * the root's layout params against that parent without adding the view to it.
   */
  @NonNull
  public static DialogWorknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWorknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWorknameBinding>inflateInternal(inflater, R.layout.dialog_workname, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and its XML layout_* attributes are
   * not applied until the caller adds it to a parent.
   */
  @NonNull
  public static DialogWorknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWorknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWorknameBinding>inflateInternal(inflater, R.layout.dialog_workname, null, false, component);
  }

  public static DialogWorknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWorknameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWorknameBinding)bind(component, view, R.layout.dialog_workname);
  }
}
