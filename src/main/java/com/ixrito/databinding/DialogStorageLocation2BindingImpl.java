/*
 * Concrete binding for dialog_storage_location2. At construction it walks the inflated tree once,
 * using sViewsWithIds to place each view with a known id into a slot of a 15-element array, then
 * hands those slots to the abstract parent as its typed fields. The layout declares no variables
 * or observed fields. As a result, the dirty-flag methods only track whether a rebind is pending:
 * invalidateAll sets a flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class DialogStorageLocation2BindingImpl extends DialogStorageLocation2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is the root view, which
     * is why the indexes here start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_top, 1);
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.dialog_body, 5);
        sViewsWithIds.put(R.id.input, 6);
        sViewsWithIds.put(R.id.input_clear, 7);
        sViewsWithIds.put(R.id.rv_select, 8);
        sViewsWithIds.put(R.id.body_top, 9);
        sViewsWithIds.put(R.id.dialog_tab, 10);
        sViewsWithIds.put(R.id.list_mothers_ET, 11);
        sViewsWithIds.put(R.id.list_mothers_search_icon, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.indexBar, 14);
    }
    /**
     * The root RelativeLayout taken from slot 0. It has no public field in the parent class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogStorageLocation2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 must be at least the highest index plus one. That is the 14 ids
        // mapped above plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogStorageLocation2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, and the arguments follow
        // the parent's alphabetical parameter order rather than slot order. For example, bodyTop
        // comes first but is read from slot 9, while dialogTop is read from slot 1. If a view in
        // the layout had another type, this cast would throw ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.ixrito.app.tools.IndexBar) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on the root view. A
        // later lookup from that view then finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it requests never sees a partly
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit used here. The lock
                // keeps this write from interleaving with executeBindings clearing the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value held before the
            // constructor's invalidateAll runs.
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
        // No observed fields are registered (the local field count is 0), so no field change ever
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock that invalidateAll uses. After this
        // runs, hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
