/*
 * Resolves a ConstraintLayout root and six children into FragmentSearchInitBinding: a Group, an
 * ImageView, two RecyclerViews and two TextViews. The public constructor maps seven slots by id,
 * and the private one casts six of them in the superclass's parameter order, keeps the root, and
 * calls invalidateAll. After that, the binding's only state is mDirtyFlags, which the lifecycle
 * overrides read and write under synchronized(this).
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class FragmentSearchInitBindingImpl extends FragmentSearchInitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the entry order: tv_history 1, iv_clear 2, search_history 3, group_history 4,
    // tv_hot 5 and search_hot 6. Slot 0 is the root.
    sViewsWithIds.put(R.id.tv_history, 1);
    sViewsWithIds.put(R.id.iv_clear, 2);
    sViewsWithIds.put(R.id.search_history, 3);
    sViewsWithIds.put(R.id.group_history, 4);
    sViewsWithIds.put(R.id.tv_hot, 5);
    sViewsWithIds.put(R.id.search_hot, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starting at -1L, with every bit set, keeps the binding pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentSearchInitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the root plus six ids, and it must stay one above the largest slot number, which is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSearchInitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is 4, 2, 3, 6, 1, 5 to match the superclass parameters. Slots 3 and 6 are both
    // RecyclerViews, and slots 1 and 5 are both TextViews, so a swap within either pair would pass
    // the cast but bind the wrong view.
    super(bindingComponent, root, 0
        , (Group) bindings[4]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain view tag after mapping. setRootTag then attaches this binding to
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Puts the binding in the dirty state and schedules the first rebind.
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
    // Returns true for any variableId and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes and zeroes the flag in one locked step, so an invalidateAll on another thread is
      // either consumed here or left pending.
      mDirtyFlags = 0;
    }
  }
}
