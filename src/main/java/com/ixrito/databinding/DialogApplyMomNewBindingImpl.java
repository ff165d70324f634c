/*
 * Concrete binding for dialog_apply_mom_new that finds its views once and then marks itself dirty.
 * The static table maps each view id to a slot in the array that mapBindings fills while walking
 * the root's tree; the private constructor casts each slot to its field's type and passes them to
 * the parent constructor. After that the root's tag is reset, this object is stored on the root
 * with setRootTag, and invalidateAll schedules a rebind. With no variables and no observed fields,
 * executeBindings only clears the dirty flags.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogApplyMomNewBindingImpl extends DialogApplyMomNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids take slots 1 to 18; slot 0 is left for the root, which is why mapBindings is
        // asked for 19 slots below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrito.R.id.mom_info_title, 1);
        sViewsWithIds.put(com.ixrito.R.id.puppet, 2);
        sViewsWithIds.put(com.ixrito.R.id.mon_info, 3);
        sViewsWithIds.put(com.ixrito.R.id.mom_rank_title, 4);
        sViewsWithIds.put(com.ixrito.R.id.mon_rank, 5);
        sViewsWithIds.put(com.ixrito.R.id.mom_change_title, 6);
        sViewsWithIds.put(com.ixrito.R.id.cb_ao, 7);
        sViewsWithIds.put(com.ixrito.R.id.count_ao, 8);
        sViewsWithIds.put(com.ixrito.R.id.cb_qin, 9);
        sViewsWithIds.put(com.ixrito.R.id.count_qin, 10);
        sViewsWithIds.put(com.ixrito.R.id.cb_fen, 11);
        sViewsWithIds.put(com.ixrito.R.id.count_fen, 12);
        sViewsWithIds.put(com.ixrito.R.id.cb_jian, 13);
        sViewsWithIds.put(com.ixrito.R.id.count_jian, 14);
        sViewsWithIds.put(com.ixrito.R.id.cb_che, 15);
        sViewsWithIds.put(com.ixrito.R.id.count_che, 16);
        sViewsWithIds.put(com.ixrito.R.id.content, 17);
        sViewsWithIds.put(com.ixrito.R.id.note, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogApplyMomNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogApplyMomNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot given to that id above: R.id.cb_ao is put at 7, so bindings[7]
        // becomes cbAo, and R.id.note at 18 becomes note.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root, so
        // DataBindingUtil can find it again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this lowers it to flag 0 alone, and the lock
                // orders the write against executeBindings, which reads and clears the field under
                // the same monitor.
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
        // Returns true for every id and value and keeps nothing, since this class holds no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are 0 local fields, so no id is ever matched and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 under the lock is the only work here, and it makes
        // hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
