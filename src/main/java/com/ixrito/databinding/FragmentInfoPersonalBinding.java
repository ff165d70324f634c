/*
 * Maps the fragment_info_personal layout to four typed fields: the infoEmptyIv ImageView, the
 * infoEmptyTv TextView, the listGoods RecyclerView and a TextView named setting. Instances are
 * produced either by inflating R.layout.fragment_info_personal through an inflate overload or by
 * attaching to an existing tree through bind. Overloads lacking a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate. Only the deprecated overloads call
 * ViewDataBinding directly.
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

public abstract class FragmentInfoPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoEmptyIv;

  @NonNull
  public final TextView infoEmptyTv;

  @NonNull
  public final RecyclerView listGoods;

  @NonNull
  public final TextView setting;

  /**
   * Two parameters share the TextView type, so swapping infoEmptyTv and setting in a subclass call
   * would compile yet bind the wrong views.
   */
  protected FragmentInfoPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoEmptyIv, TextView infoEmptyTv, RecyclerView listGoods, TextView setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoEmptyIv = infoEmptyIv;
    this.infoEmptyTv = infoEmptyTv;
    this.listGoods = listGoods;
    this.setting = setting;
  }

  @NonNull
  public static FragmentInfoPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInfoPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoPersonalBinding>inflateInternal(inflater, R.layout.fragment_info_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInfoPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null parent and false attach leave the returned root outside any container until
    // the caller adds it.
    return ViewDataBinding.<FragmentInfoPersonalBinding>inflateInternal(inflater, R.layout.fragment_info_personal, null, false, component);
  }

  @NonNull
  public static FragmentInfoPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInfoPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the layout id produces to this type.
    return (FragmentInfoPersonalBinding)bind(component, view, R.layout.fragment_info_personal);
  }
}
