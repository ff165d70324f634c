/*
 * Turns five Boolean variables into the visibility of four admin-only view groups in
 * activity_goods_details2. Each setter stores its value, sets its own bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears the accumulated bits in one locked step and
 * recomputes only the groups whose inputs changed. A group is VISIBLE only when isAdmin and its
 * own flag are both true after safeUnbox, which treats null as false; otherwise it is GONE. The
 * constructor finds the views through sViewsWithIds and tags, then calls invalidateAll so that the
 * first pass sets every group.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ActivityGoodsDetails2BindingImpl extends ActivityGoodsDetails2Binding  {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills. For example,
     * R.id.submit lands in slot 11, which the constructor casts to TextView for submit. Slots 0 to
     * 7 are missing here because mapBindings finds those views by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_detail_title, 8);
        sViewsWithIds.put(R.id.goods_detail_back, 9);
        sViewsWithIds.put(R.id.add_good, 10);
        sViewsWithIds.put(R.id.submit, 11);
        sViewsWithIds.put(R.id.share, 12);
        sViewsWithIds.put(R.id.rc_goods_detail, 13);
        sViewsWithIds.put(R.id.bg, 14);
        sViewsWithIds.put(R.id.rv_shop_car, 15);
        sViewsWithIds.put(R.id.clear_shopping_car, 16);
        sViewsWithIds.put(R.id.shop_card, 17);
        sViewsWithIds.put(R.id.shop_car, 18);
        sViewsWithIds.put(R.id.shop_num, 19);
        sViewsWithIds.put(R.id.total_price, 20);
        sViewsWithIds.put(R.id.line_up, 21);
        sViewsWithIds.put(R.id.goods_detail_bottom, 22);
        sViewsWithIds.put(R.id.goods_detail_payment_placeholder, 23);
        sViewsWithIds.put(R.id.goods_detail_payment, 24);
    }
    /**
     * The RelativeLayout in slot 0, which is the layout root. It is kept here so that its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGoodsDetails2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, covering the slots 0 to 24 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetails2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields matches onFieldChange always returning false, since only plain
        // variables are tracked. Each argument casts one slot into the base constructor's
        // parameter order; for example, slot 1 becomes goodAction and slot 24 becomes
        // goodsDetailPayment.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.ixrito.app.view.MaxHeightRecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            );
        // These views were located by tag rather than by id, and their tags are reset to null once
        // the references are held.
        this.goodAction.setTag(null);
        this.goodsDetailDissolve.setTag(null);
        this.goodsDetailDissolvePlaceholder.setTag(null);
        this.goodsDetailNotify.setTag(null);
        this.goodsDetailNotifyPlaceholder.setTag(null);
        this.goodsDetailProcess.setTag(null);
        this.goodsDetailProcessPlaceholder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so that a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and schedules a rebind. 0x20 lies inside
        // all four group masks (0x31, 0x32, 0x34, 0x38), so the first pass sets every group even
        // if no variable is ever assigned. With every variable null, all four groups become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 from invalidateAll, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged, for example 15 for
        // shouldShowProcess. A non-Boolean value fails the cast with ClassCastException, while
        // null passes straight through to the setter.
        if (15 == variableId) {
            setShouldShowProcess((Boolean) variable);
        }
        else if (12 == variableId) {
            setShouldShowDissolve((Boolean) variable);
        }
        else if (14 == variableId) {
            setShouldShowNotify((Boolean) variable);
        }
        else if (13 == variableId) {
            setShouldShowEdit((Boolean) variable);
        }
        else if (5 == variableId) {
            setIsAdmin((Boolean) variable);
        }
        else {
            // An unknown id changes nothing and reports false, so the caller can tell that the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldShowProcess(@Nullable Boolean ShouldShowProcess) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new value. Bit 0x1 belongs to shouldShowProcess, and 0x2, 0x4 and 0x8 play the same role
        // for dissolve, notify and edit.
        this.mShouldShowProcess = ShouldShowProcess;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setShouldShowDissolve(@Nullable Boolean ShouldShowDissolve) {
        this.mShouldShowDissolve = ShouldShowDissolve;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setShouldShowNotify(@Nullable Boolean ShouldShowNotify) {
        this.mShouldShowNotify = ShouldShowNotify;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShouldShowEdit(@Nullable Boolean ShouldShowEdit) {
        this.mShouldShowEdit = ShouldShowEdit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsAdmin(@Nullable Boolean IsAdmin) {
        // isAdmin's bit 0x10 is in every group mask, so changing it recomputes all four groups.
        this.mIsAdmin = IsAdmin;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (count 0), so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // rest of this pass sets a fresh bit, which triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxShouldShowProcessBooleanFalseViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAdmin = false;
        int androidxDatabindingViewDataBindingSafeUnboxShouldShowDissolveBooleanFalseViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShouldShowNotifyBooleanFalseViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShouldShowEdit = false;
        int androidxDatabindingViewDataBindingSafeUnboxShouldShowEditBooleanFalseViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShouldShowDissolve = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShouldShowProcess = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShouldShowNotify = false;
        // Each variable is read once into a local, so the whole pass works from one snapshot even
        // if a setter changes a field meanwhile.
        java.lang.Boolean shouldShowProcess = mShouldShowProcess;
        java.lang.Boolean shouldShowDissolve = mShouldShowDissolve;
        java.lang.Boolean shouldShowNotify = mShouldShowNotify;
        java.lang.Boolean shouldShowEdit = mShouldShowEdit;
        java.lang.Boolean isAdmin = mIsAdmin;

        // 0x3f covers the five variable bits plus 0x20. Every group depends on isAdmin, so isAdmin
        // is unboxed once here, with null becoming false.
        if ((dirtyFlags & 0x3fL) != 0) {
                    // read androidxDatabinding_ViewDataBindingSafeUnbox(isAdmin)
                    androidxDatabindingViewDataBindingSafeUnboxIsAdmin = androidx.databinding.ViewDataBinding.safeUnbox(isAdmin);
                    // Each group mask is its own bit plus 0x10 and 0x20; for example, 0x31 is
                    // process (0x1) with isAdmin and invalidate-all. For each dirty group, a
                    // derived bit records isAdmin's outcome. The true-side bits 0x200, 0x2000,
                    // 0x80000 and 0x200000 decide whether that group's own flag gets unboxed.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsAdmin) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsAdmin) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsAdmin) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsAdmin) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
        }
        // the "show" flags are only read while isAdmin is true
        if ((dirtyFlags & 0x200L) != 0) {
                // read androidxDatabinding_ViewDataBindingSafeUnbox(shouldShowProcess)
                androidxDatabindingViewDataBindingSafeUnboxShouldShowProcess = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowProcess);
        }
        // Example: calling only setShouldShowDissolve(true) while isAdmin is null gives dirtyFlags
        // 0x2. isAdmin unboxes to false, so 0x100000 is set instead of 0x200000.
        // shouldShowDissolve is then never read, and only the dissolve pair is updated, to GONE.
        if ((dirtyFlags & 0x200000L) != 0) {
                // read androidxDatabinding_ViewDataBindingSafeUnbox(shouldShowDissolve)
                androidxDatabindingViewDataBindingSafeUnboxShouldShowDissolve = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowDissolve);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read androidxDatabinding_ViewDataBindingSafeUnbox(shouldShowNotify)
                androidxDatabindingViewDataBindingSafeUnboxShouldShowNotify = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowNotify);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // read androidxDatabinding_ViewDataBindingSafeUnbox(shouldShowEdit)
                androidxDatabindingViewDataBindingSafeUnboxShouldShowEdit = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowEdit);
        }

        // Example: after setIsAdmin(true) alone (dirtyFlags 0x10), bit 0x200 is set and a null
        // shouldShowProcess unboxes to false. The process group therefore stays GONE even for an
        // admin.
        if ((dirtyFlags & 0x31L) != 0) {
                // read (isAdmin) ? (shouldShowProcess) : (false)
                boolean isAdminShouldShowProcessBooleanFalse = (androidxDatabindingViewDataBindingSafeUnboxIsAdmin) ? (androidxDatabindingViewDataBindingSafeUnboxShouldShowProcess) : (false);
                if((dirtyFlags & 0x31L) != 0) {
                    if(isAdminShouldShowProcessBooleanFalse) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxShouldShowProcessBooleanFalseViewVISIBLEViewGONE = (isAdminShouldShowProcessBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // read (isAdmin) ? (shouldShowNotify) : (false)
                boolean isAdminShouldShowNotifyBooleanFalse = (androidxDatabindingViewDataBindingSafeUnboxIsAdmin) ? (androidxDatabindingViewDataBindingSafeUnboxShouldShowNotify) : (false);
                if((dirtyFlags & 0x34L) != 0) {
                    if(isAdminShouldShowNotifyBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxShouldShowNotifyBooleanFalseViewVISIBLEViewGONE = (isAdminShouldShowNotifyBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // read (isAdmin) ? (shouldShowEdit) : (false)
                boolean isAdminShouldShowEditBooleanFalse = (androidxDatabindingViewDataBindingSafeUnboxIsAdmin) ? (androidxDatabindingViewDataBindingSafeUnboxShouldShowEdit) : (false);
                if((dirtyFlags & 0x38L) != 0) {
                    if(isAdminShouldShowEditBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxShouldShowEditBooleanFalseViewVISIBLEViewGONE = (isAdminShouldShowEditBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // read (isAdmin) ? (shouldShowDissolve) : (false)
                boolean isAdminShouldShowDissolveBooleanFalse = (androidxDatabindingViewDataBindingSafeUnboxIsAdmin) ? (androidxDatabindingViewDataBindingSafeUnboxShouldShowDissolve) : (false);
                if((dirtyFlags & 0x32L) != 0) {
                    if(isAdminShouldShowDissolveBooleanFalse) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxShouldShowDissolveBooleanFalseViewVISIBLEViewGONE = (isAdminShouldShowDissolveBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only the edit group drives goodAction.
        if ((dirtyFlags & 0x38L) != 0) {
            this.goodAction.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShouldShowEditBooleanFalseViewVISIBLEViewGONE);
        }
        // A view and its placeholder always get the same value, so they appear and disappear as a
        // pair. Groups whose mask missed dirtyFlags keep their current visibility.
        if ((dirtyFlags & 0x32L) != 0) {
            this.goodsDetailDissolve.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShouldShowDissolveBooleanFalseViewVISIBLEViewGONE);
            this.goodsDetailDissolvePlaceholder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShouldShowDissolveBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.goodsDetailNotify.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShouldShowNotifyBooleanFalseViewVISIBLEViewGONE);
            this.goodsDetailNotifyPlaceholder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShouldShowNotifyBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.goodsDetailProcess.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShouldShowProcessBooleanFalseViewVISIBLEViewGONE);
            this.goodsDetailProcessPlaceholder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShouldShowProcessBooleanFalseViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
