/*
 * Concrete binding for the login layout. The constructor has the base class find every view listed
 * in a static id-to-slot table, casts each slot to its widget type and hands them all to the
 * ActivityLoginBinding constructor. The layout has no variables or observed fields, so the
 * dirty-flag cycle never writes to any view. In that cycle, invalidateAll marks, requestRebind
 * schedules and executeBindings clears, which only keeps hasPendingBindings accurate.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their slot in the bindings array
    static {
        sIncludes = null;
        // Slot 0 is absent because it is the root; for example R.id.input_text1 maps to slot 3,
        // which the private constructor casts to AppCompatEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_icon, 1);
        sViewsWithIds.put(R.id.Splash_appSlogan_TV, 2);
        sViewsWithIds.put(R.id.input_text1, 3);
        sViewsWithIds.put(R.id.input1_clear, 4);
        sViewsWithIds.put(R.id.input_text2, 5);
        sViewsWithIds.put(R.id.pwd_toggle, 6);
        sViewsWithIds.put(R.id.input2_clear, 7);
        sViewsWithIds.put(R.id.login_get_code, 8);
        sViewsWithIds.put(R.id.agreement, 9);
        sViewsWithIds.put(R.id.login_agreement, 10);
        sViewsWithIds.put(R.id.event_button, 11);
        sViewsWithIds.put(R.id.code_login, 12);
        sViewsWithIds.put(R.id.register, 13);
        sViewsWithIds.put(R.id.login_other, 14);
        sViewsWithIds.put(R.id.login_qq, 15);
        sViewsWithIds.put(R.id.indeterminateBar, 16);
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus slots 1 to 16 from sViewsWithIds, so it
        // must cover the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, matching onFieldChange
        // returning false; slot 0, the root ConstraintLayout, becomes the container view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the root's plain tag, then setRootTag stores this binding on the root so it can
        // be looked up from the view later.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock so a rebind cannot read a half-updated value; 0x1 is the only
            // flag this binding uses.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so hasPendingBindings turns false; with
            // no expressions, nothing further runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
