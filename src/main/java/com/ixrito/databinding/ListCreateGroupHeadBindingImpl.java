/*
 * Concrete binding for list_create_group_head that finds each view in the inflated tree once,
 * passes them to the parent constructor and tracks whether a rebind is pending. A static table
 * maps view ids to slots in an array of 25 that mapBindings fills while walking the tree, with
 * slot 0 holding the root ConstraintLayout. Because nothing is bound to variables or observed
 * fields, a rebind only clears the dirty flags and never changes a view.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListCreateGroupHeadBindingImpl extends ListCreateGroupHeadBinding {

    /**
     * No included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot that the private constructor reads back: R.id.add_pic goes
        // to slot 4, and bindings[4] becomes addPic. If a slot here changes without the matching
        // cast, the cast fails or the wrong view lands in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView, 1);
        sViewsWithIds.put(R.id.bg1, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.add_pic, 4);
        sViewsWithIds.put(R.id.name_title, 5);
        sViewsWithIds.put(R.id.textView10, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.qq, 8);
        sViewsWithIds.put(R.id.appCompatTextView2, 9);
        sViewsWithIds.put(R.id.bg2, 10);
        sViewsWithIds.put(R.id.work_title, 11);
        sViewsWithIds.put(R.id.work, 12);
        sViewsWithIds.put(R.id.shiliang_title, 13);
        sViewsWithIds.put(R.id.type_title, 14);
        sViewsWithIds.put(R.id.type_note, 15);
        sViewsWithIds.put(R.id.address_title, 16);
        sViewsWithIds.put(R.id.location, 17);
        sViewsWithIds.put(R.id.rg_shiliang, 18);
        sViewsWithIds.put(R.id.rb_small, 19);
        sViewsWithIds.put(R.id.rb_big, 20);
        sViewsWithIds.put(R.id.rg_type, 21);
        sViewsWithIds.put(R.id.rb_mom, 22);
        sViewsWithIds.put(R.id.rb_speed, 23);
        sViewsWithIds.put(R.id.rb_shiliang, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns an array of 25 entries: 24 id slots numbered 1 to
     * 24, plus the root at slot 0.
     */
    public ListCreateGroupHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ListCreateGroupHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this layout observes nothing.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 always holds the root view rather than any id entry.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which the layout used only to mark the view for binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which this method, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
                // A single bit is enough: with no variables, 0x1 only means that a rebind was
                // requested.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending: the flags start as all ones, become 0x1 after
        // invalidateAll and drop to 0 once executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so every call falls through
        // and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, after which hasPendingBindings reports false;
        // no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag fields
    private long mDirtyFlags = 0xffffffffffffffffL;
}
