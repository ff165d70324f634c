/*
 * Concrete binding for activity_ma_setting. Its public constructor has the base class collect
 * views into a 16-slot array using the static id-to-slot table, then casts each slot and passes
 * them to ActivityMaSettingBinding. The root FrameLayout is kept here because the parent class has
 * no field for it. With no variables or observed fields, the dirty-flag methods only track whether
 * a rebind is pending, and executeBindings updates no view.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ActivityMaSettingBindingImpl extends ActivityMaSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their slot in the bindings array
    static {
        sIncludes = null;
        // Fifteen ids fill slots 1 to 15; for example R.id.ma_qinma_counter goes to slot 7, which
        // becomes the maQinmaCounter argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ma_title, 1);
        sViewsWithIds.put(R.id.ma_back, 2);
        sViewsWithIds.put(R.id.ma_save, 3);
        sViewsWithIds.put(R.id.ll_ma, 4);
        sViewsWithIds.put(R.id.ma_aoma, 5);
        sViewsWithIds.put(R.id.ma_qinma, 6);
        sViewsWithIds.put(R.id.ma_qinma_counter, 7);
        sViewsWithIds.put(R.id.ma_fenshi, 8);
        sViewsWithIds.put(R.id.ma_fenshi_counter, 9);
        sViewsWithIds.put(R.id.ma_jianlou, 10);
        sViewsWithIds.put(R.id.ma_jianlou_counter, 11);
        sViewsWithIds.put(R.id.ll_shiliang, 12);
        sViewsWithIds.put(R.id.tv_shiliang_title, 13);
        sViewsWithIds.put(R.id.tv_shiliang, 14);
        sViewsWithIds.put(R.id.et_shiliang, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Begins with all bits set, so the binding reports pending work until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMaSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 for the root and the highest mapped slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMaSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[8]
            , (com.ixrito.app.tools.ItemCounterView) bindings[9]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[10]
            , (com.ixrito.app.tools.ItemCounterView) bindings[11]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[6]
            , (com.ixrito.app.tools.ItemCounterView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Slot 0 is the root; its plain tag is cleared, and setRootTag then stores this binding on
        // root so it can be found from the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single 0x1 flag under the lock, then requestRebind schedules
                // executeBindings.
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
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind; none are tracked, since
        // the super call passed 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as hasPendingBindings makes that method
            // return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
