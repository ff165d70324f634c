/*
 * Exposes the fifteen views of the list_goods_publish2_head layout as public final fields. These
 * include two AppCompatEditTexts (etDesc and etTitle), a RadioGroup with two RadioButtons, the
 * app's own MyLinearLayout and UploadImageView, and several title and note text views. The static
 * factories inflate that layout or bind a view already built from it. Each shorter overload
 * supplies the default component and delegates to a deprecated one, which passes the fixed layout
 * id to the base-class helpers.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.MyLinearLayout;
import com.ixrito.app.tools.UploadImageView;

public abstract class ListGoodsPublish2HeadBinding extends ViewDataBinding {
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
  public final RadioButton rbOfficial;

  @NonNull
  public final RadioButton rbUnOfficial;

  @NonNull
  public final RadioGroup rgSource;

  @NonNull
  public final TextView sourceNote;

  @NonNull
  public final AppCompatTextView sourceTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView work;

  @NonNull
  public final TextView workNote;

  @NonNull
  public final AppCompatTextView workTitle;

  /**
   * Views are passed in alphabetical field order. Types repeat (five AppCompatTextViews, three
   * TextViews, two AppCompatEditTexts, two RadioButtons), so a shifted argument would compile and
   * silently put a view in the wrong field.
   */
  protected ListGoodsPublish2HeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etDesc, AppCompatEditText etTitle,
      MyLinearLayout headRoot, UploadImageView mainPic, AppCompatTextView mainPicTitle,
      RadioButton rbOfficial, RadioButton rbUnOfficial, RadioGroup rgSource, TextView sourceNote,
      AppCompatTextView sourceTitle, AppCompatTextView tvDesc, AppCompatTextView tvTitle,
      TextView work, TextView workNote, AppCompatTextView workTitle) {
    // The base class is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.headRoot = headRoot;
    this.mainPic = mainPic;
    this.mainPicTitle = mainPicTitle;
    this.rbOfficial = rbOfficial;
    this.rbUnOfficial = rbUnOfficial;
    this.rgSource = rgSource;
    this.sourceNote = sourceNote;
    this.sourceTitle = sourceTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.work = work;
    this.workNote = workNote;
    this.workTitle = workTitle;
  }

  @NonNull
  public static ListGoodsPublish2HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component; when attachToParent is true, the head view is attached to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPublish2HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to list_goods_publish2_head, so this overload cannot inflate any
    // other layout.
    return ViewDataBinding.<ListGoodsPublish2HeadBinding>inflateInternal(inflater, R.layout.list_goods_publish2_head, parent, attachToParent, component);
  }

  @NonNull
  public static ListGoodsPublish2HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must insert the head view
    // into a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPublish2HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGoodsPublish2HeadBinding>inflateInternal(inflater, R.layout.list_goods_publish2_head, null, false, component);
  }

  public static ListGoodsPublish2HeadBinding bind(@NonNull View view) {
    // The view must have been inflated from list_goods_publish2_head, because the binding is
    // looked up by that layout id and cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPublish2HeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodsPublish2HeadBinding)bind(component, view, R.layout.list_goods_publish2_head);
  }
}
