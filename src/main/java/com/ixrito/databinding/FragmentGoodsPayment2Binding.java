/*
 * Gives typed access to the fifteen views of the fragment_goods_payment2 layout. These are text
 * views for fees, titles, setting and confirm, plus a Group, a progress indicator, a RecyclerView
 * and a SwipeRefreshLayout. The static inflate and bind overloads all resolve to the same layout
 * resource and return the concrete binding chosen by the data binding runtime. The forms without a
 * component argument use DataBindingUtil.getDefaultComponent(). No variables are declared, so the
 * binding carries nothing beyond the view references.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

/**
 * Binding for fragment_goods_payment2.
 */
public abstract class FragmentGoodsPayment2Binding extends ViewDataBinding {
  @NonNull
  public final TextView discountFee;

  @NonNull
  public final TextView feeConfirm;

  @NonNull
  public final TextView feeTotal;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references in the
   * layout rather than a single view.
   */
  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final TextView mailFee;

  @NonNull
  public final TextView mailFeeMethod;

  @NonNull
  public final TextView mailFeeMethodUser;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView rcPayment;

  @NonNull
  public final TextView setting;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView titleDingjin;

  @NonNull
  public final TextView titleTuibu;

  @NonNull
  public final TextView titleUrge;

  @NonNull
  public final TextView titleWeikuan;

  /**
   * Parameters follow the field names in alphabetical order, not the order the views appear in the
   * layout. The subclass must therefore pick each argument by id rather than by position.
   */
  protected FragmentGoodsPayment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountFee, TextView feeConfirm, TextView feeTotal, Group groupDiscount,
      TextView mailFee, TextView mailFeeMethod, TextView mailFeeMethodUser,
      CircularProgressIndicator progress, RecyclerView rcPayment, TextView setting,
      SwipeRefreshLayout swipe, TextView titleDingjin, TextView titleTuibu, TextView titleUrge,
      TextView titleWeikuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountFee = discountFee;
    this.feeConfirm = feeConfirm;
    this.feeTotal = feeTotal;
    this.groupDiscount = groupDiscount;
    this.mailFee = mailFee;
    this.mailFeeMethod = mailFeeMethod;
    this.mailFeeMethodUser = mailFeeMethodUser;
    this.progress = progress;
    this.rcPayment = rcPayment;
    this.setting = setting;
    this.swipe = swipe;
    this.titleDingjin = titleDingjin;
    this.titleTuibu = titleTuibu;
    this.titleUrge = titleUrge;
    this.titleWeikuan = titleWeikuan;
  }

  @NonNull
  public static FragmentGoodsPayment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsPayment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This four-argument overload is where the parent and attach flag are applied; the other
    // inflate overloads only fill in defaults.
    return ViewDataBinding.<FragmentGoodsPayment2Binding>inflateInternal(inflater, R.layout.fragment_goods_payment2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsPayment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsPayment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and its XML
    // layout_* attributes are not yet applied.
    return ViewDataBinding.<FragmentGoodsPayment2Binding>inflateInternal(inflater, R.layout.fragment_goods_payment2, null, false, component);
  }

  public static FragmentGoodsPayment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsPayment2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only meaningful for a view that is the root of a fragment_goods_payment2 hierarchy; the
    // result is cast to this abstract type.
    return (FragmentGoodsPayment2Binding)bind(component, view, R.layout.fragment_goods_payment2);
  }
}
