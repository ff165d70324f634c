/*
 * Abstract binding for the activity_setting layout that holds nine of its views as public final
 * fields, among them three ItemView rows, an ItemSwitchView and the ConstraintLayout named
 * container. A concrete subclass resolves those views and hands them to the protected constructor,
 * which assigns them once the ViewDataBinding base is built. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.activity_setting, and bind wraps a tree already
 * inflated from that layout. DataBindingUtil.getDefaultComponent() is used when no component is
 * given.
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

import com.ixrito.R;
import com.ixrito.app.tools.ItemSwitchView;
import com.ixrito.app.tools.ItemView;

/**
 * Binding for activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ItemView about;

  @NonNull
  public final ItemView account;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ItemView cache;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ItemSwitchView customized;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in alphabetical field order, not layout order, and several share a type, so a
   * subclass must match them by position with care; _localFieldCount goes straight to the base.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView about, ItemView account, ImageView back, ItemView cache, ConstraintLayout container,
      ItemSwitchView customized, TextView logout, TextView textView3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.account = account;
    this.back = back;
    this.cache = cache;
    this.container = container;
    this.customized = customized;
    this.logout = logout;
    this.textView3 = textView3;
    this.title = title;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back unattached, so the caller
    // adds binding.getRoot() where it is needed.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding chosen by the layout id, and the result is cast to
    // this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
