/*
 * Gives an activity typed access to the seven views of the activity_edit_my_info layout. No
 * bindable variables are declared, so the screen's code fills and reads these views itself. The
 * static inflate and bind overloads all reduce to library calls keyed by
 * R.layout.activity_edit_my_info. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent as the component.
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

import com.ixrito.R;
import com.ixrito.app.tools.ItemAvatarView;
import com.ixrito.app.tools.ItemView;

public abstract class ActivityEditMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ItemAvatarView editInfoAvatar;

  @NonNull
  public final ImageView editInfoBack;

  @NonNull
  public final ItemView editInfoName;

  @NonNull
  public final ItemView editInfoPhone;

  @NonNull
  public final ItemView editInfoQq;

  @NonNull
  public final TextView editInfoSave;

  @NonNull
  public final ItemView editInterest;

  /**
   * Stores the views resolved by the subclass; _localFieldCount is forwarded for observable-field
   * tracking, and the subclass passes 0.
   */
  protected ActivityEditMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAvatarView editInfoAvatar, ImageView editInfoBack, ItemView editInfoName,
      ItemView editInfoPhone, ItemView editInfoQq, TextView editInfoSave, ItemView editInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInfoAvatar = editInfoAvatar;
    this.editInfoBack = editInfoBack;
    this.editInfoName = editInfoName;
    this.editInfoPhone = editInfoPhone;
    this.editInfoQq = editInfoQq;
    this.editInfoSave = editInfoSave;
    this.editInterest = editInterest;
  }

  /**
   * Passes root and attachToRoot straight through to inflation; with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMyInfoBinding>inflateInternal(inflater, R.layout.activity_edit_my_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is returned unattached.
   */
  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMyInfoBinding>inflateInternal(inflater, R.layout.activity_edit_my_info, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the binding is resolved by
   * R.layout.activity_edit_my_info.
   */
  public static ActivityEditMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEditMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditMyInfoBinding)bind(component, view, R.layout.activity_edit_my_info);
  }
}
