/*
 * Resolves the fifteen id-tagged views of the list layout plus its ConstraintLayout root once, and
 * passes them to the base fields. mapBindings fills a 16-slot array. The private constructor
 * reorders the slots into the base constructor's parameter order while casting each one.
 * mDirtyFlags, guarded by the instance lock, is the only mutable state. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.IndexBar;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityMothersListBindingImpl extends ActivityMothersListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 15 and slot 0 is the root, hence the size 16 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mothers_list_back, 1);
    sViewsWithIds.put(R.id.puppet_mode, 2);
    sViewsWithIds.put(R.id.list_mothers_ET, 3);
    sViewsWithIds.put(R.id.search_input_clear, 4);
    sViewsWithIds.put(R.id.list_mothers_list, 5);
    sViewsWithIds.put(R.id.mothers_indexBar, 6);
    sViewsWithIds.put(R.id.tv_indicate, 7);
    sViewsWithIds.put(R.id.bottom, 8);
    sViewsWithIds.put(R.id.ll_un_manage, 9);
    sViewsWithIds.put(R.id.custom_role, 10);
    sViewsWithIds.put(R.id.role_manage, 11);
    sViewsWithIds.put(R.id.check_update, 12);
    sViewsWithIds.put(R.id.ll_manage, 13);
    sViewsWithIds.put(R.id.del, 14);
    sViewsWithIds.put(R.id.save, 15);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll leaves just 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityMothersListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityMothersListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base parameter order. For example, slot 8 (bottom) is the first argument,
    // slot 12 (check_update) the second, and slot 7 (tv_indicate) the last. Several slots share
    // TextView, so a swapped index compiles and runs but binds the wrong view.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[14]
        , (EditText) bindings[3]
        , (RecyclerView) bindings[5]
        , (LinearLayoutCompat) bindings[13]
        , (LinearLayoutCompat) bindings[9]
        , (IndexBar) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[15]
        , (ImageView) bindings[4]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag from mapping; setRootTag then keeps this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Must follow every field assignment, because requestRebind may schedule executeBindings.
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
      // Non-zero only between invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id while keeping nothing.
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
      // Takes and resets the flags atomically under the lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
