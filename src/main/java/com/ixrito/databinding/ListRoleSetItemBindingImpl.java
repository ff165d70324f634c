/*
 * Binds a role row, with a role card, a name, a price field and add, minus, ban and delete views,
 * to an already inflated root. mapBindings collects the root and seven id-tagged views into slots,
 * and the private constructor casts those slots into the parent's fields. One flag marks pending
 * work: invalidateAll sets it and schedules a rebind, and executeBindings clears it. No variable
 * is stored, so a rebind changes no view.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListRoleSetItemBindingImpl extends ListRoleSetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives each view id its slot in the array that mapBindings fills; R.id.add lands in slot
        // 6, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.role_card, 1);
        sViewsWithIds.put(R.id.char_name, 2);
        sViewsWithIds.put(R.id.ban, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.minus, 5);
        sViewsWithIds.put(R.id.add, 6);
        sViewsWithIds.put(R.id.del, 7);
    }

    public ListRoleSetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListRoleSetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so each cast must match
        // the view at its slot; the first argument is slot 6, the add ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.ixrito.app.tools.VTextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.ixrito.app.tools.RoleCardView) bindings[1]
            );
        // Clears the layout tag on the root FrameLayout, and setRootTag then stores this binding
        // on the root view.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0, the only bit in use.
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
    private  long mDirtyFlags = -1L;
}
