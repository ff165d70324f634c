/*
 * Declares typed references to the views of the activity_about layout, plus the static ways to
 * obtain a binding. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. The subclass
 * ActivityAboutBindingImpl fills the final fields by passing the resolved views to the protected
 * constructor.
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
import com.ixrito.app.tools.ItemView;

/**
 * Binding for activity_about.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bSite;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ItemView groupPolicy;

  @NonNull
  public final ItemView info;

  @NonNull
  public final ItemView userPolicy;

  @NonNull
  public final ItemView userPrivacy;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView wbSite;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0
   * because this layout declares none.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bSite, ImageView back, ItemView groupPolicy, ItemView info, ItemView userPolicy,
      ItemView userPrivacy, TextView version, TextView wbSite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bSite = bSite;
    this.back = back;
    this.groupPolicy = groupPolicy;
    this.info = info;
    this.userPolicy = userPolicy;
    this.userPrivacy = userPrivacy;
    this.version = version;
    this.wbSite = wbSite;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for this view.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
