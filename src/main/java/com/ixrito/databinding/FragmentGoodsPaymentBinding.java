/*
 * Typed view holder for the fragment_goods_payment layout. Its fields cover the fee and mail fee
 * text views, a downloadCsv text view, a progress indicator, a RecyclerView and a
 * SwipeRefreshLayout. Every inflate overload funnels into inflateInternal with
 * R.layout.fragment_goods_payment, and both bind overloads go through ViewDataBinding.bind, so the
 * data binding runtime decides which concrete class fills the fields. No variables are declared,
 * so the fields are the whole interface.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

/**
 * Binding for fragment_goods_payment.
 */
public abstract class FragmentGoodsPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadCsv;

  @NonNull
  public final TextView feeConfirm;

  @NonNull
  public final TextView feeTotal;

  @NonNull
  public final TextView mailFee;

  @NonNull
  public final TextView mailFeeMethod;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView rcPayment;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Each view arrives already cast. The fields are final, so they stay tied to one inflated
   * hierarchy for the binding's lifetime.
   */
  protected FragmentGoodsPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView downloadCsv, TextView feeConfirm, TextView feeTotal, TextView mailFee,
      TextView mailFeeMethod, CircularProgressIndicator progress, RecyclerView rcPayment,
      SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadCsv = downloadCsv;
    this.feeConfirm = feeConfirm;
    this.feeTotal = feeTotal;
    this.mailFee = mailFee;
    this.mailFeeMethod = mailFeeMethod;
    this.progress = progress;
    this.rcPayment = rcPayment;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentGoodsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated root is added to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsPaymentBinding>inflateInternal(inflater, R.layout.fragment_goods_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached and must be added by the
    // caller.
    return ViewDataBinding.<FragmentGoodsPaymentBinding>inflateInternal(inflater, R.layout.fragment_goods_payment, null, false, component);
  }

  public static FragmentGoodsPaymentBinding bind(@NonNull View view) {
    // Expects view to be the root of a fragment_goods_payment hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoodsPaymentBinding)bind(component, view, R.layout.fragment_goods_payment);
  }
}
