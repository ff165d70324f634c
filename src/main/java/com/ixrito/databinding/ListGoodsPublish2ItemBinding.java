/*
 * Declares the typed view references of the list_goods_publish2_item layout and the static entry
 * points that produce them. The inflate overloads build the layout fresh, and bind wraps a view
 * already inflated from it. All of them end in ViewDataBinding's inflateInternal or bind with that
 * layout id, and the data binding runtime returns a generated subclass whose constructor fills
 * every field. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemEditView;
import com.ixrito.app.tools.ItemRadioGroupView;
import com.ixrito.app.tools.ItemView;
import com.ixrito.app.tools.MyLinearLayout;
import com.ixrito.app.tools.UploadImageView;

public abstract class ListGoodsPublish2ItemBinding extends ViewDataBinding {
  /**
   * Every view field below is final and non-null and is set once by the constructor. All of them
   * point into the same inflated view tree as the binding's root, itemRoot.
   */
  @NonNull
  public final ItemRadioGroupView aomaForce;

  @NonNull
  public final ImageView del;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ItemView fenshi;

  @NonNull
  public final UploadImageView image;

  @NonNull
  public final AppCompatTextView imageTitle;

  @NonNull
  public final MyLinearLayout itemRoot;

  @NonNull
  public final ItemRadioGroupView jun1;

  @NonNull
  public final ItemRadioGroupView jun2;

  @NonNull
  public final TextView junTitle;

  @NonNull
  public final ItemEditView limitAll;

  @NonNull
  public final ItemEditView limitRole;

  @NonNull
  public final TextView limitTitle;

  @NonNull
  public final ItemEditView limitType;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayoutCompat llSetMore;

  @NonNull
  public final ItemRadioGroupView maProtection;

  @NonNull
  public final ItemView maProtectionDuration;

  @NonNull
  public final TextView momProtectionTitle;

  @NonNull
  public final ItemView qinma;

  @NonNull
  public final ItemView set;

  @NonNull
  public final TextView setMore;

  @NonNull
  public final ItemRadioGroupView shiliangProtection;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceNote;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the fields' alphabetical name order, not the order the views appear in the
   * layout, so a subclass must cast its mapped slots into exactly this sequence. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ListGoodsPublish2ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemRadioGroupView aomaForce, ImageView del,
      AppCompatEditText etTitle, ItemView fenshi, UploadImageView image, AppCompatTextView imageTitle,
      MyLinearLayout itemRoot, ItemRadioGroupView jun1, ItemRadioGroupView jun2, TextView junTitle,
      ItemEditView limitAll, ItemEditView limitRole, TextView limitTitle, ItemEditView limitType,
      View line1, View line2, LinearLayoutCompat llSetMore, ItemRadioGroupView maProtection,
      ItemView maProtectionDuration, TextView momProtectionTitle, ItemView qinma, ItemView set,
      TextView setMore, ItemRadioGroupView shiliangProtection, AppCompatTextView title,
      AppCompatTextView tvPrice, AppCompatTextView tvPriceNote, AppCompatTextView tvPriceTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aomaForce = aomaForce;
    this.del = del;
    this.etTitle = etTitle;
    this.fenshi = fenshi;
    this.image = image;
    this.imageTitle = imageTitle;
    this.itemRoot = itemRoot;
    this.jun1 = jun1;
    this.jun2 = jun2;
    this.junTitle = junTitle;
    this.limitAll = limitAll;
    this.limitRole = limitRole;
    this.limitTitle = limitTitle;
    this.limitType = limitType;
    this.line1 = line1;
    this.line2 = line2;
    this.llSetMore = llSetMore;
    this.maProtection = maProtection;
    this.maProtectionDuration = maProtectionDuration;
    this.momProtectionTitle = momProtectionTitle;
    this.qinma = qinma;
    this.set = set;
    this.setMore = setMore;
    this.shiliangProtection = shiliangProtection;
    this.title = title;
    this.tvPrice = tvPrice;
    this.tvPriceNote = tvPriceNote;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListGoodsPublish2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsPublish2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. When attachToRoot is false, root still supplies layout
    // parameters, but the new view is not added to it.
    return ViewDataBinding.<ListGoodsPublish2ItemBinding>inflateInternal(inflater, R.layout.list_goods_publish2_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsPublish2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsPublish2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<ListGoodsPublish2ItemBinding>inflateInternal(inflater, R.layout.list_goods_publish2_item, null, false, component);
  }

  public static ListGoodsPublish2ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsPublish2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from list_goods_publish2_item; the cast
    // relies on that layout id selecting this binding class.
    return (ListGoodsPublish2ItemBinding)bind(component, view, R.layout.list_goods_publish2_item);
  }
}
