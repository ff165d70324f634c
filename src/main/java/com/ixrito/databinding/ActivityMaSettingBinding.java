/*
 * Exposes typed, final references to the views of the activity_ma_setting layout, including
 * ItemSwitchView and ItemCounterView widgets. It also provides static factories to inflate that
 * layout or wrap a view already inflated from it. Factories without a component argument fetch
 * DataBindingUtil's default component and delegate to deprecated overloads, which pass the layout
 * id to ViewDataBinding. ActivityMaSettingBindingImpl then finds the views and feeds them to the
 * protected constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemCounterView;
import com.ixrito.app.tools.ItemSwitchView;

public abstract class ActivityMaSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etShiliang;

  @NonNull
  public final LinearLayoutCompat llMa;

  @NonNull
  public final LinearLayoutCompat llShiliang;

  /**
   * maAoma, maQinma, maFenshi and maJianlou are ItemSwitchView fields; the last three each have a
   * matching ItemCounterView field, while maAoma has none.
   */
  @NonNull
  public final ItemSwitchView maAoma;

  @NonNull
  public final ImageView maBack;

  @NonNull
  public final ItemSwitchView maFenshi;

  @NonNull
  public final ItemCounterView maFenshiCounter;

  @NonNull
  public final ItemSwitchView maJianlou;

  @NonNull
  public final ItemCounterView maJianlouCounter;

  @NonNull
  public final ItemSwitchView maQinma;

  @NonNull
  public final ItemCounterView maQinmaCounter;

  @NonNull
  public final TextView maSave;

  @NonNull
  public final TextView maTitle;

  @NonNull
  public final TextView tvShiliang;

  @NonNull
  public final AppCompatTextView tvShiliangTitle;

  /**
   * Parameters follow alphabetical field order, not slot order: the Impl passes slot 15
   * (et_shiliang) first and slot 13 (tv_shiliang_title) last. Where neighbouring types match, as
   * with the three ItemCounterView arguments, reordering either side would swap views without a
   * compile error.
   */
  protected ActivityMaSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etShiliang, LinearLayoutCompat llMa, LinearLayoutCompat llShiliang,
      ItemSwitchView maAoma, ImageView maBack, ItemSwitchView maFenshi,
      ItemCounterView maFenshiCounter, ItemSwitchView maJianlou, ItemCounterView maJianlouCounter,
      ItemSwitchView maQinma, ItemCounterView maQinmaCounter, TextView maSave, TextView maTitle,
      TextView tvShiliang, AppCompatTextView tvShiliangTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etShiliang = etShiliang;
    this.llMa = llMa;
    this.llShiliang = llShiliang;
    this.maAoma = maAoma;
    this.maBack = maBack;
    this.maFenshi = maFenshi;
    this.maFenshiCounter = maFenshiCounter;
    this.maJianlou = maJianlou;
    this.maJianlouCounter = maJianlouCounter;
    this.maQinma = maQinma;
    this.maQinmaCounter = maQinmaCounter;
    this.maSave = maSave;
    this.maTitle = maTitle;
    this.tvShiliang = tvShiliang;
    this.tvShiliangTitle = tvShiliangTitle;
  }

  /**
   * Inflates against the optional parent; with attachToRoot false the parent only supplies layout
   * params and the view is not added.
   */
  @NonNull
  public static ActivityMaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged to inflateInternal together with the fixed
    // layout id.
    return ViewDataBinding.<ActivityMaSettingBinding>inflateInternal(inflater, R.layout.activity_ma_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached and without container
    // layout params.
    return ViewDataBinding.<ActivityMaSettingBinding>inflateInternal(inflater, R.layout.activity_ma_setting, null, false, component);
  }

  @NonNull
  public static ActivityMaSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_ma_setting tree; the base bind chooses
    // the binding by that layout id.
    return (ActivityMaSettingBinding)bind(component, view, R.layout.activity_ma_setting);
  }
}
