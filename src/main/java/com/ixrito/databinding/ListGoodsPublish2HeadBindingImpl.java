/*
 * Connects an inflated head layout to the views its superclass constructor expects. The public
 * constructor walks the view tree once with mapBindings, which sorts the root and fourteen
 * id-tagged views into a fifteen-slot array. The private constructor then casts each slot and
 * hands the views on. No variables or observable fields are bound, so the remaining methods only
 * manage one dirty flag under the instance lock: invalidateAll sets it and schedules a pass,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListGoodsPublish2HeadBindingImpl extends ListGoodsPublish2HeadBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and the highest slot, 14, sets the array size of 15 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_pic_title, 1);
        sViewsWithIds.put(R.id.main_pic, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.et_desc, 6);
        sViewsWithIds.put(R.id.work_title, 7);
        sViewsWithIds.put(R.id.work, 8);
        sViewsWithIds.put(R.id.work_note, 9);
        sViewsWithIds.put(R.id.source_title, 10);
        sViewsWithIds.put(R.id.rg_source, 11);
        sViewsWithIds.put(R.id.rb_official, 12);
        sViewsWithIds.put(R.id.rb_un_official, 13);
        sViewsWithIds.put(R.id.source_note, 14);
    }

    public ListGoodsPublish2HeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListGoodsPublish2HeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass constructor declares its views, not in slot
        // order; for example et_desc sits in slot 6 and is passed first. The 0 is the count of
        // observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.ixrito.app.tools.MyLinearLayout) bindings[0]
            , (com.ixrito.app.tools.UploadImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the root's tag, which mapBindings reads while mapping, then records this binding
        // on the root view so later binding lookups on it return this instance.
        this.headRoot.setTag(null);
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

    /**
     * Reports any variable id as accepted while storing nothing, since executeBindings evaluates
     * no expressions.
     */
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
