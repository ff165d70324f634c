/*
 * Binds the dialog_full_image layout, which has download and upload text views and a
 * SubsamplingScaleImageView for the picture. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an already inflated view. Each short
 * overload adds DataBindingUtil.getDefaultComponent() and calls its deprecated counterpart.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixrito.R;

public abstract class DialogFullImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView download;

  @NonNull
  public final SubsamplingScaleImageView image;

  @NonNull
  public final TextView upload;

  /**
   * image is typed as SubsamplingScaleImageView, not ImageView, so callers can use that library's
   * own image-loading calls directly through this field.
   */
  protected DialogFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView download, SubsamplingScaleImageView image, TextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.image = image;
    this.upload = upload;
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths reach this call with R.layout.dialog_full_image. The root and
    // attachToRoot arguments decide whether the result is added to a parent right away.
    return ViewDataBinding.<DialogFullImageBinding>inflateInternal(inflater, R.layout.dialog_full_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFullImageBinding>inflateInternal(inflater, R.layout.dialog_full_image, null, false, component);
  }

  public static DialogFullImageBinding bind(@NonNull View view) {
    // The default component is used here. Use the deprecated overload only to pass a specific
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFullImageBinding)bind(component, view, R.layout.dialog_full_image);
  }
}
