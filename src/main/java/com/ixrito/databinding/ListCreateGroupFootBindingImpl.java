/*
 * Concrete binding for list_create_group_foot. mapBindings walks the inflated tree once and drops
 * each view into a 19-slot array, and the private constructor casts the slots into the fields of
 * ListCreateGroupFootBinding. No variables or observed fields exist here, so the dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ListCreateGroupFootBindingImpl extends ListCreateGroupFootBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // array needs 19 entries for these 18 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.frame_shiliang, 2);
        sViewsWithIds.put(R.id.tv_shiliang_title, 3);
        sViewsWithIds.put(R.id.tv_shiliang, 4);
        sViewsWithIds.put(R.id.et_shiliang, 5);
        sViewsWithIds.put(R.id.frame_mom, 6);
        sViewsWithIds.put(R.id.appCompatTextView3, 7);
        sViewsWithIds.put(R.id.ma_aoma, 8);
        sViewsWithIds.put(R.id.ma_qinma, 9);
        sViewsWithIds.put(R.id.ma_qinma_counter, 10);
        sViewsWithIds.put(R.id.ma_fenshi, 11);
        sViewsWithIds.put(R.id.ma_fenshi_counter, 12);
        sViewsWithIds.put(R.id.ma_jianlou, 13);
        sViewsWithIds.put(R.id.ma_jianlou_counter, 14);
        sViewsWithIds.put(R.id.layout_input_group_check, 15);
        sViewsWithIds.put(R.id.checkbox_policy_group, 16);
        sViewsWithIds.put(R.id.checkbox_policy_TV1, 17);
        sViewsWithIds.put(R.id.checkbox_policy_TV2, 18);
    }

    public ListCreateGroupFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id R.id.et_shiliang lands in bindings[5] and is passed on as
        // etShiliang.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListCreateGroupFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, which matches onFieldChange returning false for
        // every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[8]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[11]
            , (com.ixrito.app.tools.ItemCounterView) bindings[12]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[13]
            , (com.ixrito.app.tools.ItemCounterView) bindings[14]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[9]
            , (com.ixrito.app.tools.ItemCounterView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the data binding tag the root carried, then setRootTag ties this binding to root
        // so later lookups on that view find it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set; this narrows it to bit 0, the only flag
                // used, and hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass that ends in executeBindings.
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
        // No variable fields exist, so the value is not stored and true is returned for any id.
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
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a flag set concurrently is either
            // seen now or kept for the next pass; nothing is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
