/*
 * Holds the avatar image, a FrameLayout named avatarBg, the name and two count texts of the
 * list_shiliang_mothers_item layout, and offers static ways to obtain them. Inflate overloads end
 * in inflateInternal with that layout id, and bind wraps an already inflated view. Overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListShiliangMothersItemBinding extends ViewDataBinding {
  /**
   * ShapeableImageView takes its outline from a Material shape appearance rather than from the
   * image itself.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final FrameLayout avatarBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView overNum;

  /**
   * Arguments come in alphabetical order of field name. Three of them are TextViews, so swapping
   * name, num or overNum compiles but wires the wrong view.
   */
  protected ListShiliangMothersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatar, FrameLayout avatarBg, TextView name,
      TextView num, TextView overNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.name = name;
    this.num = num;
    this.overNum = overNum;
  }

  /**
   * With attachToRoot true the item is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ListShiliangMothersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShiliangMothersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListShiliangMothersItemBinding>inflateInternal(inflater, R.layout.list_shiliang_mothers_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not resolved against one.
   */
  @NonNull
  public static ListShiliangMothersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListShiliangMothersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListShiliangMothersItemBinding>inflateInternal(inflater, R.layout.list_shiliang_mothers_item, null, false, component);
  }

  /**
   * view must be the root of a list_shiliang_mothers_item hierarchy.
   */
  public static ListShiliangMothersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListShiliangMothersItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListShiliangMothersItemBinding)bind(component, view, R.layout.list_shiliang_mothers_item);
  }
}
