/*
 * Provides the del image and title text from the list_location_select_item layout through a typed
 * binding object. The constructor only records the two views; finding them is left to
 * ViewDataBinding's inflate and bind paths, which the static factories reach with this layout id
 * and either a given or the default data binding component.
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

public abstract class ListLocationSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView title;

  protected ListLocationSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView del, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.title = title;
  }

  @NonNull
  public static ListLocationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLocationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLocationSelectItemBinding>inflateInternal(inflater, R.layout.list_location_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListLocationSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout parameters until it is added to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLocationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListLocationSelectItemBinding>inflateInternal(inflater, R.layout.list_location_select_item, null, false, component);
  }

  public static ListLocationSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLocationSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so this narrowing cast is what gives callers
    // del and title.
    return (ListLocationSelectItemBinding)bind(component, view, R.layout.list_location_select_item);
  }
}
