/*
 * Holds references to the twelve views of list_goods_details_head, named headAddress through
 * headType, and builds the binding by inflating that layout or by attaching to a view already
 * built from it. The static factories fix the layout resource and default to DataBindingUtil's
 * component, while the subclass finds the views and hands them to the protected constructor. No
 * variables or setters exist here, so content reaches these views only through the public fields.
 * Every field is final and marked non-null, so each of these views is expected in the layout.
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

public abstract class ListGoodsDetailsHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView headAddress;

  @NonNull
  public final TextView headDesc;

  @NonNull
  public final TextView headDetail;

  @NonNull
  public final ShapeableImageView headGroupAvatar;

  @NonNull
  public final TextView headGroupTitle;

  @NonNull
  public final ImageView headImg;

  /**
   * Typed only as View, so callers get just View methods unless they cast.
   */
  @NonNull
  public final View headInfo;

  @NonNull
  public final TextView headKey;

  @NonNull
  public final TextView headShiliang;

  @NonNull
  public final TextView headStatus;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final TextView headType;

  /**
   * Parameters come in alphabetical order of field name and are each stored unchanged; the root
   * view goes only to the superclass and gets no field here.
   */
  protected ListGoodsDetailsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headAddress, TextView headDesc, TextView headDetail,
      ShapeableImageView headGroupAvatar, TextView headGroupTitle, ImageView headImg, View headInfo,
      TextView headKey, TextView headShiliang, TextView headStatus, TextView headTitle,
      TextView headType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headAddress = headAddress;
    this.headDesc = headDesc;
    this.headDetail = headDetail;
    this.headGroupAvatar = headGroupAvatar;
    this.headGroupTitle = headGroupTitle;
    this.headImg = headImg;
    this.headInfo = headInfo;
    this.headKey = headKey;
    this.headShiliang = headShiliang;
    this.headStatus = headStatus;
    this.headTitle = headTitle;
    this.headType = headType;
  }

  @NonNull
  public static ListGoodsDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so plain callers need none; with attachToRoot false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_goods_details_head and returns the binding built for that
    // layout id, typed here as this class.
    return ViewDataBinding.<ListGoodsDetailsHeadBinding>inflateInternal(inflater, R.layout.list_goods_details_head, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the tree detached, so the caller must add getRoot() to
    // a container itself.
    return ViewDataBinding.<ListGoodsDetailsHeadBinding>inflateInternal(inflater, R.layout.list_goods_details_head, null, false, component);
  }

  public static ListGoodsDetailsHeadBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_goods_details_head, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsDetailsHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, which is what makes this
    // cast hold.
    return (ListGoodsDetailsHeadBinding)bind(component, view, R.layout.list_goods_details_head);
  }
}
