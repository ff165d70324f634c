/*
 * Concrete binding for the order-notice dialog that finds eleven views by id and passes them,
 * typed, to the parent constructor. mapBindings fills a twelve-slot array with the root
 * ConstraintLayout at slot 0. The private constructor casts the slots to EditText, TextView, Group
 * and the app's ItemView and ItemRadioGroupView. The binding has no variables, so its only state
 * is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemRadioGroupView;
import com.ixrito.app.tools.ItemView;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class DialogOrderNoticeBindingImpl extends DialogOrderNoticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // group_total and group_note are ConstraintLayout Group helpers, which set the visibility of
    // the views they reference together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_type, 1);
    sViewsWithIds.put(R.id.rg_order, 2);
    sViewsWithIds.put(R.id.total_title, 3);
    sViewsWithIds.put(R.id.total, 4);
    sViewsWithIds.put(R.id.group_total, 5);
    sViewsWithIds.put(R.id.deposit_title, 6);
    sViewsWithIds.put(R.id.deposit, 7);
    sViewsWithIds.put(R.id.scale, 8);
    sViewsWithIds.put(R.id.note_title, 9);
    sViewsWithIds.put(R.id.note, 10);
    sViewsWithIds.put(R.id.group_note, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogOrderNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: eleven ids at 1 to 11 and the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogOrderNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not the slots. deposit (7) is first, then
    // deposit_title (6), group_note (11), group_total (5), note (10), note_title (9), order_type
    // (1), rg_order (2), scale (8), total (4) and total_title (3). Each cast must keep its type:
    // deposit and note are EditText, and order_type and rg_order are ItemView and
    // ItemRadioGroupView.
    super(bindingComponent, root, 0
        , (EditText) bindings[7]
        , (TextView) bindings[6]
        , (Group) bindings[11]
        , (Group) bindings[5]
        , (EditText) bindings[10]
        , (TextView) bindings[9]
        , (ItemView) bindings[1]
        , (ItemRadioGroupView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
