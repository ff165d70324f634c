/*
 * Exposes the views of the dialog_confim_cancel_lineup layout as final typed fields: a close
 * image, text views, an EditText for a note and two plain View areas. Instances come from inflate,
 * which creates the view tree from that layout id, or from bind, which attaches to a tree that
 * already exists. Overloads without a component argument fetch DataBindingUtil's default component
 * and delegate to the deprecated variants, which call into ViewDataBinding.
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

public abstract class DialogConfimCancelLineupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, as is dialogBottomBlank, so only View methods such as visibility or click
   * listeners are available directly.
   */
  @NonNull
  public final View dialogBottom;

  @NonNull
  public final View dialogBottomBlank;

  /**
   * Typed as EditText, so getText returns an Editable that reflects the user's current input at
   * the moment of the call.
   */
  @NonNull
  public final EditText note;

  @NonNull
  public final TextView title;

  /**
   * Stores the views passed in; the base constructor receives the component, the root and the
   * number of local fields the binding observes.
   */
  protected DialogConfimCancelLineupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView confirm, TextView content,
      View dialogBottom, View dialogBottomBlank, EditText note, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.content = content;
    this.dialogBottom = dialogBottom;
    this.dialogBottomBlank = dialogBottomBlank;
    this.note = note;
    this.title = title;
  }

  @NonNull
  public static DialogConfimCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_confim_cancel_lineup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfimCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<DialogConfimCancelLineupBinding>inflateInternal(inflater, R.layout.dialog_confim_cancel_lineup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfimCancelLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_confim_cancel_lineup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfimCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must set the returned root as dialog
    // content or add it to a container.
    return ViewDataBinding.<DialogConfimCancelLineupBinding>inflateInternal(inflater, R.layout.dialog_confim_cancel_lineup, null, false, component);
  }

  public static DialogConfimCancelLineupBinding bind(@NonNull View view) {
    // Binds a view that already exists rather than inflating a new one, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogConfimCancelLineupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_confim_cancel_lineup; a view from
    // another layout can make it fail.
    return (DialogConfimCancelLineupBinding)bind(component, view, R.layout.dialog_confim_cancel_lineup);
  }
}
