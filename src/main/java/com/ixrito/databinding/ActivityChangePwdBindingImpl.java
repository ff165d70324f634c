/*
 * Concrete binding for activity_change_pwd. It maps eleven views once and has no variables, so its
 * binding pass does nothing beyond clearing the dirty flag. The public constructor hands
 * sViewsWithIds to mapBindings to fill an eleven-slot array with the root at index 0, and the
 * private constructor casts each slot into the matching parent field. The synchronized blocks
 * guard mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings
 * resets.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each index is the slot the private constructor reads back. For example, R.id.pwd_old goes to
    // 3 and bindings[3] becomes pwdOld, while R.id.change goes to 10 and becomes change.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.pwd_old, 3);
    sViewsWithIds.put(R.id.pwd_left_old, 4);
    sViewsWithIds.put(R.id.pwd, 5);
    sViewsWithIds.put(R.id.pwd_left, 6);
    sViewsWithIds.put(R.id.pwd2, 7);
    sViewsWithIds.put(R.id.pwd_left2, 8);
    sViewsWithIds.put(R.id.hint, 9);
    sViewsWithIds.put(R.id.change, 10);
  }

  private long mDirtyFlags = -1L;

  public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityChangePwdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[9]
        , (AppCompatEditText) bindings[5]
        , (AppCompatEditText) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (AppCompatEditText) bindings[3]
        , (TextView) bindings[1]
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
    // Returns true from construction until the first executeBindings, because both the initial -1
    // and the 0x1 set by invalidateAll are nonzero.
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
