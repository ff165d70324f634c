/*
 * Binds a merge layout whose top-level views have no single parent. The constructor takes all of
 * those views as an array and maps content and input from them. It gives the first root to the
 * superclass and tags every root with this binding. The dirty flag works as in the other dialogs:
 * set on construction, cleared by each pass.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * dialog_content_with_edit is a <merge> layout: its views are the roots, the first tagged
 * layout/dialog_content_with_edit_0, so the mapper passes them as a View[].
 */
public class DialogContentWithEditBindingImpl extends DialogContentWithEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 0 because no wrapping container takes a slot. So content is slot 0 and
    // input is slot 1, and the array length is 2.
    sViewsWithIds.put(R.id.content, 0);
    sViewsWithIds.put(R.id.input, 1);
  }

  private long mDirtyFlags = -1L;

  public DialogContentWithEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DialogContentWithEditBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // The superclass keeps only root[0] as its root view.
    super(bindingComponent, root[0], 0
        , (TextView) bindings[0]
        , (EditText) bindings[1]
        );
    // Content sits in slot 0, so it is the view that carried the layout tag, and that tag is
    // cleared here.
    this.content.setTag(null);
    // The array form tags each merged root, so the binding can be found from any of them.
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
