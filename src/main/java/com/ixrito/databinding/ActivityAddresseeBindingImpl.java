/*
 * Resolves the activity_addressee views for its parent. mapBindings walks the inflated tree once
 * and returns six slots: the root ConstraintLayout at 0 and the five id'd views at the slots in
 * sViewsWithIds. The constructor then passes them on in the parent's parameter order. No variables
 * are observed, so the dirty bit set by invalidateAll is cleared by executeBindings without
 * touching any view.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityAddresseeBindingImpl extends ActivityAddresseeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 5; slot 0 is reserved for the root, which is why the array size passed
    // to mapBindings is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addressee_back, 1);
    sViewsWithIds.put(R.id.addressee_manage, 2);
    sViewsWithIds.put(R.id.addressee_list, 3);
    sViewsWithIds.put(R.id.empty_container, 4);
    sViewsWithIds.put(R.id.addressee_add, 5);
  }

  /**
   * Kept privately because the parent exposes no field for the root.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityAddresseeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAddresseeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, addresseeAdd comes from slot 5 and addresseeBack from slot 1; the casts fail at
    // run time if the layout's view types change.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root once the views are found.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind returns it.
    setRootTag(root);
    // Sets the dirty bit and schedules the first pass.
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
      // Clearing under the lock keeps hasPendingBindings consistent with invalidateAll calls on
      // other threads.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
