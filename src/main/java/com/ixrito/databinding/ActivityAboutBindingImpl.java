/*
 * Concrete binding for activity_about that resolves its views once, at construction. The static id
 * table tells mapBindings which slot of the bindings array receives each view with an id, and the
 * private constructor casts those slots into the parent's final fields. With no variables or
 * observed fields, each rebind only clears one dirty bit.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemView;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.version, 2);
    sViewsWithIds.put(R.id.user_policy, 3);
    sViewsWithIds.put(R.id.user_privacy, 4);
    sViewsWithIds.put(R.id.group_policy, 5);
    sViewsWithIds.put(R.id.info, 6);
    sViewsWithIds.put(R.id.b_site, 7);
    sViewsWithIds.put(R.id.wb_site, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 9 covers the root at slot 0 plus the eight ids above; for example,
    // R.id.b_site lands in slot 7 and becomes bSite.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot numbers in sViewsWithIds, or a view goes to the wrong field or
    // a ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (ItemView) bindings[5]
        , (ItemView) bindings[6]
        , (ItemView) bindings[3]
        , (ItemView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and setting it requests one full binding pass.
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
    // The flags are read and reset under the lock, but no view is updated, because nothing in the
    // layout is bound.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
