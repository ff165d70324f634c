/*
 * Typed view holder for the activity_change_info layout, exposing six final views, one of them an
 * UploadImageView from the app's tools package. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind overloads attach to a view already inflated from the
 * same layout. In both paths the base class creates the concrete subclass, which hands the located
 * views to the protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.UploadImageView;

public abstract class ActivityChangeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeInfoBack;

  @NonNull
  public final ImageView changeInfoClear;

  @NonNull
  public final EditText changeInfoInput;

  @NonNull
  public final TextView changeInfoSave;

  @NonNull
  public final TextView changeInfoTitle;

  @NonNull
  public final UploadImageView upload;

  /**
   * Assigns the views handed up by the subclass without checking them. The base class keeps the
   * component, the root and the local field count.
   */
  protected ActivityChangeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changeInfoBack, ImageView changeInfoClear, EditText changeInfoInput,
      TextView changeInfoSave, TextView changeInfoTitle, UploadImageView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeInfoBack = changeInfoBack;
    this.changeInfoClear = changeInfoClear;
    this.changeInfoInput = changeInfoInput;
    this.changeInfoSave = changeInfoSave;
    this.changeInfoTitle = changeInfoTitle;
    this.upload = upload;
  }

  @NonNull
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the two-argument variant, and each pairs the call
    // with R.layout.activity_change_info so the returned type matches the inflated layout.
    return ViewDataBinding.<ActivityChangeInfoBinding>inflateInternal(inflater, R.layout.activity_change_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeInfoBinding>inflateInternal(inflater, R.layout.activity_change_info, null, false, component);
  }

  public static ActivityChangeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeInfoBinding)bind(component, view, R.layout.activity_change_info);
  }
}
