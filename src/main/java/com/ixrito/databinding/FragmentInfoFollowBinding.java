/*
 * Offers typed access to the fragment_info_follow layout: an infoEmptyIv ImageView, an infoEmptyTv
 * TextView and a listGoods RecyclerView. Instances come from the inflate overloads, which build a
 * view tree from R.layout.fragment_info_follow, or from bind, which wraps an existing one. The
 * overloads without a component argument call their counterpart with
 * DataBindingUtil.getDefaultComponent(), so each path ends in ViewDataBinding with the same layout
 * id.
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

public abstract class FragmentInfoFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoEmptyIv;

  @NonNull
  public final TextView infoEmptyTv;

  @NonNull
  public final RecyclerView listGoods;

  /**
   * The field set matches FragmentInfoPersonalBinding except for its setting view, but the two are
   * separate types bound to different layouts.
   */
  protected FragmentInfoFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoEmptyIv, TextView infoEmptyTv, RecyclerView listGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoEmptyIv = infoEmptyIv;
    this.infoEmptyTv = infoEmptyTv;
    this.listGoods = listGoods;
  }

  @NonNull
  public static FragmentInfoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInfoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or the two-argument one below, and both name
    // R.layout.fragment_info_follow.
    return ViewDataBinding.<FragmentInfoFollowBinding>inflateInternal(inflater, R.layout.fragment_info_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInfoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoFollowBinding>inflateInternal(inflater, R.layout.fragment_info_follow, null, false, component);
  }

  @NonNull
  public static FragmentInfoFollowBinding bind(@NonNull View view) {
    // Supplies the default component; the view must already exist.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInfoFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id.
    return (FragmentInfoFollowBinding)bind(component, view, R.layout.fragment_info_follow);
  }
}
