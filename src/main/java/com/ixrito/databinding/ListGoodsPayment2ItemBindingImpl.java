/*
 * Wires the list_goods_payment2_item layout to its binding, with no data variables to bind. A
 * static table assigns the 13 view ids the slots 1 to 13. mapBindings returns a 14-entry array
 * holding the root LinearLayoutCompat at slot 0, and the private constructor casts each entry and
 * passes it up in field order. One dirty-flag word, guarded by a lock on the binding, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. The constructor ends
 * with invalidateAll, so a rebind is requested as soon as the binding exists.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListGoodsPayment2ItemBindingImpl extends ListGoodsPayment2ItemBinding  {

    /**
     * Null here, meaning no included layouts are resolved during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot must fall between 1 and 13: slot 0 belongs to the root, and the array from
        // mapBindings has 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrito.R.id.avatar, 1);
        sViewsWithIds.put(com.ixrito.R.id.name, 2);
        sViewsWithIds.put(com.ixrito.R.id.price, 3);
        sViewsWithIds.put(com.ixrito.R.id.frame_dingjin, 4);
        sViewsWithIds.put(com.ixrito.R.id.dingjin, 5);
        sViewsWithIds.put(com.ixrito.R.id.frame_weikuan, 6);
        sViewsWithIds.put(com.ixrito.R.id.weikuan, 7);
        sViewsWithIds.put(com.ixrito.R.id.frame_tuibu, 8);
        sViewsWithIds.put(com.ixrito.R.id.tuibu, 9);
        sViewsWithIds.put(com.ixrito.R.id.urge, 10);
        sViewsWithIds.put(com.ixrito.R.id.money, 11);
        sViewsWithIds.put(com.ixrito.R.id.line, 12);
        sViewsWithIds.put(com.ixrito.R.id.rv_pay_details, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundView0;

    public ListGoodsPayment2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root's slot plus the 13 ids placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListGoodsPayment2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical field order, not slot order. For example, avatar holds
        // slot 1 and goes first, while dingjin holds slot 5 and comes second. A cast fails at
        // runtime if the view in a slot is not of the stated type.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            );
        // Requires the layout's root element to be a LinearLayoutCompat, or this cast throws.
        this.boundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so lookups
        // for that view find it.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough; hasPendingBindings checks only that the word is non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers, so a flag set on another thread is seen here.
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
        // Reads and zeroes the flags together, so an invalidateAll that follows sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
