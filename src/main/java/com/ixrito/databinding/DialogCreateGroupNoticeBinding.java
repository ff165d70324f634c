/*
 * Wraps the dialog_create_group_notice layout with three typed view fields: an AlignTextView for
 * content, plus a title and a button as TextViews. Callers inflate the layout through an inflate
 * overload, or bind an already inflated view through bind. The shorter overloads resolve
 * DataBindingUtil's default component and pass it on to the deprecated versions, which do the work
 * through ViewDataBinding. All fields are final and assigned in the constructor.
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
import com.ixrito.app.tools.AlignTextView;

public abstract class DialogCreateGroupNoticeBinding extends ViewDataBinding {
  /**
   * Typed as AlignTextView rather than TextView, so any members particular to that class can be
   * called without a cast.
   */
  @NonNull
  public final AlignTextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesButton;

  /**
   * Stores the three located views once; the base constructor takes the binding component, the
   * root view and the count of observed local fields.
   */
  protected DialogCreateGroupNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlignTextView content, TextView title, TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogCreateGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_create_group_notice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogCreateGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the new tree to root; with false, root
    // is used only for layout parameters.
    return ViewDataBinding.<DialogCreateGroupNoticeBinding>inflateInternal(inflater, R.layout.dialog_create_group_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_create_group_notice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogCreateGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout_ attributes are not
    // resolved against any container.
    return ViewDataBinding.<DialogCreateGroupNoticeBinding>inflateInternal(inflater, R.layout.dialog_create_group_notice, null, false, component);
  }

  public static DialogCreateGroupNoticeBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout with the default component instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogCreateGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_create_group_notice.
    return (DialogCreateGroupNoticeBinding)bind(component, view, R.layout.dialog_create_group_notice);
  }
}
