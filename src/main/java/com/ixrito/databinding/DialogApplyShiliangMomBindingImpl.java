/*
 * Collects thirteen views under a ConstraintLayout root and passes them to the superclass. They
 * are TextViews for titles and info, the EditTexts note and shiliang, an AutoCompleteTextView
 * puppet, two RadioButtons and a RadioGroup. One mapBindings call resolves them into a
 * fourteen-slot array. The binding holds no data of its own beyond mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under the instance lock.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class DialogApplyShiliangMomBindingImpl extends DialogApplyShiliangMomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 13 point into the mapBindings array, and 0 is the root's slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.mom_info_title, 2);
    sViewsWithIds.put(R.id.note, 3);
    sViewsWithIds.put(R.id.mon_info, 4);
    sViewsWithIds.put(R.id.puppet, 5);
    sViewsWithIds.put(R.id.radio_button_che, 6);
    sViewsWithIds.put(R.id.radio_button_add, 7);
    sViewsWithIds.put(R.id.shiliang, 8);
    sViewsWithIds.put(R.id.mon_rank, 9);
    sViewsWithIds.put(R.id.mom_change_title, 10);
    sViewsWithIds.put(R.id.mom_change_title2, 11);
    sViewsWithIds.put(R.id.mom_rank_title, 12);
    sViewsWithIds.put(R.id.rank_radioGroup, 13);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1L, with all bits set, keeps the binding dirty until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public DialogApplyShiliangMomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 14 is the root slot plus thirteen ids. The largest index, 13, is rank_radioGroup.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogApplyShiliangMomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments match the superclass parameters, not slot order. content (1) comes first, then
    // mom_change_title (10), mom_change_title2 (11) and mom_info_title (2). radio_button_add (7)
    // comes before radio_button_che (6).
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (EditText) bindings[3]
        , (AutoCompleteTextView) bindings[5]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[6]
        , (RadioGroup) bindings[13]
        , (EditText) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass once the views and root tag are set.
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
      // Clearing under the lock keeps hasPendingBindings consistent with concurrent invalidateAll
      // calls.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
