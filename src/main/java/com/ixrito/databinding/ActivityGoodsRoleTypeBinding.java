/*
 * Holds references to five views of the activity_goods_role_type layout: a back image, a container
 * frame, a note label, a RecyclerView and a title. It has no bindable variables. Both inflate
 * paths call ViewDataBinding.inflateInternal with the activity_goods_role_type layout id, and bind
 * uses ViewDataBinding.bind with that id. Calls without a component substitute
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class ActivityGoodsRoleTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView note;

  @NonNull
  public final RecyclerView rvSet;

  @NonNull
  public final TextView title;

  /**
   * Copies the views found by the subclass into the public fields and passes the component, root
   * and local field count to ViewDataBinding.
   */
  protected ActivityGoodsRoleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout container, TextView note, RecyclerView rvSet, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.note = note;
    this.rvSet = rvSet;
    this.title = title;
  }

  @NonNull
  public static ActivityGoodsRoleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsRoleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is attached to only when attachToRoot is true; when it is false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_role_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsRoleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsRoleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_role_type, null, false, component);
  }

  public static ActivityGoodsRoleTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsRoleTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_goods_role_type.
    return (ActivityGoodsRoleTypeBinding)bind(component, view, R.layout.activity_goods_role_type);
  }
}
