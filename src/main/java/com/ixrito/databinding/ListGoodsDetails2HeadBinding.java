/*
 * Holds typed references to the sixteen id-bearing views of list_goods_details2_head and offers
 * static factories that inflate that layout or bind to a view already inflated from it. No
 * bindable variables are declared, so once created the object only holds views; callers read and
 * change those views directly. ListGoodsDetails2HeadBindingImpl supplies these views from its
 * mapped slot array.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;
import com.ixrito.app.view.EditView;

public abstract class ListGoodsDetails2HeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeImage;

  @NonNull
  public final TextView edit;

  @NonNull
  public final EditView editNotice;

  @NonNull
  public final TextView headAddress;

  /**
   * headDesc and headTitle are typed as EditText, unlike the plain TextView fields, so their text
   * is user-editable.
   */
  @NonNull
  public final EditText headDesc;

  @NonNull
  public final ShapeableImageView headGroupAvatar;

  @NonNull
  public final TextView headGroupTitle;

  @NonNull
  public final ImageView headImg;

  /**
   * headInfo and headTitleBg are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View headInfo;

  @NonNull
  public final TextView headJoinStatus;

  @NonNull
  public final TextView headKey;

  @NonNull
  public final TextView headShiliang;

  @NonNull
  public final TextView headStatus;

  @NonNull
  public final EditText headTitle;

  @NonNull
  public final View headTitleBg;

  @NonNull
  public final TextView headType;

  /**
   * Parameters come in alphabetical field order; the subclass passes its slots in this same order,
   * so reordering here means reordering there too.
   */
  protected ListGoodsDetails2HeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeImage, TextView edit, EditView editNotice,
      TextView headAddress, EditText headDesc, ShapeableImageView headGroupAvatar,
      TextView headGroupTitle, ImageView headImg, View headInfo, TextView headJoinStatus,
      TextView headKey, TextView headShiliang, TextView headStatus, EditText headTitle,
      View headTitleBg, TextView headType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeImage = changeImage;
    this.edit = edit;
    this.editNotice = editNotice;
    this.headAddress = headAddress;
    this.headDesc = headDesc;
    this.headGroupAvatar = headGroupAvatar;
    this.headGroupTitle = headGroupTitle;
    this.headImg = headImg;
    this.headInfo = headInfo;
    this.headJoinStatus = headJoinStatus;
    this.headKey = headKey;
    this.headShiliang = headShiliang;
    this.headStatus = headStatus;
    this.headTitle = headTitle;
    this.headTitleBg = headTitleBg;
    this.headType = headType;
  }

  /**
   * Uses no parent and attachToRoot false, so the caller must place the returned root in a
   * hierarchy.
   */
  @NonNull
  public static ListGoodsDetails2HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsDetails2HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListGoodsDetails2HeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_goods_details2_head, null, false, component);
  }

  /**
   * A given root supplies layout params; attachToRoot true also adds the inflated views to it.
   */
  @NonNull
  public static ListGoodsDetails2HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsDetails2HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListGoodsDetails2HeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_goods_details2_head, root, attachToRoot, component);
  }

  /**
   * The view must come from list_goods_details2_head, because the result is cast to this type.
   */
  public static ListGoodsDetails2HeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsDetails2HeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsDetails2HeadBinding)bind(component, view, R.layout.list_goods_details2_head);
  }
}
