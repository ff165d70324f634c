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

import com.ixrito.R;

public abstract class ListMessageImageRightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat imageRightContainer;

  @NonNull
  public final TextView imageRightContent;

  @NonNull
  public final TextView imageRightDate;

  @NonNull
  public final ImageView imageRightImage;

  /**
   * The base constructor runs first because ViewDataBinding must record the root before the child
   * references are kept.
   */
  protected ListMessageImageRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat imageRightContainer, TextView imageRightContent, TextView imageRightDate,
      ImageView imageRightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRightContainer = imageRightContainer;
    this.imageRightContent = imageRightContent;
    this.imageRightDate = imageRightDate;
    this.imageRightImage = imageRightImage;
  }

  @NonNull
  public static ListMessageImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged; attaching with a non-null root adds the
    // inflated view to that parent immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMessageImageRightBinding>inflateInternal(inflater, R.layout.list_message_image_right, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag leave the returned view detached and without
    // parent-derived layout params.
    return ViewDataBinding.<ListMessageImageRightBinding>inflateInternal(inflater, R.layout.list_message_image_right, null, false, component);
  }

  public static ListMessageImageRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageImageRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the existing view's binding for list_message_image_right; the cast assumes the view
    // was inflated from that layout.
    return (ListMessageImageRightBinding)bind(component, view, R.layout.list_message_image_right);
  }
}
