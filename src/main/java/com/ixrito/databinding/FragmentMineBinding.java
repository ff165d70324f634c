/*
 * Holds final references to the fourteen views with ids in the fragment_mine layout: several
 * ItemView rows, a message badge view, the avatar, the name, UID, level and experience texts, and
 * two experience views. The static inflate overloads build the tree from R.layout.fragment_mine,
 * and bind wraps a tree that already exists. Every path ends in ViewDataBinding, which builds the
 * concrete binding and hands the views to the protected constructor. The fields are public and are
 * never reassigned after construction.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;
import com.ixrito.app.tools.ItemView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ItemView layoutMineCreateGroup;

  @NonNull
  public final ItemView layoutMineMessage;

  @NonNull
  public final View layoutMineMessageBadge;

  @NonNull
  public final ItemView layoutMineMyAddress;

  @NonNull
  public final ItemView layoutMineMyGoods;

  @NonNull
  public final ItemView layoutMineSetting;

  @NonNull
  public final RelativeLayout layoutMineTop;

  @NonNull
  public final ShapeableImageView mineAvatarIcon;

  @NonNull
  public final TextView mineExp;

  @NonNull
  public final View mineExpNow;

  @NonNull
  public final View mineExpTotal;

  @NonNull
  public final TextView mineLevelTv;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final TextView mineUID;

  /**
   * The view arguments come in the same order as the field declarations, which is alphabetical by
   * name rather than by position in the layout. A subclass that swaps two arguments of the same
   * type, such as mineExpNow and mineExpTotal, still compiles but binds the wrong views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView layoutMineCreateGroup, ItemView layoutMineMessage, View layoutMineMessageBadge,
      ItemView layoutMineMyAddress, ItemView layoutMineMyGoods, ItemView layoutMineSetting,
      RelativeLayout layoutMineTop, ShapeableImageView mineAvatarIcon, TextView mineExp,
      View mineExpNow, View mineExpTotal, TextView mineLevelTv, TextView mineName,
      TextView mineUID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMineCreateGroup = layoutMineCreateGroup;
    this.layoutMineMessage = layoutMineMessage;
    this.layoutMineMessageBadge = layoutMineMessageBadge;
    this.layoutMineMyAddress = layoutMineMyAddress;
    this.layoutMineMyGoods = layoutMineMyGoods;
    this.layoutMineSetting = layoutMineSetting;
    this.layoutMineTop = layoutMineTop;
    this.mineAvatarIcon = mineAvatarIcon;
    this.mineExp = mineExp;
    this.mineExpNow = mineExpNow;
    this.mineExpTotal = mineExpTotal;
    this.mineLevelTv = mineLevelTv;
    this.mineName = mineName;
    this.mineUID = mineUID;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // until a container adds it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_mine; the layout id tells
    // ViewDataBinding which binding class to create.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
