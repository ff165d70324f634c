/*
 * Holds references to the thirteen views of the activity_goods_status layout: labels, a back
 * image, a LinearLayoutCompat container, four FrameLayout sections, a RecyclerView and two
 * UploadImageView widgets. It declares no bindable variables, so a binding gives callers direct
 * typed access to these views and nothing more. The static inflate overloads call
 * ViewDataBinding.inflateInternal with the activity_goods_status layout id, and bind calls
 * ViewDataBinding.bind with the same id. Any overload that takes no component uses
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.UploadImageView;

public abstract class ActivityGoodsStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView edit;

  @NonNull
  public final FrameLayout frameLog;

  @NonNull
  public final FrameLayout frameOrder;

  @NonNull
  public final FrameLayout frameReveived;

  @NonNull
  public final FrameLayout frameStatus;

  @NonNull
  public final TextView ready;

  @NonNull
  public final RecyclerView rvSet;

  @NonNull
  public final TextView title;

  /**
   * Typed as the app's UploadImageView rather than a platform widget, so the view in the layout
   * must be of that class for the subclass cast to succeed.
   */
  @NonNull
  public final UploadImageView uploadOrder;

  @NonNull
  public final UploadImageView uploadReveived;

  /**
   * Assigns the thirteen views located by the subclass in parameter order; a parameter mixed up
   * with a neighbour of the same type, such as the four FrameLayout arguments, would compile and
   * go unnoticed.
   */
  protected ActivityGoodsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView back, LinearLayoutCompat container, TextView edit,
      FrameLayout frameLog, FrameLayout frameOrder, FrameLayout frameReveived,
      FrameLayout frameStatus, TextView ready, RecyclerView rvSet, TextView title,
      UploadImageView uploadOrder, UploadImageView uploadReveived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.container = container;
    this.edit = edit;
    this.frameLog = frameLog;
    this.frameOrder = frameOrder;
    this.frameReveived = frameReveived;
    this.frameStatus = frameStatus;
    this.ready = ready;
    this.rvSet = rvSet;
    this.title = title;
    this.uploadOrder = uploadOrder;
    this.uploadReveived = uploadReveived;
  }

  @NonNull
  public static ActivityGoodsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to the parent only when attachToRoot is true; otherwise the parent only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_status, null, false, component);
  }

  public static ActivityGoodsStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from activity_goods_status.
    return (ActivityGoodsStatusBinding)bind(component, view, R.layout.activity_goods_status);
  }
}
