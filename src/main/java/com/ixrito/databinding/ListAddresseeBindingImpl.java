/*
 * Resolves a ConstraintLayout root and eleven child views into ListAddresseeBinding: text fields,
 * two AppCompatCheckBoxes, an edit ImageView, a Flow helper, a Group and a plain View. The public
 * constructor fills twelve slots by view id through mapBindings. The private constructor then
 * casts eleven of them into the superclass's parameter order and keeps slot 0 as the root. The
 * remaining overrides share only mDirtyFlags, which is set, tested and cleared under
 * synchronized(this).
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ListAddresseeBindingImpl extends ListAddresseeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run in entry order: view 1, addressee_address 2, addressee_name 3, addressee_phone 4,
    // addressee_default 5, group_manage 6, addressee_set_default 7, addressee_delete 8,
    // addressee_switch 9, addressee_edit 10 and flow 11. Slot 0 is the root.
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.addressee_address, 2);
    sViewsWithIds.put(R.id.addressee_name, 3);
    sViewsWithIds.put(R.id.addressee_phone, 4);
    sViewsWithIds.put(R.id.addressee_default, 5);
    sViewsWithIds.put(R.id.group_manage, 6);
    sViewsWithIds.put(R.id.addressee_set_default, 7);
    sViewsWithIds.put(R.id.addressee_delete, 8);
    sViewsWithIds.put(R.id.addressee_switch, 9);
    sViewsWithIds.put(R.id.addressee_edit, 10);
    sViewsWithIds.put(R.id.flow, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The initial -1L has every bit set, so the binding is pending from the moment it is created.
   */
  private long mDirtyFlags = -1L;

  public ListAddresseeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the root plus eleven ids, and it must stay one above the largest slot number, which is
    // 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ListAddresseeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, not slot order: 2, 5, 8, 10, 3, 4, 7, 9, 11, 6, 1.
    // Five of these slots are TextViews and two are AppCompatCheckBoxes, so a swapped index within
    // the same type passes the cast but binds the wrong view. Check every slot against
    // sViewsWithIds when editing.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (ImageView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (AppCompatCheckBox) bindings[7]
        , (AppCompatCheckBox) bindings[9]
        , (Flow) bindings[11]
        , (Group) bindings[6]
        , (View) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain view tag once mapping is done, before setRootTag links this binding
    // to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the rebind after the flag is set, so executeBindings has work to clear.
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
    // Returns false because no fields are observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and resetting in one locked block prevents a concurrent invalidateAll from being
      // lost.
      mDirtyFlags = 0;
    }
  }
}
