/*
 * Binds the dialog_lineup layout, which holds titled sections for type, role, a quantity counter
 * and other options, plus prices, a discount, a cart icon with a count, and action buttons. The
 * inflate overloads create the view tree with ViewDataBinding.inflateInternal, and bind wraps a
 * tree that already exists. Each overload without a component adds
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * All eighteen view references are final and are set only in the constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.ItemCounterView;
import com.ixrito.app.view.MaxHeightRecyclerView;

public abstract class DialogLineupBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCar;

  @NonNull
  public final TextView discount;

  @NonNull
  public final View line;

  @NonNull
  public final TextView lineup;

  /**
   * ItemCounterView is a project class, and only its type is known here. Read its state through
   * its own methods.
   */
  @NonNull
  public final ItemCounterView numCounter;

  @NonNull
  public final TextView numTitle;

  /**
   * other is declared as a plain RecyclerView, while role and type use MaxHeightRecyclerView. Only
   * role and type expose the subclass type without a cast.
   */
  @NonNull
  public final RecyclerView other;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final ImageView qa;

  /**
   * Because role and type are MaxHeightRecyclerView, any behavior specific to that class is
   * reachable straight from these fields.
   */
  @NonNull
  public final MaxHeightRecyclerView role;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final ImageView shopCar;

  @NonNull
  public final TextView shopNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaxHeightRecyclerView type;

  @NonNull
  public final TextView typeTitle;

  /**
   * There are eighteen view parameters in field-name order. Several adjacent ones share a type,
   * such as price and price2 or role and type, so swapped arguments would compile but point the
   * fields at the wrong views.
   */
  protected DialogLineupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCar, TextView discount, View line, TextView lineup, ItemCounterView numCounter,
      TextView numTitle, RecyclerView other, TextView otherTitle, TextView price, TextView price2,
      ImageView qa, MaxHeightRecyclerView role, TextView roleTitle, ImageView shopCar,
      TextView shopNum, TextView title, MaxHeightRecyclerView type, TextView typeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCar = addCar;
    this.discount = discount;
    this.line = line;
    this.lineup = lineup;
    this.numCounter = numCounter;
    this.numTitle = numTitle;
    this.other = other;
    this.otherTitle = otherTitle;
    this.price = price;
    this.price2 = price2;
    this.qa = qa;
    this.role = role;
    this.roleTitle = roleTitle;
    this.shopCar = shopCar;
    this.shopNum = shopNum;
    this.title = title;
    this.type = type;
    this.typeTitle = typeTitle;
  }

  @NonNull
  public static DialogLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.dialog_lineup. attachToRoot true adds the result
    // to root immediately.
    return ViewDataBinding.<DialogLineupBinding>inflateInternal(inflater, R.layout.dialog_lineup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller must place the returned root, for
    // example as a dialog's content.
    return ViewDataBinding.<DialogLineupBinding>inflateInternal(inflater, R.layout.dialog_lineup, null, false, component);
  }

  public static DialogLineupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLineupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_lineup layout, because the binding is found
    // by that id and cast to DialogLineupBinding.
    return (DialogLineupBinding)bind(component, view, R.layout.dialog_lineup);
  }
}
