/*
 * Concrete binding for fragment_mine that finds its views once, at construction, and then has
 * nothing to bind, since it declares no variables or observed fields. The public constructor walks
 * the root with mapBindings using the static id-to-slot table, and the private constructor casts
 * each slot to its view type for the superclass fields. The dirty-flag methods keep the usual
 * rebind cycle: invalidateAll marks work as pending, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 14 and the array needs 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_mine_top, 1);
        sViewsWithIds.put(R.id.mine_avatar_icon, 2);
        sViewsWithIds.put(R.id.mine_name, 3);
        sViewsWithIds.put(R.id.mine_UID, 4);
        sViewsWithIds.put(R.id.mine_exp, 5);
        sViewsWithIds.put(R.id.mine_exp_total, 6);
        sViewsWithIds.put(R.id.mine_exp_now, 7);
        sViewsWithIds.put(R.id.mine_level_tv, 8);
        sViewsWithIds.put(R.id.layout_mine_message, 9);
        sViewsWithIds.put(R.id.layout_mine_message_badge, 10);
        sViewsWithIds.put(R.id.layout_mine_create_group, 11);
        sViewsWithIds.put(R.id.layout_mine_my_goods, 12);
        sViewsWithIds.put(R.id.layout_mine_my_address, 13);
        sViewsWithIds.put(R.id.layout_mine_setting, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed to mapBindings must be one more than the highest slot in sViewsWithIds,
        // which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by index. For example, R.id.mine_exp maps to 5 in the table, so
        // bindings[5] becomes the mineExp TextView. A local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.ixrito.app.tools.ItemView) bindings[11]
            , (com.ixrito.app.tools.ItemView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.ixrito.app.tools.ItemView) bindings[13]
            , (com.ixrito.app.tools.ItemView) bindings[12]
            , (com.ixrito.app.tools.ItemView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding on root returns this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
