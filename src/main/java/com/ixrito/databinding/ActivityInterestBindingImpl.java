/*
 * Concrete binding for the interest layout. The constructor lets mapBindings sort the inflated
 * views into a 10-slot array, with nine ids from sViewsWithIds in slots 1 to 9 and the root in
 * slot 0. It then casts each slot into its parameter of ActivityInterestBinding. The layout has no
 * variables and no observed fields, so the dirty-flag cycle touches no views and only feeds
 * hasPendingBindings.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ActivityInterestBindingImpl extends ActivityInterestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot. For example, search_input maps to 3, and bindings[3] then
        // becomes searchInput. An id missing here would leave its slot, and the field cast from
        // it, null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.skip, 2);
        sViewsWithIds.put(R.id.search_input, 3);
        sViewsWithIds.put(R.id.input_clear, 4);
        sViewsWithIds.put(R.id.rv_interest, 5);
        sViewsWithIds.put(R.id.info_empty_tv, 6);
        sViewsWithIds.put(R.id.info_empty_iv, 7);
        sViewsWithIds.put(R.id.next, 8);
        sViewsWithIds.put(R.id.confirm, 9);
    }


    /**
     * Starts with every bit set, so the binding counts as dirty until executeBindings runs. It is
     * read and written only while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the highest slot, 9, plus one, which leaves room for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // container is the root view held in slot 0. Clearing its plain tag drops the layout
        // marker used while mapping, and setRootTag then stores this binding on the root for
        // DataBindingUtil.getBinding.
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first pass of executeBindings, which will find nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, or from any invalidateAll, until executeBindings
            // resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count given to the parent was 0, so every
        // change is reported as not needing a rebind.
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step so that an invalidateAll arriving
        // meanwhile is not lost. No view is written because the layout has no binding expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
