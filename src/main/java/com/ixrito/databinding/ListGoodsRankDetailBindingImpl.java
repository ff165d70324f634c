/*
 * Concrete binding for list_goods_rank_detail. mapBindings fills a 4-slot array from the root
 * view, with the FrameLayout root in slot 0 and avatar, mask and chengpei in slots 1 to 3, as
 * sViewsWithIds sets out. The private constructor casts those slots into the parent's fields. The
 * layout has no variables, so invalidateAll sets a single dirty bit and asks for a rebind, and
 * executeBindings only clears that bit under the instance lock.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ListGoodsRankDetailBindingImpl extends ListGoodsRankDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must stay in step with the casts in the constructor and with the
        // array size 4 below.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.mask, 2);
        sViewsWithIds.put(R.id.chengpei, 3);
    }

    public ListGoodsRankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListGoodsRankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: avatar comes from
        // slot 1, chengpei from 3, frame from 0 and mask from 2.
        super(bindingComponent, root, 0
            , (com.ixrito.app.tools.AvatarCNView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // frame is slot 0, the root view, so its tag is cleared before setRootTag records this
        // binding on it.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; hasPendingBindings reports true until
                // executeBindings sets it back to 0.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
