/*
 * Holds typed references to the interest layout's views: a root ConstraintLayout named container,
 * an EditText, a RecyclerView, two ImageViews and several TextViews. The inflate overloads build
 * the layout from R.layout.activity_interest, and bind wraps a root that already exists. The forms
 * without a component argument forward with DataBindingUtil's default component.
 * ActivityInterestBindingImpl is the concrete form, which locates the views and passes them to
 * this constructor in its parameter order.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class ActivityInterestBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  /**
   * The root of the layout: ActivityInterestBindingImpl fills it from slot 0, so it is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView infoEmptyIv;

  @NonNull
  public final TextView infoEmptyTv;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  /**
   * The parameters run in alphabetical order, and confirm, infoEmptyTv, next, skip and title are
   * all TextViews. A caller that reorders them still compiles but binds the wrong views.
   */
  protected ActivityInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, ConstraintLayout container, ImageView infoEmptyIv, TextView infoEmptyTv,
      ImageView inputClear, TextView next, RecyclerView rvInterest, EditText searchInput,
      TextView skip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.container = container;
    this.infoEmptyIv = infoEmptyIv;
    this.infoEmptyTv = infoEmptyTv;
    this.inputClear = inputClear;
    this.next = next;
    this.rvInterest = rvInterest;
    this.searchInput = searchInput;
    this.skip = skip;
    this.title = title;
  }

  @NonNull
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent and attachToRoot false, the returned root is attached nowhere until the
    // caller places it, for example with setContentView.
    return (ActivityInterestBinding) ViewDataBinding.<ActivityInterestBinding>inflateInternal(inflater, R.layout.activity_interest, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Even when attachToRoot is true, the binding wraps the inflated layout's own top view, not
    // root.
    return (ActivityInterestBinding) ViewDataBinding.<ActivityInterestBinding>inflateInternal(inflater, R.layout.activity_interest, root, attachToRoot, _bindingComponent);
  }

  public static ActivityInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterestBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view should be the root of a layout inflated from activity_interest, because the lookup
    // uses this layout id and the cast expects this binding type.
    return (ActivityInterestBinding) bind(_bindingComponent, view, R.layout.activity_interest);
  }
}
