/*
 * Gives typed access to every view with an id in the list_goods_publish_item layout, so callers
 * reach its text fields, radio groups, lists and item views without view lookups. The static
 * inflate methods build a new view tree from R.layout.list_goods_publish_item, and bind wraps a
 * tree already inflated from it. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() on, so every path ends in ViewDataBinding with this layout
 * id. The constructor only stores the views it receives in the final fields, so the fields are
 * fixed for the life of the binding.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.ItemRadioGroupView;
import com.ixrito.app.tools.ItemView;
import com.ixrito.app.tools.MyLinearLayout;
import com.ixrito.app.tools.UploadImageView;

public abstract class ListGoodsPublishItemBinding extends ViewDataBinding {
  @NonNull
  public final ItemRadioGroupView aomaForce;

  @NonNull
  public final ItemView cancelTime;

  @NonNull
  public final ImageView del;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ItemView fenshi;

  @NonNull
  public final FrameLayout flGroupType;

  @NonNull
  public final UploadImageView image;

  @NonNull
  public final AppCompatTextView imageTitle;

  /**
   * Root view of the layout, which holds all the other views below.
   */
  @NonNull
  public final MyLinearLayout itemRoot;

  @NonNull
  public final ItemRadioGroupView jun1;

  @NonNull
  public final ItemRadioGroupView jun2;

  @NonNull
  public final ItemRadioGroupView maProtection;

  @NonNull
  public final ItemView maProtectionDuration;

  @NonNull
  public final ItemView qinma;

  @NonNull
  public final RadioButton rbOfficial;

  @NonNull
  public final RadioButton rbUnOfficial;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvChar;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final ItemRadioGroupView setChepai;

  @NonNull
  public final ItemView setNum;

  @NonNull
  public final ItemView startTime;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvGroupType;

  @NonNull
  public final AppCompatTextView tvGroupTypeName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Only subclasses call this, after they have resolved the views from the layout.
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. Each view argument
   * is stored unchanged in the field of the same name, so a caller must pass views in exactly this
   * parameter order.
   */
  protected ListGoodsPublishItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRadioGroupView aomaForce, ItemView cancelTime, ImageView del, AppCompatEditText etTitle,
      ItemView fenshi, FrameLayout flGroupType, UploadImageView image, AppCompatTextView imageTitle,
      MyLinearLayout itemRoot, ItemRadioGroupView jun1, ItemRadioGroupView jun2,
      ItemRadioGroupView maProtection, ItemView maProtectionDuration, ItemView qinma,
      RadioButton rbOfficial, RadioButton rbUnOfficial, RadioGroup rgType, RecyclerView rvChar,
      RecyclerView rvTag, ItemRadioGroupView setChepai, ItemView setNum, ItemView startTime,
      AppCompatTextView title, AppCompatTextView tvGroupType, AppCompatTextView tvGroupTypeName,
      TextView tvPrice, AppCompatTextView tvTag, AppCompatTextView tvTitle, AppCompatTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aomaForce = aomaForce;
    this.cancelTime = cancelTime;
    this.del = del;
    this.etTitle = etTitle;
    this.fenshi = fenshi;
    this.flGroupType = flGroupType;
    this.image = image;
    this.imageTitle = imageTitle;
    this.itemRoot = itemRoot;
    this.jun1 = jun1;
    this.jun2 = jun2;
    this.maProtection = maProtection;
    this.maProtectionDuration = maProtectionDuration;
    this.qinma = qinma;
    this.rbOfficial = rbOfficial;
    this.rbUnOfficial = rbUnOfficial;
    this.rgType = rgType;
    this.rvChar = rvChar;
    this.rvTag = rvTag;
    this.setChepai = setChepai;
    this.setNum = setNum;
    this.startTime = startTime;
    this.title = title;
    this.tvGroupType = tvGroupType;
    this.tvGroupTypeName = tvGroupTypeName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static ListGoodsPublishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPublishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root at once. When it is false, root, if
    // given, only supplies layout params for the inflated root.
    return ViewDataBinding.<ListGoodsPublishItemBinding>inflateInternal(inflater, R.layout.list_goods_publish_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsPublishItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the three-argument form, but with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsPublishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated root gets no layout params from a parent until a
    // caller adds it to one.
    return ViewDataBinding.<ListGoodsPublishItemBinding>inflateInternal(inflater, R.layout.list_goods_publish_item, null, false, component);
  }

  public static ListGoodsPublishItemBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPublishItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and view, and the cast narrows
    // its general return type to this class.
    return (ListGoodsPublishItemBinding)bind(component, view, R.layout.list_goods_publish_item);
  }
}
