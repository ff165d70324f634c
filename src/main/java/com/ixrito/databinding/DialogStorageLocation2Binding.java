/*
 * Holds typed references to the views of the dialog_storage_location2 layout and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those deprecated overloads do the real work through ViewDataBinding.inflateInternal
 * or ViewDataBinding's bind, keyed by the layout resource. Every view field is final and is set
 * exactly once by the protected constructor, which the concrete subclass calls after it has
 * located each view.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;
import com.ixrito.app.tools.IndexBar;

public abstract class DialogStorageLocation2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bodyTop;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RelativeLayout dialogBody;

  @NonNull
  public final TabLayout dialogTab;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout dialogTop;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final EditText listMothersET;

  @NonNull
  public final ImageView listMothersSearchIcon;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and the subclass in this document passes
   * 0. The views are stored in parameter order, which runs alphabetically by field name. Callers
   * must therefore pass each located view in that exact position, because several parameters share
   * a type such as TextView or RelativeLayout.
   */
  protected DialogStorageLocation2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bodyTop, TextView cancel, TextView confirm, RelativeLayout dialogBody,
      TabLayout dialogTab, TextView dialogTitle, RelativeLayout dialogTop, IndexBar indexBar,
      EditText input, ImageView inputClear, EditText listMothersET, ImageView listMothersSearchIcon,
      RecyclerView rvSelect, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTop = bodyTop;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogBody = dialogBody;
    this.dialogTab = dialogTab;
    this.dialogTitle = dialogTitle;
    this.dialogTop = dialogTop;
    this.indexBar = indexBar;
    this.input = input;
    this.inputClear = inputClear;
    this.listMothersET = listMothersET;
    this.listMothersSearchIcon = listMothersSearchIcon;
    this.rvSelect = rvSelect;
    this.viewpager = viewpager;
  }

  /**
   * root may be null. When attachToRoot is true the inflated tree is added to root, following
   * LayoutInflater's usual attach rules.
   */
  @NonNull
  public static DialogStorageLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStorageLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding type to build.
    // The result is returned as this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_storage_location2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so nothing is attached and there is no parent from which to
   * derive the root view's layout parameters.
   */
  @NonNull
  public static DialogStorageLocation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStorageLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_storage_location2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_storage_location2 instead of inflating it
   * again.
   */
  public static DialogStorageLocation2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStorageLocation2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the general ViewDataBinding type.
    return (DialogStorageLocation2Binding)bind(component, view, R.layout.dialog_storage_location2);
  }
}
