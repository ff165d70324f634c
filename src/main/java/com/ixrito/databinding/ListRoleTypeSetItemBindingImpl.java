/*
 * Fills the role-type row binding from an already inflated root. mapBindings gathers the root and
 * fifteen id-tagged views into sixteen slots, and the private constructor casts them into the
 * parent's fields. The ConstraintLayout root, which the parent does not expose, is kept in this
 * class. A single flag records pending work: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. No variable is stored, so a rebind
 * updates no view.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListRoleTypeSetItemBindingImpl extends ListRoleTypeSetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives each view id a slot: title gets slot 1 and group_adjust_enable slot 15, with slot
        // 0 being the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.del, 2);
        sViewsWithIds.put(R.id.type_title, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.view5, 5);
        sViewsWithIds.put(R.id.taozou, 6);
        sViewsWithIds.put(R.id.adjust_mode, 7);
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.rv_role, 9);
        sViewsWithIds.put(R.id.apply, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.trim, 12);
        sViewsWithIds.put(R.id.average_title, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.group_adjust_enable, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListRoleTypeSetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListRoleTypeSetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not slot numbers: adjustMode comes first and is
        // slot 7, and apply comes second and is slot 10.
        super(bindingComponent, root, 0
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag puts this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so the first frame runs executeBindings.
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
        // Reads and resets the flag under the lock, so a concurrent invalidateAll is either taken
        // now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
