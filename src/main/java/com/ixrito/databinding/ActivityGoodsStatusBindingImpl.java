/*
 * Concrete binding for activity_goods_status that fills the base class view fields from the layout
 * and has no values to push into them. The constructor maps the view tree into thirteen slots,
 * passes them to the base constructor, clears the container tag, records itself on the root and
 * marks itself dirty. A binding pass then only clears mDirtyFlags, so hasPendingBindings reports
 * true from construction until the first pass has run. setVariable and onFieldChange store
 * nothing.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ActivityGoodsStatusBindingImpl extends ActivityGoodsStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 has no entry and becomes the
        // container. The numbers here must match the casts below, for example R.id.rv_set maps to
        // slot 12, which becomes rvSet.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.frame_status, 4);
        sViewsWithIds.put(R.id.ready, 5);
        sViewsWithIds.put(R.id.frame_reveived, 6);
        sViewsWithIds.put(R.id.upload_reveived, 7);
        sViewsWithIds.put(R.id.frame_order, 8);
        sViewsWithIds.put(R.id.upload_order, 9);
        sViewsWithIds.put(R.id.address, 10);
        sViewsWithIds.put(R.id.frame_log, 11);
        sViewsWithIds.put(R.id.rv_set, 12);
    }

    public ActivityGoodsStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 13 slots, one more than the highest index, 12, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.ixrito.app.tools.UploadImageView) bindings[9]
            , (com.ixrito.app.tools.UploadImageView) bindings[7]
            );
        // Clears the tag on the container taken from slot 0 and then records this binding on the
        // root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, 0x1, so hasPendingBindings stays true until executeBindings
                // clears it.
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
        // Accepts every variable id and value without storing anything, and returns true in every
        // case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, matching the local field count of 0 given to the base
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; nothing else follows because the layout has
        // no bound expressions to apply.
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
