/*
 * Resolves the views of a message row with an image and action controls into typed fields, without
 * binding any data. The public constructor maps the inflated tree into an eight-slot array, and
 * the private one casts the slots into the superclass fields. invalidateAll then sets one dirty
 * flag, which executeBindings only clears.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ListMessageOperationLeftWithImageBindingImpl extends ListMessageOperationLeftWithImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the mapped array; slot 0 is kept for the root, so these ids
    // take slots 1 to 7.
    sViewsWithIds.put(R.id.operation_left_date, 1);
    sViewsWithIds.put(R.id.operation_left_container, 2);
    sViewsWithIds.put(R.id.operation_left_content, 3);
    sViewsWithIds.put(R.id.image_left_image, 4);
    sViewsWithIds.put(R.id.operation_left_control, 5);
    sViewsWithIds.put(R.id.operation_left_accept, 6);
    sViewsWithIds.put(R.id.operation_left_reject, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListMessageOperationLeftWithImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the root plus the seven ids above, so a new id needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListMessageOperationLeftWithImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields, which matches onFieldChange returning false. The arguments
    // follow the superclass parameter order, not slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[6]
        , (LinearLayoutCompat) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayoutCompat) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Turns the initial -1L, with all bits set, into the single flag 0x1 and schedules a rebind.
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
    // Accepts any id and value without storing them.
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
      // The read and the reset happen under the instance lock, so a concurrent invalidateAll
      // cannot land between them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
