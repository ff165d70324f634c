/*
 * Wraps a layout whose root is itself the single TextView exposed as type, so no child ids are
 * looked up and mapBindings needs only one slot. Construction tags the root with this binding and
 * queues one rebind, which only clears the dirty flag.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ListGoodsRankHeadTypeBindingImpl extends ListGoodsRankHeadTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root view is the type TextView itself (its adapters set its RecyclerView.LayoutParams).
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ListGoodsRankHeadTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // With sViewsWithIds null, the tree walk records only the root in slot 0, matching the count
    // of 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListGoodsRankHeadTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // type and root are the same view here, so this clears the root's layout tag before setRootTag
    // attaches the binding to it.
    this.type.setTag(null);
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

  /**
   * Accepts any id and value, stores neither, and returns true.
   */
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
