/*
 * Resolves a root ConstraintLayout and seven children, including a RoleCardView and a
 * RankDetailsView, into the superclass fields in one mapBindings walk. The layout has no
 * variables, so after construction the only live state is mDirtyFlags: invalidateAll sets it and
 * schedules executeBindings, which clears it.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.RankDetailsView;
import com.ixrito.app.tools.RoleCardView;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ListGoodsRankItemBindingImpl extends ListGoodsRankItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 7, the root plus seven ids, give the count of 8 passed below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.roleCardView, 1);
    sViewsWithIds.put(R.id.character_name, 2);
    sViewsWithIds.put(R.id.character_price, 3);
    sViewsWithIds.put(R.id.arrow, 4);
    sViewsWithIds.put(R.id.types, 5);
    sViewsWithIds.put(R.id.view4, 6);
    sViewsWithIds.put(R.id.rank_details, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListGoodsRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListGoodsRankItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order is arrow, character_name, character_price, rank_details, roleCardView,
    // types, view4, so the casts read slots 4, 2, 3, 7, 1, 5, 6 in that sequence.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (RankDetailsView) bindings[7]
        , (RoleCardView) bindings[1]
        , (RecyclerView) bindings[5]
        , (View) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the rebind it requests finds every field already assigned and the root
    // already tagged.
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

  /**
   * Returns false for every id because the binding observes no fields, so no outside change ever
   * marks it dirty again.
   */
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
