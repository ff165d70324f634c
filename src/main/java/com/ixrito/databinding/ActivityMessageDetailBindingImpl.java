/*
 * Holds the views of the message detail layout, found once by their ids, and passes them to the
 * base class fields. The public constructor runs mapBindings over the root to fill a 15-slot
 * array. The private constructor then casts each slot to the type the base constructor expects.
 * After that the only state is mDirtyFlags, guarded by the instance lock: invalidateAll raises it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.UploadImageView;

/**
 * No variables: it only resolves the views by id and tracks one dirty flag.
 */
public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message_detail_back, 2);
    sViewsWithIds.put(R.id.message_detail_title, 3);
    sViewsWithIds.put(R.id.message_detail_role, 4);
    sViewsWithIds.put(R.id.layout_message_detail_search, 5);
    sViewsWithIds.put(R.id.message_detail_search_icon, 6);
    sViewsWithIds.put(R.id.message_detail_search_ET, 7);
    sViewsWithIds.put(R.id.info_search_board, 8);
    sViewsWithIds.put(R.id.list_my_group_messages, 9);
    sViewsWithIds.put(R.id.layout_footer, 10);
    sViewsWithIds.put(R.id.message_input_layout, 11);
    sViewsWithIds.put(R.id.upload_pay_image, 12);
    sViewsWithIds.put(R.id.message_input_et, 13);
    sViewsWithIds.put(R.id.send_button, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true from the start. The constructor's
   * invalidateAll then narrows it to bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. Slot 8
    // (info_search_board) goes first and slot 1 (the title LinearLayoutCompat) goes second to
    // last. A slot that holds a different view type fails here with ClassCastException. The 0 is
    // the count of observed fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[5]
        , (RecyclerView) bindings[9]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (EditText) bindings[7]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (EditText) bindings[13]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[14]
        , (LinearLayoutCompat) bindings[1]
        , (UploadImageView) bindings[12]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, then setRootTag stores this binding on the root so it
    // can be found from that view later. invalidateAll comes last so the rebind is requested only
    // once every field is set.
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
    // Reads and resets the flags in one locked step, so an invalidateAll that arrives afterwards
    // stays pending.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
