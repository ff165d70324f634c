/*
 * Finds the top bar, back button, card, tab strip and ViewPager2 of the goods layout once, and
 * stores them in the base class fields. mapBindings fills six slots, with slot 0 holding the
 * ConstraintLayout root. The private constructor casts the slots in base parameter order. A single
 * dirty bit under the instance lock makes the first frame run executeBindings, which only clears
 * it.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityMyGoodsBindingImpl extends ActivityMyGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids fill slots 1 to 5 and slot 0 is the root, giving the size 6 below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_my_goods_top, 1);
    sViewsWithIds.put(R.id.my_goods_back, 2);
    sViewsWithIds.put(R.id.card_view, 3);
    sViewsWithIds.put(R.id.goods_tab, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Every bit set at first, so hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityMyGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMyGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 (card_view) is passed first and slot 5 (viewpager) last, matching the base
    // constructor. TabLayout comes from the Material library and ViewPager2 from AndroidX, so
    // those classes must be at these ids in the layout.
    super(bindingComponent, root, 0
        , (CardView) bindings[3]
        , (TabLayout) bindings[4]
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ViewPager2) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared and then replaced by this binding through setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it, so repeated calls before a frame cost one
    // pass.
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
    // Accepts any variable and reports it as set; nothing is stored.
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
