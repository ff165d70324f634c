/*
 * Finds the lineup dialog's views and holds them as one binding object, built on the abstract
 * DialogLineupBinding parent. A static table gives each view id a slot in a 19-entry array, and
 * mapBindings fills that array in a single pass over the inflated tree. The private constructor
 * casts each slot to its widget type and passes it to the parent in the parent's parameter order.
 * The layout has no variables or observed fields, so the only state is mDirtyFlags. invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, all under the object's lock.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class DialogLineupBindingImpl extends DialogLineupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes start at 1 because slot 0 holds the root ConstraintLayout. The highest index is
        // 18, so mapBindings below asks for 19 slots. A new view needs a new index here, a larger
        // count and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.price2, 3);
        sViewsWithIds.put(R.id.discount, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.type_title, 6);
        sViewsWithIds.put(R.id.type, 7);
        sViewsWithIds.put(R.id.role_title, 8);
        sViewsWithIds.put(R.id.role, 9);
        sViewsWithIds.put(R.id.num_title, 10);
        sViewsWithIds.put(R.id.num_counter, 11);
        sViewsWithIds.put(R.id.other_title, 12);
        sViewsWithIds.put(R.id.qa, 13);
        sViewsWithIds.put(R.id.other, 14);
        sViewsWithIds.put(R.id.shop_num, 15);
        sViewsWithIds.put(R.id.shop_car, 16);
        sViewsWithIds.put(R.id.add_car, 17);
        sViewsWithIds.put(R.id.lineup, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLineupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled slot array, and this() hands it to the private
        // constructor, which does the casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogLineupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the parent's parameter
        // order, not slot order: slot 17 (add_car) comes first and slot 1 (title) is second to
        // last. A cast to the wrong widget type throws ClassCastException when the layout is
        // bound.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.ixrito.app.tools.ItemCounterView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.ixrito.app.view.MaxHeightRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (com.ixrito.app.view.MaxHeightRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared first. setRootTag then stores this binding on the root so
        // that the data binding library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is set, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it replaces the all-ones starting value. Any nonzero
                // value counts as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as invalidateAll and executeBindings, so it sees their
            // latest write from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value passed in is never stored, whatever the
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and a change report never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. An invalidate that arrives
            // afterwards sets a fresh bit instead of being wiped out, and hasPendingBindings then
            // returns false until the next invalidate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
