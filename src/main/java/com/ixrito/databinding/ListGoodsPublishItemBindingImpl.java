/*
 * Concrete binding for list_goods_publish_item. The public constructor has
 * ViewDataBinding.mapBindings walk the root view into a 29-slot array, using sViewsWithIds to
 * place each view with an id at a fixed index, with the root at index 0. The private constructor
 * then casts those slots into the parent's fields. The layout declares no variables or observed
 * fields, so the rebind cycle runs but sets nothing: invalidateAll sets one dirty bit and asks for
 * a rebind, and executeBindings only clears it. mDirtyFlags is always read and written while
 * holding the instance lock.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ListGoodsPublishItemBindingImpl extends ListGoodsPublishItemBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slots run from 1 to 28, and
        // slot 0 is kept for the root, which makes 29 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.del, 2);
        sViewsWithIds.put(R.id.image_title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.tv_group_type, 7);
        sViewsWithIds.put(R.id.fl_group_type, 8);
        sViewsWithIds.put(R.id.tv_group_type_name, 9);
        sViewsWithIds.put(R.id.tv_type, 10);
        sViewsWithIds.put(R.id.rg_type, 11);
        sViewsWithIds.put(R.id.rb_official, 12);
        sViewsWithIds.put(R.id.rb_un_official, 13);
        sViewsWithIds.put(R.id.tv_tag, 14);
        sViewsWithIds.put(R.id.rv_tag, 15);
        sViewsWithIds.put(R.id.rv_char, 16);
        sViewsWithIds.put(R.id.tv_price, 17);
        sViewsWithIds.put(R.id.start_time, 18);
        sViewsWithIds.put(R.id.set_chepai, 19);
        sViewsWithIds.put(R.id.cancel_time, 20);
        sViewsWithIds.put(R.id.set_num, 21);
        sViewsWithIds.put(R.id.ma_protection, 22);
        sViewsWithIds.put(R.id.ma_protection_duration, 23);
        sViewsWithIds.put(R.id.aoma_force, 24);
        sViewsWithIds.put(R.id.qinma, 25);
        sViewsWithIds.put(R.id.fenshi, 26);
        sViewsWithIds.put(R.id.jun1, 27);
        sViewsWithIds.put(R.id.jun2, 28);
    }

    public ListGoodsPublishItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the highest index in sViewsWithIds plus one; a smaller count would leave no slot
        // for the top indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ListGoodsPublishItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed fields. Each cast index must match sViewsWithIds: for
        // example, R.id.aoma_force maps to 24, so aomaForce reads bindings[24], and itemRoot reads
        // slot 0, the root.
        super(bindingComponent, root, 0
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[24]
            , (com.ixrito.app.tools.ItemView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.ixrito.app.tools.ItemView) bindings[26]
            , (android.widget.FrameLayout) bindings[8]
            , (com.ixrito.app.tools.UploadImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.ixrito.app.tools.MyLinearLayout) bindings[0]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[27]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[28]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[22]
            , (com.ixrito.app.tools.ItemView) bindings[23]
            , (com.ixrito.app.tools.ItemView) bindings[25]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[19]
            , (com.ixrito.app.tools.ItemView) bindings[21]
            , (com.ixrito.app.tools.ItemView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // itemRoot is bindings[0], the same view as root. Its plain tag is cleared before
        // setRootTag links this binding to the root.
        this.itemRoot.setTag(null);
        setRootTag(root);
        // Starts the binding in the pending state, so that the first rebind pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so assigning it replaces any earlier
                // bits without losing anything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count is 0, so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock; this ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x1; either way,
     * the binding counts as pending until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
