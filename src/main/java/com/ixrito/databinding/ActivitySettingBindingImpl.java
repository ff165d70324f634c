/*
 * Concrete settings-screen binding that maps nine views, most of them custom item views, into its
 * abstract parent. sViewsWithIds gives slots 1 to 8 to view ids, and mapBindings uses that table
 * to fill a nine-slot array whose slot 0 is the root. The private constructor casts each slot to
 * its declared type and passes them up, then clears the container tag, tags the root and marks
 * everything dirty. The three overridden lifecycle methods share the dirty-flag long under the
 * object's lock.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry maps a view id to its position in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.account, 3);
    sViewsWithIds.put(R.id.customized, 4);
    sViewsWithIds.put(R.id.textView3, 5);
    sViewsWithIds.put(R.id.about, 6);
    sViewsWithIds.put(R.id.cache, 7);
    sViewsWithIds.put(R.id.logout, 8);
  }

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: eight mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor; slot 0, the root ConstraintLayout, is the
    // fifth view argument.
    super(bindingComponent, root, 0
        , (com.ixrito.app.tools.ItemView) bindings[6]
        , (com.ixrito.app.tools.ItemView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.ixrito.app.tools.ItemView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ixrito.app.tools.ItemSwitchView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // Removes the mapping tag from the root layout.
    this.container.setTag(null);
    // Records this binding on the root so binding lookups for it succeed later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit used, and setting it means a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on this to match the writers in invalidateAll and executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and reports success without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing to observe, so it never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swaps the flags to zero under the lock; nothing else is done with the copy.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
