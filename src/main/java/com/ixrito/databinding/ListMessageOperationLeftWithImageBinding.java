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

public abstract class ListMessageOperationLeftWithImageBinding extends ViewDataBinding {
  /**
   * Shares its name with the image field of the left image binding, but each binding class holds
   * its own reference to its own layout's view.
   */
  @NonNull
  public final ImageView imageLeftImage;

  @NonNull
  public final TextView operationLeftAccept;

  @NonNull
  public final LinearLayoutCompat operationLeftContainer;

  @NonNull
  public final TextView operationLeftContent;

  @NonNull
  public final LinearLayoutCompat operationLeftControl;

  @NonNull
  public final TextView operationLeftDate;

  @NonNull
  public final TextView operationLeftReject;

  /**
   * Seven child views are taken positionally after the three base-class arguments; any reordering
   * among the same-typed TextView or LinearLayoutCompat parameters compiles but misassigns the
   * fields.
   */
  protected ListMessageOperationLeftWithImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageLeftImage, TextView operationLeftAccept,
      LinearLayoutCompat operationLeftContainer, TextView operationLeftContent,
      LinearLayoutCompat operationLeftControl, TextView operationLeftDate,
      TextView operationLeftReject) {
    // Must run before the field assignments because a Java constructor has to call super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeftImage = imageLeftImage;
    this.operationLeftAccept = operationLeftAccept;
    this.operationLeftContainer = operationLeftContainer;
    this.operationLeftContent = operationLeftContent;
    this.operationLeftControl = operationLeftControl;
    this.operationLeftDate = operationLeftDate;
    this.operationLeftReject = operationLeftReject;
  }

  @NonNull
  public static ListMessageOperationLeftWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; the deprecated overload is
    // still the one path to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageOperationLeftWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMessageOperationLeftWithImageBinding>inflateInternal(inflater, R.layout.list_message_operation_left_with_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListMessageOperationLeftWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMessageOperationLeftWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view: the caller must add it to a parent, and the root's layout_*
    // attributes from XML are not applied.
    return ViewDataBinding.<ListMessageOperationLeftWithImageBinding>inflateInternal(inflater, R.layout.list_message_operation_left_with_image, null, false, component);
  }

  public static ListMessageOperationLeftWithImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMessageOperationLeftWithImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views whose binding was created for
    // list_message_operation_left_with_image.
    return (ListMessageOperationLeftWithImageBinding)bind(component, view, R.layout.list_message_operation_left_with_image);
  }
}
