/*
 * Gives typed field access to the views of the dialog_clear_goods layout: text views, one close
 * image, and a ConstraintLayout container. A caller gets an instance either by inflating the
 * layout through an inflate overload or by binding an existing view of that layout through bind.
 * The convenience overloads supply DataBindingUtil's default component and forward to the
 * deprecated forms, which hand the layout id to the data-binding library. References are final and
 * assigned only in the constructor, so every field is fixed once the binding exists.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogClearGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearGoodsAddress;

  /**
   * Typed as ConstraintLayout, so constraint-specific calls, such as applying a ConstraintSet, can
   * use this field without a cast.
   */
  @NonNull
  public final ConstraintLayout clearGoodsContainer;

  @NonNull
  public final TextView clearGoodsList;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView goodsAddress;

  @NonNull
  public final TextView goodsAddressSwitch;

  @NonNull
  public final TextView goodsList;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView title;

  /**
   * Each argument is stored in the field of the same name; because the fields are final, a view
   * cannot be swapped later without creating a new binding.
   */
  protected DialogClearGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearGoodsAddress, ConstraintLayout clearGoodsContainer, TextView clearGoodsList,
      ImageView close, TextView goodsAddress, TextView goodsAddressSwitch, TextView goodsList,
      TextView send, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearGoodsAddress = clearGoodsAddress;
    this.clearGoodsContainer = clearGoodsContainer;
    this.clearGoodsList = clearGoodsList;
    this.close = close;
    this.goodsAddress = goodsAddress;
    this.goodsAddressSwitch = goodsAddressSwitch;
    this.goodsList = goodsList;
    this.send = send;
    this.title = title;
  }

  @NonNull
  public static DialogClearGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null when
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_clear_goods, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogClearGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree becomes a child of root;
    // otherwise root only provides layout parameters.
    return ViewDataBinding.<DialogClearGoodsBinding>inflateInternal(inflater, R.layout.dialog_clear_goods, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClearGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, but with the default
    // component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_clear_goods, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogClearGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top element's layout_ attributes are not applied, and the caller
    // must place the returned root itself.
    return ViewDataBinding.<DialogClearGoodsBinding>inflateInternal(inflater, R.layout.dialog_clear_goods, null, false, component);
  }

  public static DialogClearGoodsBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogClearGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_clear_goods.
    return (DialogClearGoodsBinding)bind(component, view, R.layout.dialog_clear_goods);
  }
}
