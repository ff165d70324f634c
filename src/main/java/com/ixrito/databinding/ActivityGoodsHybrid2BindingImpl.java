/*
 * Concrete binding for activity_goods_hybrid2 that fills the base class view fields and shows the
 * dissolve text and one unnamed view only while isAdmin is true. The constructor builds an
 * eleven-slot array from the view tree, passes the slots to the base constructor, then calls
 * invalidateAll so the first binding pass runs. setIsAdmin and invalidateAll both set bits in
 * mDirtyFlags while holding the lock on this object and then request a rebind. executeBindings
 * later takes and clears those bits and applies the visibility, so the lock keeps setter and
 * binding pass from losing each other's updates.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ActivityGoodsHybrid2BindingImpl extends ActivityGoodsHybrid2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these numbers must match the
        // casts in the private constructor; for example, R.id.viewpager goes to slot 8, which
        // becomes the viewpager field. Slots 0 to 2 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.tab_item_rank, 4);
        sViewsWithIds.put(R.id.tab_item_payment, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.collect_money, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.download, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    private final android.view.View mboundView2;

    public ActivityGoodsHybrid2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots, one more than the highest index, 10, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsHybrid2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Clears the tags on the views taken from slots 0 to 2 and then records this binding on
        // the root view.
        this.container.setTag(null);
        this.dissolve.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass applies the visibility even if setIsAdmin is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every dirty bit with 0x2, which executeBindings treats like 0x1 as a
                // reason to recompute visibility.
                mDirtyFlags = 0x2L;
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
        // Id 5 is the same id that setIsAdmin passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false, and a non-Boolean value for id 5 fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAdmin(@Nullable java.lang.Boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        synchronized(this) {
            // Sets 0x1 under the lock, so a pass already in progress either consumes it or leaves
            // it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 given to the
        // base constructor, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setIsAdmin call during this pass
        // marks the flags again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAdmin = mIsAdmin;
        // Starts at 0, the value of View.VISIBLE, but it is written to views only after the guard
        // below has recomputed it.
        int isAdminViewVISIBLEViewGONE = 0;

        // Recomputes only when isAdmin changed (0x1) or everything was invalidated (0x2); the 0x3
        // mask covers both.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(isAdmin)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsAdmin = androidx.databinding.ViewDataBinding.safeUnbox(isAdmin);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAdmin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(isAdmin) ? View.VISIBLE : View.GONE
                isAdminViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views get the same value: isAdmin TRUE makes them VISIBLE, while FALSE or null
        // (unboxed to false) makes them GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.dissolve.setVisibility(isAdminViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(isAdminViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAdmin
        flag 1 (0x2L): null
        flag 2 (0x4L): isAdmin ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isAdmin ? View.VISIBLE : View.GONE
    flag mapping end*/
}
