/*
 * Builds the concrete dialog_workname binding. The static id table tells mapBindings which slot of
 * an 8-element array each view lands in, and the private constructor hands those slots to the
 * parent in the parent's parameter order. The layout has no variables or observed fields, so the
 * dirty flag is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;
import com.ixrito.app.tools.IndexBar;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class DialogWorknameBindingImpl extends DialogWorknameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow layout order, not field order, and slot 0 is reserved for the root
    // ConstraintLayout. For example, R.id.input maps to slot 1, which the constructor passes as
    // the input argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input, 1);
    sViewsWithIds.put(R.id.input_clear, 2);
    sViewsWithIds.put(R.id.rv_workname, 3);
    sViewsWithIds.put(R.id.indexBar, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.cancel, 6);
    sViewsWithIds.put(R.id.confirm, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogWorknameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 is the seven id entries plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogWorknameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (IndexBar) bindings[4]
        , (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (CircularProgressIndicator) bindings[5]
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag once the root has been mapped. setRootTag then links the root
    // view to this binding, so the view can be traced back to it.
    this.mboundView0.setTag(null);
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
