/*
 * Holds the views of the activity_goods_hybrid2 layout together with an isAdmin value whose setter
 * a subclass supplies. Callers get an instance from the static inflate or bind methods. Each of
 * these resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_goods_hybrid2 layout id, so the object returned is the subclass the binding runtime
 * creates for that layout. After creation, setIsAdmin stores the flag and schedules a rebind, and
 * getIsAdmin reads it back.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

public abstract class ActivityGoodsHybrid2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView collectMoney;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dissolve;

  @NonNull
  public final TextView download;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TabItem tabItemPayment;

  @NonNull
  public final TabItem tabItemRank;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Last value passed to setIsAdmin; it stays null until a caller sets it, and getIsAdmin returns
   * it unchanged, null included.
   */
  @Bindable
  protected Boolean mIsAdmin;

  /**
   * Takes views the subclass has already located and stores each one in the public field of the
   * same name. The binding component, root and local field count go to ViewDataBinding unchanged.
   */
  protected ActivityGoodsHybrid2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView collectMoney, FrameLayout container, TextView dissolve,
      TextView download, CircularProgressIndicator progress, TabItem tabItemPayment,
      TabItem tabItemRank, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.collectMoney = collectMoney;
    this.container = container;
    this.dissolve = dissolve;
    this.download = download;
    this.progress = progress;
    this.tabItemPayment = tabItemPayment;
    this.tabItemRank = tabItemRank;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  @NonNull
  public static ActivityGoodsHybrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so callers need not pass a component, while
    // still choosing the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsHybrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_hybrid2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsHybrid2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsHybrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_hybrid2, null, false, component);
  }

  public static ActivityGoodsHybrid2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsHybrid2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_goods_hybrid2; the cast relies
    // on the view coming from that layout.
    return (ActivityGoodsHybrid2Binding)bind(component, view, R.layout.activity_goods_hybrid2);
  }
}
