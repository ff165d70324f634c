/*
 * Fills the fields of ActivityDayeSettingBinding from the activity_daye_setting view tree, with no
 * bound variables or expressions. The public constructor resolves the tree into 13 slots through
 * sViewsWithIds. The private constructor casts slots 1 to 12 into the superclass fields, keeps
 * slot 0 as the root, and calls invalidateAll to set the single dirty flag. executeBindings only
 * clears that flag, since there is nothing to apply.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ActivityDayeSettingBindingImpl extends ActivityDayeSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The keys map to slots 1 through 12. Slot 0 has no entry and is read below as the root
        // LinearLayoutCompat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.daye_title, 1);
        sViewsWithIds.put(R.id.daye_back, 2);
        sViewsWithIds.put(R.id.share, 3);
        sViewsWithIds.put(R.id.share_note, 4);
        sViewsWithIds.put(R.id.daye_auth, 5);
        sViewsWithIds.put(R.id.daye_note, 6);
        sViewsWithIds.put(R.id.daye_price, 7);
        sViewsWithIds.put(R.id.price_note, 8);
        sViewsWithIds.put(R.id.daye_rank, 9);
        sViewsWithIds.put(R.id.rank_note, 10);
        sViewsWithIds.put(R.id.aojian, 11);
        sViewsWithIds.put(R.id.aojian_note, 12);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityDayeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDayeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrito.app.tools.ItemSwitchView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[7]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.ixrito.app.tools.ItemSwitchView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 must be a LinearLayoutCompat, or the cast throws ClassCastException; its tag is
        // cleared once it is stored.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It stays set until the next executeBindings, so
                // hasPendingBindings reports true until that pass runs.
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
        // No observable objects are tracked (local field count 0), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; with no bound values, this is all a binding pass does.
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
