/*
 * Typed references to thirteen views of dialog_urge, plus static factories that inflate that
 * layout or bind an existing root view of it. Each component-free factory supplies
 * DataBindingUtil's default component to its deprecated overload, which calls ViewDataBinding with
 * the layout id. The fields are final and are set once in the protected constructor by a subclass
 * that passes in the located views.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class DialogUrgeBinding extends ViewDataBinding {
  /**
   * A ShapeableImageView, the Material image view that can draw a clipped shape.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qq;

  /**
   * Exposed so callers can attach an adapter and layout manager to the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A view field of the layout, distinct from the _root argument given to ViewDataBinding and from
   * the root parent container taken by inflate.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  /**
   * Views must arrive in this alphabetical order. Nine of them are TextView, so a misplaced one
   * compiles and binds the wrong view.
   */
  protected DialogUrgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, ConstraintLayout content, TextView date, TextView download,
      ImageView headBg, TextView msg, TextView price, TextView qq, RecyclerView recyclerView,
      FrameLayout root, TextView status, TextView title, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.download = download;
    this.headBg = headBg;
    this.msg = msg;
    this.price = price;
    this.qq = qq;
    this.recyclerView = recyclerView;
    this.root = root;
    this.status = status;
    this.title = title;
    this.username = username;
  }

  @NonNull
  public static DialogUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot only attaches the inflated tree when a parent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource inflated and the binding type returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_urge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUrgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_urge, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_urge, and uses the default component.
   */
  public static DialogUrgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUrgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding result of bind to this class.
    return (DialogUrgeBinding)bind(component, view, R.layout.dialog_urge);
  }
}
