/*
 * Holds typed references to the views of the list_goods_details2_rank layout and builds them,
 * either by inflating that layout or by attaching to a view already inflated from it. Callers get
 * an instance through the static inflate or bind methods, which fix the layout resource and fall
 * back to DataBindingUtil's default component. The subclass finds the views and hands them to the
 * protected constructor. No variables or setters are declared, so this type exposes only its seven
 * view fields and callers fill them directly.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListGoodsDetails2RankBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeableImageView pic;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * Each view argument is stored unchanged in its final field, and the arguments come in
   * alphabetical field order, which the subclass must follow when it passes its slots.
   */
  protected ListGoodsDetails2RankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, View line, ShapeableImageView pic, TextView price, ConstraintLayout root,
      TextView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.line = line;
    this.pic = pic;
    this.price = price;
    this.root = root;
    this.tag = tag;
    this.title = title;
  }

  @NonNull
  public static ListGoodsDetails2RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so plain callers need none; with attachToRoot true the new
    // tree is added to root, with false root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsDetails2RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGoodsDetails2RankBinding>inflateInternal(inflater, R.layout.list_goods_details2_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsDetails2RankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsDetails2RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<ListGoodsDetails2RankBinding>inflateInternal(inflater, R.layout.list_goods_details2_rank, null, false, component);
  }

  public static ListGoodsDetails2RankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsDetails2RankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class is built for the view, which is why
    // the cast to this type holds for views inflated from list_goods_details2_rank.
    return (ListGoodsDetails2RankBinding)bind(component, view, R.layout.list_goods_details2_rank);
  }
}
