/*
 * Holds typed references to the group manage layout's views: a back image, a title, two
 * ItemSwitchView instances and two ItemView instances, the last two types being the app's own
 * widgets from com.ixrito.app.tools. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_group_manage, and bind wraps a root
 * already inflated from that layout. The forms without a component argument supply
 * DataBindingUtil's default component, and the constructor only stores the views it is handed.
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
import com.ixrito.app.tools.ItemView;

public abstract class ActivityGroupManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ItemSwitchView noticeCancelMom;

  @NonNull
  public final ItemSwitchView noticeCancelRank;

  @NonNull
  public final ItemView setAdmin;

  @NonNull
  public final TextView title;

  @NonNull
  public final ItemView transAdmin;

  /**
   * The parameters run in alphabetical order. noticeCancelMom and noticeCancelRank share one type,
   * as do setAdmin and transAdmin, so passing either pair the wrong way round would compile and
   * silently swap the views.
   */
  protected ActivityGroupManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ItemSwitchView noticeCancelMom, ItemSwitchView noticeCancelRank,
      ItemView setAdmin, TextView title, ItemView transAdmin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.noticeCancelMom = noticeCancelMom;
    this.noticeCancelRank = noticeCancelRank;
    this.setAdmin = setAdmin;
    this.title = title;
    this.transAdmin = transAdmin;
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // the screen itself.
    return (ActivityGroupManageBinding) ViewDataBinding.<ActivityGroupManageBinding>inflateInternal(inflater, R.layout.activity_group_manage, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot true adds the inflated tree to root, but the binding still refers to the
    // layout's own top view.
    return (ActivityGroupManageBinding) ViewDataBinding.<ActivityGroupManageBinding>inflateInternal(inflater, R.layout.activity_group_manage, root, attachToRoot, _bindingComponent);
  }

  public static ActivityGroupManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupManageBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of a layout inflated from activity_group_manage, because the
    // lookup is keyed by that layout id and the result is cast to this type.
    return (ActivityGroupManageBinding) bind(_bindingComponent, view, R.layout.activity_group_manage);
  }
}
