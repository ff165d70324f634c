/*
 * Binds the list_interest_item layout's avatar, background image, name text, select image and a
 * ConstraintLayout Group named groupSelect to typed fields. The Group stands for several views at
 * once, while each other field addresses a single view. The inflate overloads build the layout,
 * the bind overloads wrap an existing view, and the overloads without a component argument default
 * it from DataBindingUtil.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListInterestItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView bg;

  /**
   * A Group draws nothing itself; changing its visibility or elevation applies to each view listed
   * in its constraint_referenced_ids.
   */
  @NonNull
  public final Group groupSelect;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  /**
   * The five views arrive already typed and are stored in parameter order; none is checked for
   * null here.
   */
  protected ListInterestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, ImageView bg, Group groupSelect, TextView name, ImageView select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bg = bg;
    this.groupSelect = groupSelect;
    this.name = name;
    this.select = select;
  }

  @NonNull
  public static ListInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListInterestItemBinding>inflateInternal(inflater, R.layout.list_interest_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListInterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListInterestItemBinding>inflateInternal(inflater, R.layout.list_interest_item, null, false, component);
  }

  public static ListInterestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListInterestItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListInterestItemBinding)bind(component, view, R.layout.list_interest_item);
  }
}
