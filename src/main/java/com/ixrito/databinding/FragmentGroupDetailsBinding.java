/*
 * Binds the fragment_group_details layout to typed fields: an ImageView named emptyIv, a TextView
 * named emptyTv, and the rvGroupDetails RecyclerView. The inflate overloads create a fresh view
 * tree from R.layout.fragment_group_details, while bind attaches to a tree that is already built.
 * In both paths, the variants without a component argument pass the default DataBindingUtil
 * component to the variant that takes it.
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

public abstract class FragmentGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView rvGroupDetails;

  /**
   * The parameters follow the field order emptyIv, emptyTv, rvGroupDetails, and each is assigned
   * to the final field of the same name.
   */
  protected FragmentGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIv, TextView emptyTv, RecyclerView rvGroupDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.rvGroupDetails = rvGroupDetails;
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one below are the only inflate paths that name the
    // layout. The others only add the default component.
    return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the result detached, so the caller must add the
    // returned root to a container.
    return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_details, null, false, component);
  }

  @NonNull
  public static FragmentGroupDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupDetailsBinding)bind(component, view, R.layout.fragment_group_details);
  }
}
