/*
 * Concrete binding for list_goods_details_head. Construction maps the layout into a thirteen-slot
 * array, with the root ConstraintLayout in slot 0 and twelve child views found by id in slots 1 to
 * 12. It passes the children to the parent's fields, keeps the root privately, then marks the
 * binding dirty and requests a rebind. With no variables or observed fields, a rebind only clears
 * the dirty flags and never writes to the views.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListGoodsDetailsHeadBindingImpl extends ListGoodsDetailsHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the listing order, head_img at 1 through head_detail at 12; changing
        // a number here means changing the matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.head_title, 2);
        sViewsWithIds.put(R.id.head_desc, 3);
        sViewsWithIds.put(R.id.head_info, 4);
        sViewsWithIds.put(R.id.head_group_avatar, 5);
        sViewsWithIds.put(R.id.head_group_title, 6);
        sViewsWithIds.put(R.id.head_key, 7);
        sViewsWithIds.put(R.id.head_shiliang, 8);
        sViewsWithIds.put(R.id.head_type, 9);
        sViewsWithIds.put(R.id.head_address, 10);
        sViewsWithIds.put(R.id.head_status, 11);
        sViewsWithIds.put(R.id.head_detail, 12);
    }
    /**
     * Kept here because the parent class has no field for the root view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ListGoodsDetailsHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one slot for the root plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListGoodsDetailsHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: headAddress comes from slot
        // 10 and headType from slot 9; a wrong slot gives a ClassCastException or a swapped view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links that root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag set anywhere in this class.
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
        // No fields are observed, since the superclass was given a count of 0, so no change can
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock is all a rebind does here; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
