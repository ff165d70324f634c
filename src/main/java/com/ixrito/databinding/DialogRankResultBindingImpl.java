/*
 * Concrete binding for dialog_rank_result whose top level is an array of root views rather than
 * one. The constructor maps all those roots into a one-slot array that holds only rv. It hands
 * root[0] to the parent as the binding's root and tags the whole array. As in the single-root
 * bindings, one dirty bit is set by invalidateAll and cleared by executeBindings.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

/**
 * dialog_rank_result is a <merge> layout: its views are the roots, the first tagged
 * layout/dialog_rank_result_0, so the mapper passes them as a View[].
 */
public class DialogRankResultBindingImpl extends DialogRankResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // rv takes slot 0 because no separate root view is mapped, hence the count of 1 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.rv, 0);
  }

  private long mDirtyFlags = -1L;

  public DialogRankResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private DialogRankResultBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // root[0] becomes the binding's root, so the array must be non-empty or this indexing throws.
    super(bindingComponent, root[0], 0
        , (RecyclerView) bindings[0]
        );
    this.rv.setTag(null);
    // The View[] overload is used, matching the array of top-level views this binding was built
    // from.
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
