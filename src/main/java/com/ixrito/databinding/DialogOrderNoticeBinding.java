/*
 * Gives typed access to the eleven views of the dialog_order_notice layout: two EditText inputs,
 * their title labels, two Groups, a scale and a total text, and two project widgets, ItemView and
 * ItemRadioGroupView. Static factories inflate the layout or wrap an existing view. Every overload
 * reaches inflateInternal or bind with R.layout.dialog_order_notice, and the short forms add
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor, so
 * callers read and change the views directly through them.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemRadioGroupView;
import com.ixrito.app.tools.ItemView;

public abstract class DialogOrderNoticeBinding extends ViewDataBinding {
  /**
   * An EditText, so its text can be edited by the user and must be read back from the view rather
   * than set once.
   */
  @NonNull
  public final EditText deposit;

  @NonNull
  public final TextView depositTitle;

  /**
   * Both Group fields are ConstraintLayout Groups. A visibility set on one applies to all the
   * views it references, such as a title and its input together.
   */
  @NonNull
  public final Group groupNote;

  @NonNull
  public final Group groupTotal;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final ItemView orderType;

  @NonNull
  public final ItemRadioGroupView rgOrder;

  @NonNull
  public final TextView scale;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalTitle;

  /**
   * Every parameter is stored in the field of the same name. The two EditText and several TextView
   * parameters share types, so passing them out of order still compiles but binds the wrong views.
   */
  protected DialogOrderNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText deposit, TextView depositTitle, Group groupNote, Group groupTotal, EditText note,
      TextView noteTitle, ItemView orderType, ItemRadioGroupView rgOrder, TextView scale,
      TextView total, TextView totalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deposit = deposit;
    this.depositTitle = depositTitle;
    this.groupNote = groupNote;
    this.groupTotal = groupTotal;
    this.note = note;
    this.noteTitle = noteTitle;
    this.orderType = orderType;
    this.rgOrder = rgOrder;
    this.scale = scale;
    this.total = total;
    this.totalTitle = totalTitle;
  }

  @NonNull
  public static DialogOrderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the view to root, and false only
    // uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library build the binding class matched to dialog_order_notice and
    // return it as this type.
    return ViewDataBinding.<DialogOrderNoticeBinding>inflateInternal(inflater, R.layout.dialog_order_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<DialogOrderNoticeBinding>inflateInternal(inflater, R.layout.dialog_order_notice, null, false, component);
  }

  @NonNull
  public static DialogOrderNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_order_notice. The layout id selects the binding
    // the library builds before the cast.
    return (DialogOrderNoticeBinding)bind(component, view, R.layout.dialog_order_notice);
  }
}
