/*
 * Concrete binding for the urge dialog that finds twelve views by id and passes them, together
 * with the root FrameLayout, to the parent constructor. mapBindings fills a thirteen-slot array
 * with the root at index 0. The private constructor casts each slot to the parent's parameter type
 * and order. The root is one of those inherited fields, so no separate private root field is kept.
 * One dirty bit guarded by the instance lock is the only binding state.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class DialogUrgeBindingImpl extends DialogUrgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 12 are the slots these ids fill; content here is a ConstraintLayout, not a text
    // view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.date, 3);
    sViewsWithIds.put(R.id.avatar, 4);
    sViewsWithIds.put(R.id.username, 5);
    sViewsWithIds.put(R.id.status, 6);
    sViewsWithIds.put(R.id.price, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.download, 9);
    sViewsWithIds.put(R.id.qq, 10);
    sViewsWithIds.put(R.id.msg, 11);
    sViewsWithIds.put(R.id.head_bg, 12);
  }

  private long mDirtyFlags = -1L;

  public DialogUrgeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: twelve ids and the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogUrgeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments run avatar (4), content (2), date (3), download (9), head_bg (12), msg (11),
    // price (7), qq (10), recyclerView (8), root (0), status (6), title (1) and username (5).
    // avatar is a ShapeableImageView and slot 0 is a FrameLayout, so a mismatch fails the cast at
    // runtime.
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (ImageView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (RecyclerView) bindings[8]
        , (FrameLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        );
    // this.root is the inherited field holding slot 0. The constructor parameter of the same name
    // shadows it, so the prefix matters.
    this.root.setTag(null);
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
