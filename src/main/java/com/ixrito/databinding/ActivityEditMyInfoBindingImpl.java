/*
 * Implements the my-info binding, which only locates views. Its constructor maps the root and
 * seven views that carry ids into an eight-slot array and hands them to the base class. There are
 * no variables or expressions. The dirty-flag cycle still runs, but executeBindings only clears
 * the flags and touches no view.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ActivityEditMyInfoBindingImpl extends ActivityEditMyInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_info_back, 1);
        sViewsWithIds.put(R.id.edit_info_save, 2);
        sViewsWithIds.put(R.id.edit_info_avatar, 3);
        sViewsWithIds.put(R.id.edit_info_name, 4);
        sViewsWithIds.put(R.id.edit_info_phone, 5);
        sViewsWithIds.put(R.id.edit_info_qq, 6);
        sViewsWithIds.put(R.id.edit_interest, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEditMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrito.app.tools.ItemAvatarView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ixrito.app.tools.ItemView) bindings[4]
            , (com.ixrito.app.tools.ItemView) bindings[5]
            , (com.ixrito.app.tools.ItemView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.ixrito.app.tools.ItemView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings reports true until the first pass clears it.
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
        // Nothing observable is registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only resets the flags; there are no bound views to update, so the pass ends here.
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
