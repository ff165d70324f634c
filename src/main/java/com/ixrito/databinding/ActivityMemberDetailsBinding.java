/*
 * Gives typed, final access to the seven views of the activity_member_details layout and static
 * factories that yield a binding for it. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and delegate to deprecated overloads. Those hand
 * R.layout.activity_member_details to ViewDataBinding's helpers, whose concrete subclass supplies
 * the views to the protected constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class ActivityMemberDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView memberDetailsBack;

  @NonNull
  public final LinearLayoutCompat memberDetailsBottom;

  /**
   * A RecyclerView shows no items until a layout manager and adapter are set on it.
   */
  @NonNull
  public final RecyclerView memberDetailsRv;

  @NonNull
  public final TextView memberDetailsTitle;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  /**
   * Stores views exactly as passed; tvAction1 to tvAction3 share a type, so swapping their
   * arguments would compile and mis-wire them.
   */
  protected ActivityMemberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView memberDetailsBack, LinearLayoutCompat memberDetailsBottom,
      RecyclerView memberDetailsRv, TextView memberDetailsTitle, TextView tvAction1,
      TextView tvAction2, TextView tvAction3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberDetailsBack = memberDetailsBack;
    this.memberDetailsBottom = memberDetailsBottom;
    this.memberDetailsRv = memberDetailsRv;
    this.memberDetailsTitle = memberDetailsTitle;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent gives the root view the parent's layout params without
    // adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberDetailsBinding>inflateInternal(inflater, R.layout.activity_member_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and has no container layout params.
    return ViewDataBinding.<ActivityMemberDetailsBinding>inflateInternal(inflater, R.layout.activity_member_details, null, false, component);
  }

  @NonNull
  public static ActivityMemberDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view rather than inflating one; the base result is cast to this
    // type.
    return (ActivityMemberDetailsBinding)bind(component, view, R.layout.activity_member_details);
  }
}
