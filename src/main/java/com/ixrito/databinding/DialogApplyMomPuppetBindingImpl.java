/*
 * Concrete binding for dialog_apply_mom_puppet that looks up its views once and then flags itself
 * for a rebind. mapBindings walks the root's tree and drops each view whose id appears in the
 * static table into its numbered slot; the private constructor casts those slots and hands them to
 * the parent in field order. The root then loses its plain tag, receives this binding through
 * setRootTag, and invalidateAll requests a rebind. Since there are no variables or observed
 * fields, executeBindings does nothing beyond clearing the flags.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogApplyMomPuppetBindingImpl extends DialogApplyMomPuppetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 16 and the root takes slot 0, which gives the 17 slots requested
        // from mapBindings below.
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
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogApplyMomPuppetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogApplyMomPuppetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order mirrors the parent's parameters; R.id.count_qin is put at slot 10, so
        // bindings[10] becomes countQin.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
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
            , (android.widget.AutoCompleteTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resetting the root's plain tag comes before setRootTag attaches this binding, which lets
        // DataBindingUtil look the binding up from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with flag 0 only; the lock pairs with the
                // one in executeBindings so a set and a clear cannot interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field is non-zero from construction until executeBindings runs, because only
            // invalidateAll sets bits and only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted and nothing is stored, as this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so the switch has no cases and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is the whole effect, after which
        // hasPendingBindings answers false.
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
