/*
 * Holds the picture, title, description, tag, price, line view and root container of the
 * list_urge_dialog_item layout, and offers static ways to obtain them. Inflate overloads end in
 * inflateInternal with that layout id, and bind wraps an already inflated view. Overloads without
 * a component pass DataBindingUtil's default one.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListUrgeDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShapeableImageView pic;

  @NonNull
  public final TextView price;

  /**
   * The layout's top-level ConstraintLayout, the same view getRoot returns. The inflate parameters
   * named root are the parent, not this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * Arguments come in alphabetical order of field name. Four of them are TextViews, so a swap
   * compiles but wires the wrong view.
   */
  protected ListUrgeDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, View line, ShapeableImageView pic, TextView price, ConstraintLayout root,
      TextView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.line = line;
    this.pic = pic;
    this.price = price;
    this.root = root;
    this.tag = tag;
    this.title = title;
  }

  /**
   * With attachToRoot true the item is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ListUrgeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListUrgeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListUrgeDialogItemBinding>inflateInternal(inflater, R.layout.list_urge_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListUrgeDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListUrgeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListUrgeDialogItemBinding>inflateInternal(inflater, R.layout.list_urge_dialog_item, null, false, component);
  }

  /**
   * view must be the root of a list_urge_dialog_item hierarchy.
   */
  public static ListUrgeDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListUrgeDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListUrgeDialogItemBinding)bind(component, view, R.layout.list_urge_dialog_item);
  }
}
