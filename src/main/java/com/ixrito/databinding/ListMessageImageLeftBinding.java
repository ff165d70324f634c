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

/**
 * The class is abstract, so instances come only from the static inflate and bind methods, never
 * from direct construction.
 */
public abstract class ListMessageImageLeftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat imageLeftContainer;

  @NonNull
  public final TextView imageLeftContent;

  @NonNull
  public final TextView imageLeftDate;

  @NonNull
  public final ImageView imageLeftImage;

  /**
   * Stores the four child views after the base class is set up; the order of the last four
   * arguments must match the field each is assigned to.
   */
  protected ListMessageImageLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat imageLeftContainer, TextView imageLeftContent, TextView imageLeftDate,
      ImageView imageLeftImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeftContainer = imageLeftContainer;
    this.imageLeftContent = imageLeftContent;
    this.imageLeftDate = imageLeftDate;
    this.imageLeftImage = imageLeftImage;
  }

  @NonNull
  public static ListMessageImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last registered with DataBindingUtil,
    // which may be null; the @Nullable component parameter accepts that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMessageImageLeftBinding>inflateInternal(inflater, R.layout.list_message_image_left, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller owns adding the returned root view
    // somewhere.
    return ViewDataBinding.<ListMessageImageLeftBinding>inflateInternal(inflater, R.layout.list_message_image_left, null, false, component);
  }

  public static ListMessageImageLeftBinding bind(@NonNull View view) {
    // The view must be the root of an inflated list_message_image_left layout for the cast in the
    // overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageImageLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListMessageImageLeftBinding)bind(component, view, R.layout.list_message_image_left);
  }
}
