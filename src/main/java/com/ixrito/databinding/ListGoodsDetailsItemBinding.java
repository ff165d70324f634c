/*
 * Holds typed references to the twenty-five views of list_goods_details_item: eighteen TextViews,
 * the ImageViews image and imageView, the plain Views line1, line2 and view, the CardView
 * charactersCardView and the RecyclerView rcCharacters. It builds the binding by inflating that
 * layout or by attaching to a view already built from it. The static factories fix the layout
 * resource and default to DataBindingUtil's component, and a subclass finds the views and passes
 * them to the protected constructor. No variables or setters are declared, so callers fill every
 * view through these fields.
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

import com.ixrito.R;

public abstract class ListGoodsDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView aomaForce;

  @NonNull
  public final TextView cancelTime;

  @NonNull
  public final CardView charactersCardView;

  @NonNull
  public final TextView checkTable;

  @NonNull
  public final TextView counterDown;

  @NonNull
  public final TextView fenshi;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView issuer;

  @NonNull
  public final TextView jun1;

  @NonNull
  public final TextView jun2;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView maProtection;

  @NonNull
  public final TextView maProtectionDuration;

  @NonNull
  public final TextView notify;

  @NonNull
  public final TextView qinma;

  /**
   * Only the RecyclerView itself is exposed; nothing in this class sets its adapter or layout
   * manager, so the caller must before any items show.
   */
  @NonNull
  public final RecyclerView rcCharacters;

  @NonNull
  public final TextView rush;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTime2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final View view;

  @NonNull
  public final TextView work;

  /**
   * Parameters come in alphabetical field order and are stored unchanged; the subclass passes its
   * cast slots in this same order, so the order is part of the contract with it.
   */
  protected ListGoodsDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aomaForce, TextView cancelTime, CardView charactersCardView, TextView checkTable,
      TextView counterDown, TextView fenshi, ImageView image, ImageView imageView, TextView issuer,
      TextView jun1, TextView jun2, View line1, View line2, TextView maProtection,
      TextView maProtectionDuration, TextView notify, TextView qinma, RecyclerView rcCharacters,
      TextView rush, TextView startTime, TextView startTime2, TextView title, TextView type,
      View view, TextView work) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aomaForce = aomaForce;
    this.cancelTime = cancelTime;
    this.charactersCardView = charactersCardView;
    this.checkTable = checkTable;
    this.counterDown = counterDown;
    this.fenshi = fenshi;
    this.image = image;
    this.imageView = imageView;
    this.issuer = issuer;
    this.jun1 = jun1;
    this.jun2 = jun2;
    this.line1 = line1;
    this.line2 = line2;
    this.maProtection = maProtection;
    this.maProtectionDuration = maProtectionDuration;
    this.notify = notify;
    this.qinma = qinma;
    this.rcCharacters = rcCharacters;
    this.rush = rush;
    this.startTime = startTime;
    this.startTime2 = startTime2;
    this.title = title;
    this.type = type;
    this.view = view;
    this.work = work;
  }

  @NonNull
  public static ListGoodsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot true adds the tree to root,
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_goods_details_item and returns the binding built for that
    // layout id, typed here as this class.
    return ViewDataBinding.<ListGoodsDetailsItemBinding>inflateInternal(inflater, R.layout.list_goods_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodsDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGoodsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the view tree detached; the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<ListGoodsDetailsItemBinding>inflateInternal(inflater, R.layout.list_goods_details_item, null, false, component);
  }

  public static ListGoodsDetailsItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_goods_details_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGoodsDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build, so the cast matches as long as
    // view came from this layout.
    return (ListGoodsDetailsItemBinding)bind(component, view, R.layout.list_goods_details_item);
  }
}
