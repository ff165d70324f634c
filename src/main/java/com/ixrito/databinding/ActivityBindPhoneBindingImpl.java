/*
 * Concrete binding for activity_bind_phone that finds its views once and then has nothing to bind.
 * The public constructor asks mapBindings to walk the tree into a nine-slot array: the root goes
 * at index 0, and sViewsWithIds places each view that has an id at its own index. The private
 * constructor casts those slots into the parent's fields. Dirty-flag handling keeps the standard
 * rebind cycle, but executeBindings only clears the flag because the class has no variables or
 * observable fields.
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

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These indices must match the casts in the private constructor. For example, R.id.back maps
    // to 2 and bindings[2] becomes back; index 0 is left for the root container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.input_text1, 3);
    sViewsWithIds.put(R.id.input1_clear, 4);
    sViewsWithIds.put(R.id.input_text2, 5);
    sViewsWithIds.put(R.id.get_code, 6);
    sViewsWithIds.put(R.id.bind, 7);
    sViewsWithIds.put(R.id.indeterminateBar, 8);
  }

  /**
   * Starts with every bit set, so the binding counts as pending before invalidateAll runs.
   * invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[6]
        , (CircularProgressIndicator) bindings[8]
        , (ImageView) bindings[4]
        , (AppCompatEditText) bindings[3]
        , (AppCompatEditText) bindings[5]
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
