/*
 * Binds the list_group_details_item layout, holding references to a CardView, two ImageViews, a
 * ShapeableImageView, a RecyclerView and three TextViews. Inflate overloads create the view tree
 * from the layout id, while bind overloads wrap one already inflated. Component-free overloads
 * fetch DataBindingUtil's default component and hand it to deprecated overloads, which are the
 * only ones calling ViewDataBinding.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

/**
 * Abstract; callers receive the library-built instance for this layout from inflate or bind.
 */
public abstract class ListGroupDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView del;

  @NonNull
  public final CardView good;

  @NonNull
  public final ImageView image;

  /**
   * Declared as ShapeableImageView, the Material image view, so callers can reach its shape
   * features without a cast.
   */
  @NonNull
  public final ShapeableImageView owner;

  @NonNull
  public final TextView status;

  /**
   * Exposed as a plain RecyclerView; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final TextView title;

  /**
   * The superclass receives component, root and observed-field count before the eight child
   * references are stored; all are final, so they cannot be swapped later.
   */
  protected ListGroupDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, ImageView del, CardView good, ImageView image, ShapeableImageView owner,
      TextView status, RecyclerView tags, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.del = del;
    this.good = good;
    this.image = image;
    this.owner = owner;
    this.status = status;
    this.tags = tags;
    this.title = title;
  }

  @NonNull
  public static ListGroupDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; passing attachToRoot true adds the inflated view to root, false
   * uses root only for layout params.
   */
  @NonNull
  @Deprecated
  public static ListGroupDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGroupDetailsItemBinding>inflateInternal(inflater, R.layout.list_group_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGroupDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Example: inflate(inflater) arrives here with the default component and calls
   * inflateInternal(inflater, list_group_details_item, null, false, component).
   */
  @NonNull
  @Deprecated
  public static ListGroupDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGroupDetailsItemBinding>inflateInternal(inflater, R.layout.list_group_details_item, null, false, component);
  }

  public static ListGroupDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the ViewDataBinding for list_group_details_item to this class; expects view to come
   * from that layout.
   */
  @Deprecated
  public static ListGroupDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGroupDetailsItemBinding)bind(component, view, R.layout.list_group_details_item);
  }
}
