/*
 * Holds typed references to the views of the dialog_choose layout, so callers reach them as fields
 * instead of looking them up by id. An instance comes from one of the static inflate methods,
 * which build a new view tree, or from bind, which wraps a view already inflated from that layout.
 * Each shorter overload fills in DataBindingUtil's default component and forwards to the matching
 * longer form. The fields are final and set once in the constructor, so they keep pointing at the
 * same views for the binding's whole life.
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

public abstract class DialogChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView center;

  /**
   * Typed as plain View, so only View methods, such as changing visibility, are available on it
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View linec;

  @NonNull
  public final TextView top;

  /**
   * Receives views that are already located and stores each one once; the base constructor takes
   * the component, the root view and the count of observed local fields.
   */
  protected DialogChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottom, TextView cancel, TextView center, View line, View line2, View linec,
      TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.cancel = cancel;
    this.center = center;
    this.line = line;
    this.line2 = line2;
    this.linec = linec;
    this.top = top;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the global default component, which is whatever DataBindingUtil.setDefaultComponent
    // last stored, and may be null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_choose, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root; with false, root
    // only supplies layout parameters for the top element.
    return ViewDataBinding.<DialogChooseBinding>inflateInternal(inflater, R.layout.dialog_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_choose, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and its layout_ attributes are not
    // resolved against a parent; the caller must attach it or set it as dialog content.
    return ViewDataBinding.<DialogChooseBinding>inflateInternal(inflater, R.layout.dialog_choose, null, false, component);
  }

  public static DialogChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only a view inflated from dialog_choose; a view from another layout can
    // make it fail.
    return (DialogChooseBinding)bind(component, view, R.layout.dialog_choose);
  }
}
