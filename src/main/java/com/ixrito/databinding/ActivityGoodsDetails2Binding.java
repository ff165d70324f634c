/*
 * Gives typed access to the views of the activity_goods_details2 layout and to five nullable
 * Boolean variables that drive it. The static inflate methods build
 * R.layout.activity_goods_details2 through ViewDataBinding, and bind attaches to a view tree that
 * is already inflated. The setters are abstract, and ActivityGoodsDetails2BindingImpl implements
 * them: each one stores its value in the matching m-field and schedules a rebind. The getters here
 * only read those fields back. The constructor assigns every view field once, and the fields never
 * change afterwards.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.view.MaxHeightRecyclerView;

public abstract class ActivityGoodsDetails2Binding extends ViewDataBinding {
  @NonNull
  public final TextView addGood;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView clearShoppingCar;

  @NonNull
  public final CardView goodAction;

  @NonNull
  public final ImageView goodsDetailBack;

  @NonNull
  public final CardView goodsDetailBottom;

  @NonNull
  public final TextView goodsDetailDissolve;

  @NonNull
  public final View goodsDetailDissolvePlaceholder;

  @NonNull
  public final TextView goodsDetailNotify;

  @NonNull
  public final View goodsDetailNotifyPlaceholder;

  @NonNull
  public final TextView goodsDetailPayment;

  @NonNull
  public final View goodsDetailPaymentPlaceholder;

  @NonNull
  public final TextView goodsDetailProcess;

  @NonNull
  public final View goodsDetailProcessPlaceholder;

  @NonNull
  public final TextView goodsDetailTitle;

  @NonNull
  public final TextView lineUp;

  @NonNull
  public final RecyclerView rcGoodsDetail;

  @NonNull
  public final MaxHeightRecyclerView rvShopCar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView shopCar;

  @NonNull
  public final CardView shopCard;

  @NonNull
  public final TextView shopNum;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView totalPrice;

  @Bindable
  protected Boolean mIsAdmin;

  @Bindable
  protected Boolean mShouldShowProcess;

  @Bindable
  protected Boolean mShouldShowDissolve;

  @Bindable
  protected Boolean mShouldShowNotify;

  @Bindable
  protected Boolean mShouldShowEdit;

  /**
   * The subclass passes in the views it pulls from its bindings array, in exactly this parameter
   * order. Several neighbouring parameters share a type (TextView, View), so swapping two of them
   * would still compile but would wire up the wrong view. _localFieldCount goes to ViewDataBinding
   * as the number of observed local fields.
   */
  protected ActivityGoodsDetails2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addGood, View bg, TextView clearShoppingCar, CardView goodAction,
      ImageView goodsDetailBack, CardView goodsDetailBottom, TextView goodsDetailDissolve,
      View goodsDetailDissolvePlaceholder, TextView goodsDetailNotify,
      View goodsDetailNotifyPlaceholder, TextView goodsDetailPayment,
      View goodsDetailPaymentPlaceholder, TextView goodsDetailProcess,
      View goodsDetailProcessPlaceholder, TextView goodsDetailTitle, TextView lineUp,
      RecyclerView rcGoodsDetail, MaxHeightRecyclerView rvShopCar, ImageView share,
      ImageView shopCar, CardView shopCard, TextView shopNum, TextView submit, TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGood = addGood;
    this.bg = bg;
    this.clearShoppingCar = clearShoppingCar;
    this.goodAction = goodAction;
    this.goodsDetailBack = goodsDetailBack;
    this.goodsDetailBottom = goodsDetailBottom;
    this.goodsDetailDissolve = goodsDetailDissolve;
    this.goodsDetailDissolvePlaceholder = goodsDetailDissolvePlaceholder;
    this.goodsDetailNotify = goodsDetailNotify;
    this.goodsDetailNotifyPlaceholder = goodsDetailNotifyPlaceholder;
    this.goodsDetailPayment = goodsDetailPayment;
    this.goodsDetailPaymentPlaceholder = goodsDetailPaymentPlaceholder;
    this.goodsDetailProcess = goodsDetailProcess;
    this.goodsDetailProcessPlaceholder = goodsDetailProcessPlaceholder;
    this.goodsDetailTitle = goodsDetailTitle;
    this.lineUp = lineUp;
    this.rcGoodsDetail = rcGoodsDetail;
    this.rvShopCar = rvShopCar;
    this.share = share;
    this.shopCar = shopCar;
    this.shopCard = shopCard;
    this.shopNum = shopNum;
    this.submit = submit;
    this.totalPrice = totalPrice;
  }

  /**
   * The subclass setter also sets the isAdmin dirty bit and requests a rebind. Changing this value
   * therefore recomputes all four admin-gated visibility groups.
   */
  public abstract void setIsAdmin(@Nullable Boolean IsAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  /**
   * Drives goodsDetailProcess and its placeholder together, and only while isAdmin is true. The
   * dissolve, notify and edit flags below follow the same rule for their own views.
   */
  public abstract void setShouldShowProcess(@Nullable Boolean ShouldShowProcess);

  @Nullable
  public Boolean getShouldShowProcess() {
    return mShouldShowProcess;
  }

  public abstract void setShouldShowDissolve(@Nullable Boolean ShouldShowDissolve);

  @Nullable
  public Boolean getShouldShowDissolve() {
    return mShouldShowDissolve;
  }

  public abstract void setShouldShowNotify(@Nullable Boolean ShouldShowNotify);

  @Nullable
  public Boolean getShouldShowNotify() {
    return mShouldShowNotify;
  }

  /**
   * Drives the goodAction card, which is the only gated view that has no placeholder.
   */
  public abstract void setShouldShowEdit(@Nullable Boolean ShouldShowEdit);

  @Nullable
  public Boolean getShouldShowEdit() {
    return mShouldShowEdit;
  }

  @NonNull
  public static ActivityGoodsDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true, and returns the
    // binding for the top view.
    return ViewDataBinding.<ActivityGoodsDetails2Binding>inflateInternal(inflater, R.layout.activity_goods_details2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityGoodsDetails2Binding>inflateInternal(inflater, R.layout.activity_goods_details2, null, false, component);
  }

  public static ActivityGoodsDetails2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetails2Binding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate anything: view must be the root of an activity_goods_details2 inflation, or
    // the cast fails.
    return (ActivityGoodsDetails2Binding)bind(component, view, R.layout.activity_goods_details2);
  }
}
