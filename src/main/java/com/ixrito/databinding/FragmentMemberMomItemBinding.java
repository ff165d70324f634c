/*
 * Gives typed access to the views of the fragment_member_mom_item layout: a FrameLayout with an
 * ImageView and a TextView, plus a RecyclerView. Callers get an instance from one of the static
 * inflate overloads or from bind on a view already inflated from this layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and every path ends in
 * ViewDataBinding, which creates the concrete binding and fills the final view fields through the
 * protected constructor.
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

public abstract class FragmentMemberMomItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView memberHeadMa;

  /**
   * Subclasses pass in the views they found in the inflated tree; each field is set once here and
   * never reassigned, so the references stay tied to this one inflation.
   */
  protected FragmentMemberMomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyContainer, ImageView emptyIv, TextView emptyTv,
      RecyclerView memberHeadMa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.memberHeadMa = memberHeadMa;
  }

  @NonNull
  public static FragmentMemberMomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberMomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberMomItemBinding>inflateInternal(inflater, R.layout.fragment_member_mom_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberMomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberMomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberMomItemBinding>inflateInternal(inflater, R.layout.fragment_member_mom_item, null, false, component);
  }

  public static FragmentMemberMomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberMomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberMomItemBinding)bind(component, view, R.layout.fragment_member_mom_item);
  }
}
