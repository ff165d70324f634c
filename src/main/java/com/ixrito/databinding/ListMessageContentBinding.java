/*
 * Binds the list_message_content layout's avatar, container, name and two count TextViews to
 * public final fields for direct access. The static inflate overloads create the view tree from
 * the layout id, the bind overloads wrap an existing one, and each supplies DataBindingUtil's
 * default component when the caller gives none.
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

public abstract class ListMessageContentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView msgListAvatar;

  /**
   * Typed as ConstraintLayout, so ViewGroup and ConstraintLayout calls work on it without a cast,
   * unlike the TextView and image fields.
   */
  @NonNull
  public final ConstraintLayout msgListContainer;

  @NonNull
  public final TextView msgListCount;

  @NonNull
  public final TextView msgListCountMember;

  @NonNull
  public final TextView msgListName;

  /**
   * Parameter order is avatar, container, count, countMember, name; the last three share the
   * TextView type, so the compiler cannot catch them being passed in the wrong order.
   */
  protected ListMessageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView msgListAvatar, ConstraintLayout msgListContainer, TextView msgListCount,
      TextView msgListCountMember, TextView msgListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgListAvatar = msgListAvatar;
    this.msgListContainer = msgListContainer;
    this.msgListCount = msgListCount;
    this.msgListCountMember = msgListCountMember;
    this.msgListName = msgListName;
  }

  @NonNull
  public static ListMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMessageContentBinding>inflateInternal(inflater, R.layout.list_message_content, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated standalone, gets no parent layout parameters,
    // and is not attached anywhere.
    return ViewDataBinding.<ListMessageContentBinding>inflateInternal(inflater, R.layout.list_message_content, null, false, component);
  }

  public static ListMessageContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, then narrows the result to this type
    // so the five fields are reachable.
    return (ListMessageContentBinding)bind(component, view, R.layout.list_message_content);
  }
}
