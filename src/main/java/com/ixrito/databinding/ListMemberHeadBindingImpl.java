/*
 * Builds a concrete binding for list_member_head by walking the inflated tree once, picking out
 * the thirteen views with ids and handing them to the abstract parent's constructor. The static
 * table maps each view id to a slot in the array filled by mapBindings, with slot 0 kept for the
 * root ConstraintLayout. No variables or observed fields exist here, so the dirty flag only
 * records that a rebind was requested and executeBindings has no view updates to apply.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

public class ListMemberHeadBindingImpl extends ListMemberHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 13 come from these puts; with slot 0 for the root that makes the 14 passed to
    // mapBindings, which must grow if an id is added here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.member_head_avatar, 1);
    sViewsWithIds.put(R.id.flow2, 2);
    sViewsWithIds.put(R.id.member_head_role, 3);
    sViewsWithIds.put(R.id.member_head_name, 4);
    sViewsWithIds.put(R.id.member_head_quan_name, 5);
    sViewsWithIds.put(R.id.member_head_qq_number, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.member_head_ma_title, 8);
    sViewsWithIds.put(R.id.ma_container, 9);
    sViewsWithIds.put(R.id.tab_layout, 10);
    sViewsWithIds.put(R.id.viewpager, 11);
    sViewsWithIds.put(R.id.line2, 12);
    sViewsWithIds.put(R.id.member_head_tun_title, 13);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ListMemberHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns views by slot; for example the view with id member_head_avatar lands in
    // slot 1 and is cast to ShapeableImageView in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ListMemberHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Flow) bindings[2]
        , (View) bindings[7]
        , (View) bindings[12]
        , (LinearLayoutCompat) bindings[9]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[13]
        , (TabLayout) bindings[10]
        , (ViewPager2) bindings[11]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag leaves the binding itself as the root's
    // tag, which is how a later lookup on that view finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the lowest bit marks a rebind as pending; requestRebind then schedules
        // executeBindings, which clears the flags.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock makes hasPendingBindings turn false as soon as a pass takes the
      // flags.
      mDirtyFlags = 0;
    }
    return;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
