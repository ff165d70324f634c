/*
 * Binds the list_work_character_item layout to a typed object exposing its image view and title
 * text view. Callers either inflate the layout through the static inflate overloads or attach to
 * an existing view with bind. Overloads without a component argument supply DataBindingUtil's
 * default component, which may be null, and delegate to the versions that accept one.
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

public abstract class ListWorkCharacterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cb;

  @NonNull
  public final TextView title;

  protected ListWorkCharacterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cb, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.title = title;
  }

  @NonNull
  public static ListWorkCharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWorkCharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot to the layout inflater, so a null root leaves the inflated
    // views without parent layout parameters.
    return ViewDataBinding.<ListWorkCharacterItemBinding>inflateInternal(inflater, R.layout.list_work_character_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListWorkCharacterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWorkCharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view where
    // it belongs.
    return ViewDataBinding.<ListWorkCharacterItemBinding>inflateInternal(inflater, R.layout.list_work_character_item, null, false, component);
  }

  public static ListWorkCharacterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWorkCharacterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from list_work_character_item, since the
    // binding returned is looked up for the layout id passed here.
    return (ListWorkCharacterItemBinding)bind(component, view, R.layout.list_work_character_item);
  }
}
