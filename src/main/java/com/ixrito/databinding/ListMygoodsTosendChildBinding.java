/*
 * Gives typed access to the list_mygoods_tosend_child layout: a CardView, a ShapeableImageView,
 * five TextViews and a ConstraintLayout, each held as a final field. Two of the fields,
 * goodsRequest and goodsRequestReson, share their names with the fields of the
 * list_mygoods_tosend_request binding. Code that fills either layout can therefore use the same
 * field names for those two texts. The inflate methods build the tree and the bind methods wrap an
 * existing one, and both pass through the data binding base class to reach the constructor. The
 * component-free overloads fill in the default binding component.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListMygoodsTosendChildBinding extends ViewDataBinding {
  /**
   * Typed as CardView rather than View, so callers can use its card-specific setters without a
   * cast.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView goodsChildAvatar;

  @NonNull
  public final TextView goodsChildContent;

  @NonNull
  public final TextView goodsChildTime;

  @NonNull
  public final TextView goodsChildTitle;

  @NonNull
  public final TextView goodsRequest;

  @NonNull
  public final TextView goodsRequestReson;

  /**
   * Typed as ConstraintLayout, so it can be shown, hidden or given listeners as a whole group.
   */
  @NonNull
  public final ConstraintLayout requestClearGoods;

  /**
   * The eight views arrive in a fixed parameter order, and each one is stored in the field of the
   * same name; the fields are never reassigned.
   */
  protected ListMygoodsTosendChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ShapeableImageView goodsChildAvatar, TextView goodsChildContent,
      TextView goodsChildTime, TextView goodsChildTitle, TextView goodsRequest,
      TextView goodsRequestReson, ConstraintLayout requestClearGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.goodsChildAvatar = goodsChildAvatar;
    this.goodsChildContent = goodsChildContent;
    this.goodsChildTime = goodsChildTime;
    this.goodsChildTitle = goodsChildTitle;
    this.goodsRequest = goodsRequest;
    this.goodsRequestReson = goodsRequestReson;
    this.requestClearGoods = requestClearGoods;
  }

  @NonNull
  public static ListMygoodsTosendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params and
    // the row stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMygoodsTosendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes both the inflated layout and the concrete binding that is returned. A
    // null component is accepted.
    return ViewDataBinding.<ListMygoodsTosendChildBinding>inflateInternal(inflater, R.layout.list_mygoods_tosend_child, root, attachToRoot, component);
  }

  @NonNull
  public static ListMygoodsTosendChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMygoodsTosendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no container layout params.
    return ViewDataBinding.<ListMygoodsTosendChildBinding>inflateInternal(inflater, R.layout.list_mygoods_tosend_child, null, false, component);
  }

  /**
   * The view passed in must be the root of a list_mygoods_tosend_child tree.
   */
  public static ListMygoodsTosendChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMygoodsTosendChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding is looked up by this class's own layout id.
    return (ListMygoodsTosendChildBinding)bind(component, view, R.layout.list_mygoods_tosend_child);
  }
}
