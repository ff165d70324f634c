/*
 * Declares the binding type for the activity_daye_setting layout. Twelve final fields hold the
 * layout's ItemSwitchView rows, note texts, title and back image, each set once in the
 * constructor. Static inflate and bind methods create a binding from the layout or attach one to
 * an inflated view. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one.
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

import com.ixrito.R;
import com.ixrito.app.tools.ItemSwitchView;

public abstract class ActivityDayeSettingBinding extends ViewDataBinding {
  @NonNull
  public final ItemSwitchView aojian;

  @NonNull
  public final TextView aojianNote;

  @NonNull
  public final ItemSwitchView dayeAuth;

  @NonNull
  public final ImageView dayeBack;

  @NonNull
  public final TextView dayeNote;

  @NonNull
  public final ItemSwitchView dayePrice;

  @NonNull
  public final ItemSwitchView dayeRank;

  @NonNull
  public final TextView dayeTitle;

  @NonNull
  public final TextView priceNote;

  @NonNull
  public final TextView rankNote;

  @NonNull
  public final ItemSwitchView share;

  @NonNull
  public final TextView shareNote;

  protected ActivityDayeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSwitchView aojian, TextView aojianNote, ItemSwitchView dayeAuth, ImageView dayeBack,
      TextView dayeNote, ItemSwitchView dayePrice, ItemSwitchView dayeRank, TextView dayeTitle,
      TextView priceNote, TextView rankNote, ItemSwitchView share, TextView shareNote) {
    // _localFieldCount tells the base class how many observable objects the subclass tracks; the
    // views are then stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.aojian = aojian;
    this.aojianNote = aojianNote;
    this.dayeAuth = dayeAuth;
    this.dayeBack = dayeBack;
    this.dayeNote = dayeNote;
    this.dayePrice = dayePrice;
    this.dayeRank = dayeRank;
    this.dayeTitle = dayeTitle;
    this.priceNote = priceNote;
    this.rankNote = rankNote;
    this.share = share;
    this.shareNote = shareNote;
  }

  @NonNull
  public static ActivityDayeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it. When attachToRoot is
    // false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityDayeSettingBinding>inflateInternal(inflater, R.layout.activity_daye_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDayeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityDayeSettingBinding>inflateInternal(inflater, R.layout.activity_daye_setting, null, false, component);
  }

  public static ActivityDayeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view, passing this layout's id. The cast relies on the view having
    // come from activity_daye_setting.
    return (ActivityDayeSettingBinding)bind(component, view, R.layout.activity_daye_setting);
  }
}
