/*
 * Concrete binding for dialog_trans_or_cancel_lineup. When constructed, it walks the inflated tree
 * once, using sViewsWithIds to drop each view with a known id into a slot of a 26-element array.
 * It then passes those slots, cast to their view types, to the abstract parent as its public
 * fields. No variables or observed fields exist, so binding work reduces to a dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class DialogTransOrCancelLineupBindingImpl extends DialogTransOrCancelLineupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource ids map to slots 1 through 25, and slot 0 is reserved for the root FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_info, 1);
        sViewsWithIds.put(R.id.info_user, 2);
        sViewsWithIds.put(R.id.info_user_avatar, 3);
        sViewsWithIds.put(R.id.info_type, 4);
        sViewsWithIds.put(R.id.info_time, 5);
        sViewsWithIds.put(R.id.info_trans, 6);
        sViewsWithIds.put(R.id.info_cancel, 7);
        sViewsWithIds.put(R.id.frame_trans, 8);
        sViewsWithIds.put(R.id.trans_user, 9);
        sViewsWithIds.put(R.id.trans_user_avatar, 10);
        sViewsWithIds.put(R.id.trans_type, 11);
        sViewsWithIds.put(R.id.trans_name, 12);
        sViewsWithIds.put(R.id.trans_arrow, 13);
        sViewsWithIds.put(R.id.trans_accept_user_avatar, 14);
        sViewsWithIds.put(R.id.trans_cancel, 15);
        sViewsWithIds.put(R.id.trans_confirm, 16);
        sViewsWithIds.put(R.id.frame_cancel, 17);
        sViewsWithIds.put(R.id.cancel_user, 18);
        sViewsWithIds.put(R.id.cancel_user_avatar, 19);
        sViewsWithIds.put(R.id.cancel_type, 20);
        sViewsWithIds.put(R.id.che_reason, 21);
        sViewsWithIds.put(R.id.cancel_reason, 22);
        sViewsWithIds.put(R.id.cancel_confirm, 23);
        sViewsWithIds.put(R.id.cancel_info, 24);
        sViewsWithIds.put(R.id.close, 25);
    }
    /**
     * The root FrameLayout from slot 0. It is only kept here and is not exposed as a field.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogTransOrCancelLineupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover the root plus the 25 ids. The count must stay above the highest mapped
        // index, or that view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogTransOrCancelLineupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // cancelConfirm is read from slot 23 (R.id.cancel_confirm) and frameInfo from slot 1. A
        // view of a different type in the layout would make its cast throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.ixrito.app.tools.AvatarCNView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.ixrito.app.tools.AvatarCNView) bindings[3]
            , (com.ixrito.app.tools.AvatarCNView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.ixrito.app.tools.AvatarCNView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag stores this binding on it. A lookup from
        // the root view then returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it requests only runs once all fields and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holding the lock keeps this write and the clear in executeBindings from
                // interleaving.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending, including the all-ones value held before the
            // constructor's invalidateAll.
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
        // With a local field count of 0, no observable is registered, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock. A hasPendingBindings call made after this runs
        // reports false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
