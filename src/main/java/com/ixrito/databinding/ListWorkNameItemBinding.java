/*
 * Ties the list_work_name_item layout to a typed holder for its image view, its ShapeableImageView
 * named img and its title text view. The static inflate methods create the layout from scratch,
 * while bind wraps a view that already came from it. Both chains end in ViewDataBinding calls
 * carrying that layout id, and the shorter overloads only add DataBindingUtil's default component.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListWorkNameItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cb;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView title;

  /**
   * Each view argument is kept in a final field, so the references stay fixed for the life of the
   * binding.
   */
  protected ListWorkNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cb, ShapeableImageView img, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.img = img;
    this.title = title;
  }

  @NonNull
  public static ListWorkNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWorkNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListWorkNameItemBinding>inflateInternal(inflater, R.layout.list_work_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListWorkNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWorkNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflater neither attaches the views nor gives them
    // parent layout parameters.
    return ViewDataBinding.<ListWorkNameItemBinding>inflateInternal(inflater, R.layout.list_work_name_item, null, false, component);
  }

  public static ListWorkNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWorkNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListWorkNameItemBinding)bind(component, view, R.layout.list_work_name_item);
  }
}
