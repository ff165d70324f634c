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

public abstract class ListMessageGroupBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView msgGroupAvatar;

  @NonNull
  public final ConstraintLayout msgGroupContainer;

  @NonNull
  public final TextView msgGroupContent;

  @NonNull
  public final TextView msgGroupCount;

  @NonNull
  public final TextView msgGroupDate;

  @NonNull
  public final TextView msgGroupName;

  @NonNull
  public final TextView msgGroupRole;

  /**
   * Five of the parameters share the TextView type, so a caller that swaps two of them still
   * compiles; the views must arrive in exactly this order for each field to point at the intended
   * widget.
   */
  protected ListMessageGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView msgGroupAvatar, ConstraintLayout msgGroupContainer,
      TextView msgGroupContent, TextView msgGroupCount, TextView msgGroupDate,
      TextView msgGroupName, TextView msgGroupRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgGroupAvatar = msgGroupAvatar;
    this.msgGroupContainer = msgGroupContainer;
    this.msgGroupContent = msgGroupContent;
    this.msgGroupCount = msgGroupCount;
    this.msgGroupDate = msgGroupDate;
    this.msgGroupName = msgGroupName;
    this.msgGroupRole = msgGroupRole;
  }

  @NonNull
  public static ListMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload passes the default component here; all inflate calls for this
    // layout reach inflateInternal through one of the two deprecated overloads.
    return ViewDataBinding.<ListMessageGroupBinding>inflateInternal(inflater, R.layout.list_message_group, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means there is no parent to build layout params from, so the
    // layout_width and layout_height of the XML root are not applied; use the overload that takes
    // a parent when the row's size depends on them.
    return ViewDataBinding.<ListMessageGroupBinding>inflateInternal(inflater, R.layout.list_message_group, null, false, component);
  }

  public static ListMessageGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding; the cast narrows it to this type, which only
    // holds when the view was inflated from list_message_group.
    return (ListMessageGroupBinding)bind(component, view, R.layout.list_message_group);
  }
}
