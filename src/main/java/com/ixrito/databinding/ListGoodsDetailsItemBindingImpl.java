/*
 * Connects the views of the goods-details list item layout to this binding's fields, without
 * binding any data to them. A static table gives each of the 25 view ids a slot from 1 to 25.
 * mapBindings fills a 26-entry array, with slot 0 for the root ConstraintLayout, and the private
 * constructor casts each slot to its view type and passes it up. One dirty-flag word is shared by
 * invalidateAll, hasPendingBindings and executeBindings under a lock on the binding. The
 * constructor's invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * clears the flag.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListGoodsDetailsItemBindingImpl extends ListGoodsDetailsItemBinding  {

    /**
     * Set to null below, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must stay between 1 and 25, because slot 0 is the root and the array from
        // mapBindings has only 26 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrito.R.id.title, 1);
        sViewsWithIds.put(com.ixrito.R.id.imageView, 2);
        sViewsWithIds.put(com.ixrito.R.id.image, 3);
        sViewsWithIds.put(com.ixrito.R.id.characters_card_view, 4);
        sViewsWithIds.put(com.ixrito.R.id.rc_characters, 5);
        sViewsWithIds.put(com.ixrito.R.id.check_table, 6);
        sViewsWithIds.put(com.ixrito.R.id.work, 7);
        sViewsWithIds.put(com.ixrito.R.id.line1, 8);
        sViewsWithIds.put(com.ixrito.R.id.issuer, 9);
        sViewsWithIds.put(com.ixrito.R.id.line2, 10);
        sViewsWithIds.put(com.ixrito.R.id.type, 11);
        sViewsWithIds.put(com.ixrito.R.id.start_time, 12);
        sViewsWithIds.put(com.ixrito.R.id.cancel_time, 13);
        sViewsWithIds.put(com.ixrito.R.id.ma_protection, 14);
        sViewsWithIds.put(com.ixrito.R.id.ma_protection_duration, 15);
        sViewsWithIds.put(com.ixrito.R.id.aoma_force, 16);
        sViewsWithIds.put(com.ixrito.R.id.qinma, 17);
        sViewsWithIds.put(com.ixrito.R.id.fenshi, 18);
        sViewsWithIds.put(com.ixrito.R.id.jun1, 19);
        sViewsWithIds.put(com.ixrito.R.id.jun2, 20);
        sViewsWithIds.put(com.ixrito.R.id.view, 21);
        sViewsWithIds.put(com.ixrito.R.id.counter_down, 22);
        sViewsWithIds.put(com.ixrito.R.id.start_time2, 23);
        sViewsWithIds.put(com.ixrito.R.id.rush, 24);
        sViewsWithIds.put(com.ixrito.R.id.notify, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ListGoodsDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one slot for the root plus the 25 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ListGoodsDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in alphabetical order of their id names, not in slot order. For
        // example, title holds slot 1 but is the 22nd view argument, so bindings[1] must sit in
        // that position. The leading 0 is the local field count, which agrees with onFieldChange
        // never reacting to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        // This cast only succeeds if the layout's root element is a ConstraintLayout.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so later
        // lookups for the same view return this binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; any non-zero value is enough for hasPendingBindings to report
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a value set on another
            // thread is visible here.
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
        // Copies and resets the flags in one locked step, so an invalidateAll that arrives
        // afterwards keeps its bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
