/*
 * Typed view holder for the activity_collect_money layout, exposing a back image, the root
 * ConstraintLayout, a RecyclerView named rvCollectMoney and a title. Inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and bind overloads wrap an existing view. Either
 * way the base class produces the subclass that calls the protected constructor with the located
 * views. Overloads with no component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class ActivityCollectMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvCollectMoney;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given. _localFieldCount goes to the base class, which sizes its observable
   * tracking from it.
   */
  protected ActivityCollectMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout container, RecyclerView rvCollectMoney, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.rvCollectMoney = rvCollectMoney;
    this.title = title;
  }

  @NonNull
  public static ActivityCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot decides whether the inflated tree is added to
    // root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectMoneyBinding>inflateInternal(inflater, R.layout.activity_collect_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectMoneyBinding>inflateInternal(inflater, R.layout.activity_collect_money, null, false, component);
  }

  public static ActivityCollectMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class builds the subclass registered for activity_collect_money.
    return (ActivityCollectMoneyBinding)bind(component, view, R.layout.activity_collect_money);
  }
}
