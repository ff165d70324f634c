/*
 * Resolves the fourteen views of activity_edit_address. These are a back icon, a change text,
 * label and input pairs for name, phone and two address lines, a default Switch, a spacer View and
 * a save text. mapBindings walks the inflated tree once into fifteen slots, with the root
 * ConstraintLayout at 0, and the constructor casts each slot to the type the parent expects.
 * Nothing is observed, so after construction the only state is one dirty bit. invalidateAll sets
 * it and executeBindings clears it.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow the layout: each label directly precedes its input, for example left_name at 3
    // and name at 4, and the size 15 covers slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_address_back, 1);
    sViewsWithIds.put(R.id.edit_address_change, 2);
    sViewsWithIds.put(R.id.edit_address_left_name, 3);
    sViewsWithIds.put(R.id.edit_address_name, 4);
    sViewsWithIds.put(R.id.edit_address_left_phone, 5);
    sViewsWithIds.put(R.id.edit_address_phone, 6);
    sViewsWithIds.put(R.id.edit_address_left_address1, 7);
    sViewsWithIds.put(R.id.edit_address_address1, 8);
    sViewsWithIds.put(R.id.edit_address_left_address2, 9);
    sViewsWithIds.put(R.id.edit_address_address2, 10);
    sViewsWithIds.put(R.id.edit_address_left_default, 11);
    sViewsWithIds.put(R.id.edit_address_default, 12);
    sViewsWithIds.put(R.id.space, 13);
    sViewsWithIds.put(R.id.edit_address_save, 14);
  }

  /**
   * Held only so the root's tag can be cleared; the parent does not expose the root.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityEditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityEditAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order is not slot order: the two address inputs (8, 10) come first, then back
    // (1), change (2), the Switch (12), the four labels (7, 9, 11, 3, 5), name (4), phone (6),
    // save (14) and the spacer (13). Several arguments share a type, so a wrong index may compile
    // and run while binding the wrong view.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[8]
        , (AppCompatEditText) bindings[10]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (Switch) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (AppCompatEditText) bindings[4]
        , (AppCompatEditText) bindings[6]
        , (TextView) bindings[14]
        , (View) bindings[13]
        );
    // The four inputs are AppCompatEditText casts; changing one to a plain EditText in the layout
    // would make that cast fail here.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the mapping tag once every slot is filled.
    this.mboundView0.setTag(null);
    // Records this binding on the root so the tree is not mapped again on a later bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used; it marks that a pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings.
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
    // Copies and zeroes the flag under the lock; no view takes a value, so this is the whole pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
