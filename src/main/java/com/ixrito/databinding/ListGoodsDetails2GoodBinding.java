/*
 * Holds typed references to every view of the list_goods_details2_good layout, plus one bindable
 * admin flag. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory ends in inflateInternal or bind with the layout id, so
 * the object returned is the binding class the data binding library registers for that layout,
 * cast to this type; here that class is ListGoodsDetails2GoodBindingImpl. Callers set the flag
 * through setIsAdmin, which the subclass turns into a scheduled rebind that shows or hides
 * editPrice.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;
import com.ixrito.app.view.EditView;

/**
 * Every view field is final and is assigned once in the constructor, so it keeps pointing at the
 * view found when the binding was created and can never be swapped for a view of another
 * inflation.
 */
public abstract class ListGoodsDetails2GoodBinding extends ViewDataBinding {
  @NonNull
  public final TextView aomaForce;

  @NonNull
  public final TextView aomaForceTitle;

  @NonNull
  public final TextView cancelTime;

  @NonNull
  public final TextView cancelTimeTitle;

  @NonNull
  public final TextView changeImage;

  @NonNull
  public final TextView chepai;

  @NonNull
  public final TextView chepaiTitle;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditView editJun;

  @NonNull
  public final EditView editMom;

  /**
   * editPrice is the only view whose state the subclass changes: its visibility follows mIsAdmin
   * each time the bindings run.
   */
  @NonNull
  public final EditView editPrice;

  @NonNull
  public final EditView editSet;

  @NonNull
  public final EditView editTime;

  @NonNull
  public final TextView fenshi;

  @NonNull
  public final TextView fenshiTitle;

  @NonNull
  public final TextView goodsDetails;

  @NonNull
  public final TextView goodsDetails2;

  @NonNull
  public final Group groupEdit;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView issuer;

  @NonNull
  public final TextView jun1;

  @NonNull
  public final TextView jun1Title;

  @NonNull
  public final TextView jun2;

  @NonNull
  public final TextView jun2Title;

  @NonNull
  public final TextView junTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView lineUp;

  @NonNull
  public final TextView maProtection;

  @NonNull
  public final TextView maProtectionDuration;

  @NonNull
  public final TextView maProtectionDurationTitle;

  @NonNull
  public final TextView maProtectionTitle;

  @NonNull
  public final TextView momTitle;

  @NonNull
  public final TextView more;

  @NonNull
  public final ShapeableImageView pic;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qinma;

  @NonNull
  public final TextView qinmaTitle;

  @NonNull
  public final TextView rankTime;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView work;

  @Bindable
  protected Boolean mIsAdmin;

  /**
   * Parameters follow the fields in alphabetical order rather than layout order, from aomaForce
   * first to work last. The subclass must pass its views in exactly this order or views land in
   * the wrong fields. _localFieldCount is the number of observable fields the binding tracks and
   * goes straight to ViewDataBinding.
   */
  protected ListGoodsDetails2GoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aomaForce, TextView aomaForceTitle, TextView cancelTime, TextView cancelTimeTitle,
      TextView changeImage, TextView chepai, TextView chepaiTitle, TextView desc, EditView editJun,
      EditView editMom, EditView editPrice, EditView editSet, EditView editTime, TextView fenshi,
      TextView fenshiTitle, TextView goodsDetails, TextView goodsDetails2, Group groupEdit,
      ShapeableImageView image, TextView issuer, TextView jun1, TextView jun1Title, TextView jun2,
      TextView jun2Title, TextView junTitle, View line1, View line2, TextView lineUp,
      TextView maProtection, TextView maProtectionDuration, TextView maProtectionDurationTitle,
      TextView maProtectionTitle, TextView momTitle, TextView more, ShapeableImageView pic,
      TextView price, TextView qinma, TextView qinmaTitle, TextView rankTime, TextView set,
      TextView setTitle, TextView startTime, TextView startTimeTitle, TextView timeTitle,
      TextView title, TextView type, TextView work) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aomaForce = aomaForce;
    this.aomaForceTitle = aomaForceTitle;
    this.cancelTime = cancelTime;
    this.cancelTimeTitle = cancelTimeTitle;
    this.changeImage = changeImage;
    this.chepai = chepai;
    this.chepaiTitle = chepaiTitle;
    this.desc = desc;
    this.editJun = editJun;
    this.editMom = editMom;
    this.editPrice = editPrice;
    this.editSet = editSet;
    this.editTime = editTime;
    this.fenshi = fenshi;
    this.fenshiTitle = fenshiTitle;
    this.goodsDetails = goodsDetails;
    this.goodsDetails2 = goodsDetails2;
    this.groupEdit = groupEdit;
    this.image = image;
    this.issuer = issuer;
    this.jun1 = jun1;
    this.jun1Title = jun1Title;
    this.jun2 = jun2;
    this.jun2Title = jun2Title;
    this.junTitle = junTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.lineUp = lineUp;
    this.maProtection = maProtection;
    this.maProtectionDuration = maProtectionDuration;
    this.maProtectionDurationTitle = maProtectionDurationTitle;
    this.maProtectionTitle = maProtectionTitle;
    this.momTitle = momTitle;
    this.more = more;
    this.pic = pic;
    this.price = price;
    this.qinma = qinma;
    this.qinmaTitle = qinmaTitle;
    this.rankTime = rankTime;
    this.set = set;
    this.setTitle = setTitle;
    this.startTime = startTime;
    this.startTimeTitle = startTimeTitle;
    this.timeTitle = timeTitle;
    this.title = title;
    this.type = type;
    this.work = work;
  }

  /**
   * Abstract so the subclass can both store the value and schedule a rebind; writing mIsAdmin
   * directly would skip the rebind and leave editPrice unchanged.
   */
  public abstract void setIsAdmin(@Nullable Boolean IsAdmin);

  /**
   * Returns the last value passed to setIsAdmin, possibly null; a null value is unboxed as false
   * when the bindings run, which hides editPrice.
   */
  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself; it uses the component DataBindingUtil currently holds as default.
   */
  @NonNull
  public static ListGoodsDetails2GoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsDetails2GoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only because inflateInternal is given this class's own layout id.
    return (ListGoodsDetails2GoodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_goods_details2_good, null, false, component);
  }

  /**
   * A non-null root only supplies layout params when attachToRoot is false; when it is true the
   * inflated views are also added to root.
   */
  @NonNull
  public static ListGoodsDetails2GoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodsDetails2GoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListGoodsDetails2GoodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_goods_details2_good, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from list_goods_details2_good; the default component is
   * reused.
   */
  public static ListGoodsDetails2GoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsDetails2GoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, which throws
    // ClassCastException if the binding produced is of another type.
    return (ListGoodsDetails2GoodBinding)bind(component, view, R.layout.list_goods_details2_good);
  }
}
