/*
 * Maps the fourteen views of activity_account_del into the parent binding. mapBindings walks the
 * tree once and returns an array: slot 0 is the root ConstraintLayout, and slots 1 to 13 follow
 * the id table below. The constructor casts each slot to the parent's parameter type. With no
 * observed fields, the bindings cycle only tracks one dirty bit, which invalidateAll sets and
 * executeBindings clears.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityAccountDelBindingImpl extends ActivityAccountDelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the order of the views in the layout, and 14 (the highest slot plus one)
    // is the array size given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.hint2, 2);
    sViewsWithIds.put(R.id.agreement, 3);
    sViewsWithIds.put(R.id.del_agreement, 4);
    sViewsWithIds.put(R.id.group1, 5);
    sViewsWithIds.put(R.id.phone_hint, 6);
    sViewsWithIds.put(R.id.input, 7);
    sViewsWithIds.put(R.id.get_code, 8);
    sViewsWithIds.put(R.id.group2, 9);
    sViewsWithIds.put(R.id.del_result, 10);
    sViewsWithIds.put(R.id.del_reason, 11);
    sViewsWithIds.put(R.id.group3, 12);
    sViewsWithIds.put(R.id.del, 13);
  }

  private long mDirtyFlags = -1L;

  public ActivityAccountDelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityAccountDelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: agreement is slot 3, container slot 0, del slot 13,
    // input slot 7. A wrong index here would only fail at run time with a ClassCastException, or
    // pass silently between two TextViews.
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[3]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (Group) bindings[5]
        , (Group) bindings[9]
        , (Group) bindings[12]
        , (TextView) bindings[2]
        , (EditText) bindings[7]
        , (TextView) bindings[6]
        );
    // The root is kept in the parent's container field, so its mapping tag is cleared through that
    // field rather than a private one.
    this.container.setTag(null);
    // Stores this binding on the root so binding the same view again returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a pass as pending; requestRebind then schedules executeBindings.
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
    // The flag is copied and zeroed under the lock so hasPendingBindings turns false after the
    // pass; no view depends on it, so nothing else changes.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
