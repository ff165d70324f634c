/*
 * Declares the seven view references of the list_goods_publish_head layout and the static ways to
 * obtain them. The views run from headRoot down to the main picture and the title and description
 * fields. inflate creates the layout fresh, and bind wraps an existing view of it. The forms
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * forms, which call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.MyLinearLayout;
import com.ixrito.app.tools.UploadImageView;

public abstract class ListGoodsPublishHeadBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null and is set once by the constructor from the mapped view tree.
   */
  @NonNull
  public final AppCompatEditText etDesc;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final MyLinearLayout headRoot;

  @NonNull
  public final UploadImageView mainPic;

  @NonNull
  public final AppCompatTextView mainPicTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are in alphabetical field-name order, so a subclass must cast its mapped slots into
   * this sequence rather than into layout order.
   */
  protected ListGoodsPublishHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etDesc, AppCompatEditText etTitle, MyLinearLayout headRoot,
      UploadImageView mainPic, AppCompatTextView mainPicTitle, AppCompatTextView tvDesc,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.headRoot = headRoot;
    this.mainPic = mainPic;
    this.mainPicTitle = mainPicTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListGoodsPublishHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsPublishHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ListGoodsPublishHeadBinding>inflateInternal(inflater, R.layout.list_goods_publish_head, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsPublishHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsPublishHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPublishHeadBinding>inflateInternal(inflater, R.layout.list_goods_publish_head, null, false, component);
  }

  public static ListGoodsPublishHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPublishHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from list_goods_publish_head; the cast
    // relies on the layout id choosing this class.
    return (ListGoodsPublishHeadBinding)bind(component, view, R.layout.list_goods_publish_head);
  }
}
