/*
 * Concrete binding for the group detail layout. Its constructor has mapBindings walk the inflated
 * tree into a 37-slot array, with sViewsWithIds giving each view id a slot and slot 0 holding the
 * root. It then casts every slot into its place in the parent constructor. The layout declares no
 * variables and no observed fields, so the dirty-flag cycle, where invalidateAll sets a flag and
 * executeBindings clears it, writes nothing to views and only keeps hasPendingBindings accurate.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ActivityGroupDetailBindingImpl extends ActivityGroupDetailBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Ids take slots 1 to 36 and the root
        // takes 0, which gives the 37 slots requested below. A view left out of this map is never
        // stored, so its slot and the field cast from it would be null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_title, 1);
        sViewsWithIds.put(R.id.group_back, 2);
        sViewsWithIds.put(R.id.group_share, 3);
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.constraint, 7);
        sViewsWithIds.put(R.id.head_img, 8);
        sViewsWithIds.put(R.id.head_shadow, 9);
        sViewsWithIds.put(R.id.head_group_avatar, 10);
        sViewsWithIds.put(R.id.head_title, 11);
        sViewsWithIds.put(R.id.head_num, 12);
        sViewsWithIds.put(R.id.head_num_tv, 13);
        sViewsWithIds.put(R.id.head_action, 14);
        sViewsWithIds.put(R.id.head_follow, 15);
        sViewsWithIds.put(R.id.flow3, 16);
        sViewsWithIds.put(R.id.head_name, 17);
        sViewsWithIds.put(R.id.head_date, 18);
        sViewsWithIds.put(R.id.head_qq, 19);
        sViewsWithIds.put(R.id.flow, 20);
        sViewsWithIds.put(R.id.head_key, 21);
        sViewsWithIds.put(R.id.head_shiliang, 22);
        sViewsWithIds.put(R.id.head_type, 23);
        sViewsWithIds.put(R.id.head_address, 24);
        sViewsWithIds.put(R.id.imageView3, 25);
        sViewsWithIds.put(R.id.head_notice, 26);
        sViewsWithIds.put(R.id.head_line, 27);
        sViewsWithIds.put(R.id.head_ma, 28);
        sViewsWithIds.put(R.id.head_ma_more, 29);
        sViewsWithIds.put(R.id.tab_mom_layout, 30);
        sViewsWithIds.put(R.id.head_ma_viewpager, 31);
        sViewsWithIds.put(R.id.head_good, 32);
        sViewsWithIds.put(R.id.tab_layout, 33);
        sViewsWithIds.put(R.id.viewpager, 34);
        sViewsWithIds.put(R.id.group_action_card, 35);
        sViewsWithIds.put(R.id.group_action, 36);
    }


    /**
     * Starts at -1, with every bit set, so the binding counts as dirty from construction. Each
     * read and write of it is done while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 37 must be the highest slot plus one; a smaller count would leave no room for
        // slot 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, each taking the slot that
        // sViewsWithIds gave its id. For example, group_back maps to 2, so bindings[2] becomes
        // groupBack.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
                , (com.google.android.flexbox.FlexboxLayout) bindings[20]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[16]
                , (android.widget.TextView) bindings[36]
                , (androidx.cardview.widget.CardView) bindings[35]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[32]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (androidx.viewpager2.widget.ViewPager2) bindings[31]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[33]
                , (com.google.android.material.tabs.TabLayout) bindings[30]
                , (androidx.viewpager2.widget.ViewPager2) bindings[34]
        );
        // The constructor parameter named root shadows the field, so this.root is needed to reach
        // the FrameLayout field. Clearing its plain tag removes the layout marker that the mapping
        // relied on.
        this.root.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        // Schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because the single bit 0x1 stands for everything.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs, since only that method
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is stored; the
        // return value cannot reveal an unknown id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no field is ever observed, and every
        // change is reported as not requiring a rebind.
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means an invalidateAll that arrives
        // during a pass sets the flag again instead of being lost. With no binding expressions, no
        // view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
