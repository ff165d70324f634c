/*
 * Concrete binding for list_goods_details2_good. It maps the inflated view tree into fixed slot
 * indices, fills the parent's view fields from those slots, and applies the layout's single
 * expression, which sets editPrice's visibility from isAdmin. Dirty bits in mDirtyFlags tie the
 * pieces together: setIsAdmin sets 0x1, invalidateAll sets 0x2, and each then requests a rebind.
 * When the rebind runs, executeBindings snapshots and clears the bits under the object lock, then
 * updates editPrice if either bit was set. No observable fields are tracked, so only those two
 * calls cause work.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListGoodsDetails2GoodBindingImpl extends ListGoodsDetails2GoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pic, 2);
        sViewsWithIds.put(R.id.rank_time, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.line_up, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.goods_details, 8);
        sViewsWithIds.put(R.id.group_edit, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.change_image, 11);
        sViewsWithIds.put(R.id.work, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.issuer, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.type, 16);
        sViewsWithIds.put(R.id.goods_details2, 17);
        sViewsWithIds.put(R.id.set_title, 18);
        sViewsWithIds.put(R.id.edit_set, 19);
        sViewsWithIds.put(R.id.set, 20);
        sViewsWithIds.put(R.id.time_title, 21);
        sViewsWithIds.put(R.id.edit_time, 22);
        sViewsWithIds.put(R.id.start_time_title, 23);
        sViewsWithIds.put(R.id.start_time, 24);
        sViewsWithIds.put(R.id.chepai_title, 25);
        sViewsWithIds.put(R.id.chepai, 26);
        sViewsWithIds.put(R.id.cancel_time_title, 27);
        sViewsWithIds.put(R.id.cancel_time, 28);
        sViewsWithIds.put(R.id.mom_title, 29);
        sViewsWithIds.put(R.id.edit_mom, 30);
        sViewsWithIds.put(R.id.ma_protection_title, 31);
        sViewsWithIds.put(R.id.ma_protection, 32);
        sViewsWithIds.put(R.id.ma_protection_duration_title, 33);
        sViewsWithIds.put(R.id.ma_protection_duration, 34);
        sViewsWithIds.put(R.id.aoma_force_title, 35);
        sViewsWithIds.put(R.id.aoma_force, 36);
        sViewsWithIds.put(R.id.qinma_title, 37);
        sViewsWithIds.put(R.id.qinma, 38);
        sViewsWithIds.put(R.id.fenshi_title, 39);
        sViewsWithIds.put(R.id.fenshi, 40);
        sViewsWithIds.put(R.id.jun_title, 41);
        sViewsWithIds.put(R.id.edit_jun, 42);
        sViewsWithIds.put(R.id.jun1_title, 43);
        sViewsWithIds.put(R.id.jun1, 44);
        sViewsWithIds.put(R.id.jun2_title, 45);
        sViewsWithIds.put(R.id.jun2, 46);
        sViewsWithIds.put(R.id.more, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Allocates 48 slots, one more than the highest index 47, and lets mapBindings walk the view
     * tree to fill them.
     */
    public ListGoodsDetails2GoodBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one slot to the parent's field type, in the parent's alphabetical order.
     * For example, aomaForce receives bindings[36], matching R.id.aoma_force, and editPrice
     * receives bindings[1]. A slot index that disagrees with sViewsWithIds would cast a view to
     * the wrong type during construction.
     */
    private ListGoodsDetails2GoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which agrees with onFieldChange ignoring every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (com.ixrito.app.view.EditView) bindings[42]
            , (com.ixrito.app.view.EditView) bindings[30]
            , (com.ixrito.app.view.EditView) bindings[1]
            , (com.ixrito.app.view.EditView) bindings[19]
            , (com.ixrito.app.view.EditView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[47]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag mapBindings used to find editPrice, once the view is already held in its
        // field.
        this.editPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Marks everything dirty so the first pass sets editPrice's visibility even if setIsAdmin
        // is never called; isAdmin is then null, so editPrice becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; 0x2 is covered by
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this binding accepts; any other id returns false and changes
        // nothing. A non-Boolean value for id 5 throws ClassCastException at the cast.
        if (5 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAdmin(@Nullable java.lang.Boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        synchronized(this) {
            // Bit 0x1 marks isAdmin dirty; it is set before requestRebind so that the scheduled
            // pass sees it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about the change, using the same id 5 that setVariable
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setIsAdmin that arrives during this pass sets
        // fresh bits and is applied by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAdmin = mIsAdmin;
        int isAdminViewVISIBLEViewGONE = 0;

        // The 0x3 mask covers both the isAdmin bit and the invalidate bit, so either one triggers
        // the recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(isAdmin)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsAdmin = androidx.databinding.ViewDataBinding.safeUnbox(isAdmin);
            // Records in the local copy which branch isAdmin took, 0x8 for true and 0x4 for false;
            // the checks below still test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAdmin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read safeUnbox(isAdmin) ? View.VISIBLE : View.GONE
                isAdminViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsAdmin) ? (0) : (8));
        }
        // Example: setIsAdmin(true) sets 0x1, the value becomes 0 and editPrice is VISIBLE;
        // setIsAdmin(false) or setIsAdmin(null) gives 8, so editPrice is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editPrice.setVisibility(isAdminViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
