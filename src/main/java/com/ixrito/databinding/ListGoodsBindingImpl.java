/*
 * Binds a goods list row under a ConstraintLayout root. The row holds a CardView with a main
 * image, an owner icon, title, timestamp and description text, a tags RecyclerView, and two
 * RelativeLayout containers. All nine views are found once through the id table and handed to the
 * superclass in its own argument order. No data is bound; the dirty flag only marks whether a
 * rebind is outstanding.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ListGoodsBindingImpl extends ListGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The nine ids take slots 1 to 9 in insertion order, including the containers
    // R.id.layout_goods_all (1) and R.id.layout_goods_title (4).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_goods_all, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.goods_main_pic, 3);
    sViewsWithIds.put(R.id.layout_goods_title, 4);
    sViewsWithIds.put(R.id.goods_title, 5);
    sViewsWithIds.put(R.id.goods_owner_icon, 6);
    sViewsWithIds.put(R.id.goods_timestamp, 7);
    sViewsWithIds.put(R.id.goods_description, 8);
    sViewsWithIds.put(R.id.goods_tags, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 10 covers the root plus nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order differs from the slots: bindings[2] (R.id.card_view) is first, and the two
    // RelativeLayouts, bindings[1] and bindings[4], are passed last. Any change to the table must
    // keep these indices in step.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (TextView) bindings[8]
        , (ImageView) bindings[3]
        , (ShapeableImageView) bindings[6]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[4]
        );
    // The root is read from slot 0 and is not among the views passed to the superclass.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 replaces the starting -1, so only one bit can ever be pending.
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
    // No variable is stored, whatever the id, and true is always returned.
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
      // Resetting to zero ends the pending state that both the constructor and invalidateAll leave
      // behind.
      mDirtyFlags = 0;
    }
  }
}
