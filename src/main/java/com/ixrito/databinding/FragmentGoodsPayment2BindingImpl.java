/*
 * Concrete binding for fragment_goods_payment2 that locates its views once, at construction.
 * mapBindings fills a 16-slot array using the static id table. The private constructor then casts
 * each slot and forwards it to the parent constructor, and the root ConstraintLayout is kept in
 * mboundView0. With no variables or observed fields, executeBindings has nothing to write to the
 * views; the single dirty flag only tracks whether a rebind was requested.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class FragmentGoodsPayment2BindingImpl extends FragmentGoodsPayment2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow the layout's view order starting at 1, with 0 left for the root. The 15 ids
    // plus the root give the 16 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe, 1);
    sViewsWithIds.put(R.id.title_dingjin, 2);
    sViewsWithIds.put(R.id.title_weikuan, 3);
    sViewsWithIds.put(R.id.title_tuibu, 4);
    sViewsWithIds.put(R.id.title_urge, 5);
    sViewsWithIds.put(R.id.rc_payment, 6);
    sViewsWithIds.put(R.id.discount_fee, 7);
    sViewsWithIds.put(R.id.group_discount, 8);
    sViewsWithIds.put(R.id.mail_fee, 9);
    sViewsWithIds.put(R.id.mail_fee_method, 10);
    sViewsWithIds.put(R.id.mail_fee_method_user, 11);
    sViewsWithIds.put(R.id.setting, 12);
    sViewsWithIds.put(R.id.fee_total, 13);
    sViewsWithIds.put(R.id.fee_confirm, 14);
    sViewsWithIds.put(R.id.progress, 15);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentGoodsPayment2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentGoodsPayment2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are reordered to match the parent's parameters. For example, fee_confirm sits in
    // slot 14 but is the second argument, and swipe in slot 1 is the eleventh. A wrong index here
    // either throws ClassCastException when the types differ or silently gives a field the wrong
    // view when both are TextViews.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (Group) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (CircularProgressIndicator) bindings[15]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[12]
        , (SwipeRefreshLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings returns true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
