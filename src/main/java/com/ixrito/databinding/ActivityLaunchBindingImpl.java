/*
 * Connects the launch layout to its binding: mapBindings walks the inflated tree into a
 * thirteen-slot array. The private constructor casts twelve of the slots, among them a Guideline
 * and two Groups, to the superclass's types and keeps the ConstraintLayout root in its own field,
 * then marks itself dirty and requests a rebind. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear that single dirty flag under the instance lock.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityLaunchBindingImpl extends ActivityLaunchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Twelve ids take slots 1 to 12; slot 0 is the root, so the array passed on from the public
    // constructor has 13 entries.
    sViewsWithIds.put(R.id.guideline, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.slogan, 3);
    sViewsWithIds.put(R.id.company, 4);
    sViewsWithIds.put(R.id.copyright, 5);
    sViewsWithIds.put(R.id.group_init, 6);
    sViewsWithIds.put(R.id.ad_frame, 7);
    sViewsWithIds.put(R.id.ad, 8);
    sViewsWithIds.put(R.id.ad_note, 9);
    sViewsWithIds.put(R.id.skip, 10);
    sViewsWithIds.put(R.id.open_ad, 11);
    sViewsWithIds.put(R.id.group_ad, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityLaunchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes these in its own parameter order, which starts at slot 8 and ends at
    // slot 3, so the slots cannot be passed in sequence.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (FrameLayout) bindings[7]
        , (TextView) bindings[9]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (Group) bindings[12]
        , (Group) bindings[6]
        , (Guideline) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 is used, as nothing else is tracked; the -1L start value already counts as
      // dirty.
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
    // Because zeroing happens under the lock, an invalidateAll that arrives after this block
    // leaves the binding pending again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
