/*
 * Concrete binding for the register layout that finds its views and tracks whether a rebind is
 * pending. The static table maps each view id to a slot, and mapBindings fills a 12-slot array
 * from the root. The private constructor casts each slot to the type the parent expects, clears
 * the container tag, tags the root and invalidates. mDirtyFlags is the only mutable state;
 * invalidateAll, hasPendingBindings and executeBindings all read or write it under the object's
 * lock.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots 1 to 11; slot 0 is kept for the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.register_icon, 2);
    sViewsWithIds.put(R.id.input_text1, 3);
    sViewsWithIds.put(R.id.input1_clear, 4);
    sViewsWithIds.put(R.id.input_text2, 5);
    sViewsWithIds.put(R.id.pwd_toggle, 6);
    sViewsWithIds.put(R.id.input2_clear, 7);
    sViewsWithIds.put(R.id.event_register, 8);
    sViewsWithIds.put(R.id.register_code, 9);
    sViewsWithIds.put(R.id.register_get_code, 10);
    sViewsWithIds.put(R.id.indeterminateBar, 11);
  }

  public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: eleven mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order; for example slot 0,
    // the root, is the second view argument and becomes container.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[8]
        , (CircularProgressIndicator) bindings[11]
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (AppCompatEditText) bindings[3]
        , (AppCompatEditText) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[2]
        );
    // Clears the binding tag on the root layout once mapping is done.
    this.container.setTag(null);
    // Stores this binding on root so a later bind(view) can find it instead of mapping again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single flag bit, which stands for everything being dirty, before a rebind is
      // requested.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock as the writers so a flag set on another thread is visible.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments and reports the variable as set for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags atomically, so an invalidateAll that runs after this point
    // schedules a fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
