/*
 * Gives typed access to the views of list_collect_money: a ShapeableImageView avatar and TextViews
 * for author, date, status and user. Static inflate overloads inflate R.layout.list_collect_money
 * through ViewDataBinding.inflateInternal, and bind wraps an already inflated view. The
 * library-built subclass fills the fields via the protected constructor. Overloads lacking a
 * component argument forward with DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListCollectMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView user;

  /**
   * The view arguments are positional and must match the field order; author, date, status and
   * user are all TextView, so a mix-up would still compile.
   */
  protected ListCollectMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, ShapeableImageView avatar, TextView date, TextView status, TextView user
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.avatar = avatar;
    this.date = date;
    this.status = status;
    this.user = user;
  }

  @NonNull
  public static ListCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the row to root; false keeps it detached but sized with root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCollectMoneyBinding>inflateInternal(inflater, R.layout.list_collect_money, root, attachToRoot, component);
  }

  @NonNull
  public static ListCollectMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListCollectMoneyBinding>inflateInternal(inflater, R.layout.list_collect_money, null, false, component);
  }

  public static ListCollectMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCollectMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind's ViewDataBinding result to this type; view should be a
    // list_collect_money root.
    return (ListCollectMoneyBinding)bind(component, view, R.layout.list_collect_money);
  }
}
