/*
 * Concrete binding for activity_change_phone that locates eleven views once and performs no data
 * binding afterwards. mapBindings walks the root, putting the root container at index 0 and each
 * view whose id appears in sViewsWithIds at its mapped index. The private constructor then casts
 * those slots into the parent's fields. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock, so a rebind request only sets and clears a flag.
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

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.input_text1, 3);
    sViewsWithIds.put(R.id.input1_clear, 4);
    sViewsWithIds.put(R.id.input_text2, 5);
    sViewsWithIds.put(R.id.get_code, 6);
    sViewsWithIds.put(R.id.bind, 7);
    sViewsWithIds.put(R.id.indeterminateBar, 8);
    sViewsWithIds.put(R.id.tips, 9);
    sViewsWithIds.put(R.id.note, 10);
  }

  private long mDirtyFlags = -1L;

  public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 11 covers the root at index 0 and the ten ids mapped to indices 1 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root,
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
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        );
    // Clears the root's layout tag after mapping, then registers this binding on the root view and
    // schedules the first binding pass, which binds nothing.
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
