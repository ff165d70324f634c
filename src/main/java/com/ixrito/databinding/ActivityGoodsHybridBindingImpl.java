/*
 * Connects the goods hybrid layout to its binding object: the public constructor has mapBindings
 * walk the inflated tree into a six-slot array, and the private one passes each slot to the
 * superclass as a typed view, then schedules a first pass. After that, invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: the first sets
 * it, the second reads it and the third clears it.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityGoodsHybridBindingImpl extends ActivityGoodsHybridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because slot 0 is the root, which the constructor reads as a FrameLayout.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.tab_item_rank, 3);
    sViewsWithIds.put(R.id.tab_item_payment, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }

  /**
   * Every bit is set at the start, so the binding counts as pending even before invalidateAll
   * narrows it to the single 0x1 bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityGoodsHybridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six is the root plus the five mapped ids; adding a view to the map means raising this count,
    // or its slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityGoodsHybridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[0]
        , (TabItem) bindings[4]
        , (TabItem) bindings[3]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[5]
        );
    this.container.setTag(null);
    setRootTag(root);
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
