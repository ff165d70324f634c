/*
 * Concrete binding for list_goods_details2_head. It maps the view tree into 17 slots, with slot 0
 * the root ConstraintLayout, and hands slots 1 to 16 to the parent's fields. With no variables and
 * no expressions, the dirty flags only record whether a bind pass is pending. executeBindings
 * clears them without touching any view.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListGoodsDetails2HeadBindingImpl extends ListGoodsDetails2HeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        // Every field view is found by id, in slots 1 to 16; no slot is set aside for a view
        // located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.change_image, 2);
        sViewsWithIds.put(R.id.head_title_bg, 3);
        sViewsWithIds.put(R.id.head_title, 4);
        sViewsWithIds.put(R.id.head_desc, 5);
        sViewsWithIds.put(R.id.edit_notice, 6);
        sViewsWithIds.put(R.id.edit, 7);
        sViewsWithIds.put(R.id.head_status, 8);
        sViewsWithIds.put(R.id.head_info, 9);
        sViewsWithIds.put(R.id.head_group_avatar, 10);
        sViewsWithIds.put(R.id.head_group_title, 11);
        sViewsWithIds.put(R.id.head_key, 12);
        sViewsWithIds.put(R.id.head_shiliang, 13);
        sViewsWithIds.put(R.id.head_type, 14);
        sViewsWithIds.put(R.id.head_address, 15);
        sViewsWithIds.put(R.id.head_join_status, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListGoodsDetails2HeadBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at index 0 plus the 16 id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListGoodsDetails2HeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange's constant false. Each cast must fit the
        // parent's field type; for example head_title in slot 4 and head_desc in slot 5 are cast
        // to EditText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.ixrito.app.view.EditView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit set here; it marks one pending pass, which
                // executeBindings then clears.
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
            // Returns true for every id and stores nothing, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing reads the snapshot afterwards, so the pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
