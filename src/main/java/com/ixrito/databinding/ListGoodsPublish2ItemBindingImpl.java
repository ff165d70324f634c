/*
 * Turns an inflated list_goods_publish2_item view tree into the fields of
 * ListGoodsPublish2ItemBinding. The public constructor has mapBindings collect the root plus 28
 * id-tagged views into a 29-slot array using sViewsWithIds. The private constructor casts those
 * slots into the parent's field-ordered parameters. The layout declares no variables, so the other
 * methods only keep one lock-guarded dirty flag that tells the runtime whether a rebinding pass is
 * pending.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListGoodsPublish2ItemBindingImpl extends ListGoodsPublish2ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 28 in this order, and slot 0 is the root, which is why mapBindings
        // is asked for 29 entries. A new id here needs a larger count and a cast at the matching
        // parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.del, 2);
        sViewsWithIds.put(R.id.image_title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.tv_price_title, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_price_note, 9);
        sViewsWithIds.put(R.id.set, 10);
        sViewsWithIds.put(R.id.set_more, 11);
        sViewsWithIds.put(R.id.ll_set_more, 12);
        sViewsWithIds.put(R.id.mom_protection_title, 13);
        sViewsWithIds.put(R.id.ma_protection, 14);
        sViewsWithIds.put(R.id.shiliang_protection, 15);
        sViewsWithIds.put(R.id.ma_protection_duration, 16);
        sViewsWithIds.put(R.id.aoma_force, 17);
        sViewsWithIds.put(R.id.qinma, 18);
        sViewsWithIds.put(R.id.fenshi, 19);
        sViewsWithIds.put(R.id.line1, 20);
        sViewsWithIds.put(R.id.jun_title, 21);
        sViewsWithIds.put(R.id.jun1, 22);
        sViewsWithIds.put(R.id.jun2, 23);
        sViewsWithIds.put(R.id.line2, 24);
        sViewsWithIds.put(R.id.limit_title, 25);
        sViewsWithIds.put(R.id.limit_all, 26);
        sViewsWithIds.put(R.id.limit_type, 27);
        sViewsWithIds.put(R.id.limit_role, 28);
    }

    public ListGoodsPublish2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ListGoodsPublish2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot whose id belongs to that parameter. aomaForce is first
        // alphabetically and takes slot 17, because R.id.aoma_force was put at 17; itemRoot takes
        // slot 0, the root itself. A wrong slot gives a ClassCastException, or a field bound to
        // the wrong view when the types happen to match.
        super(bindingComponent, root, 0
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.ixrito.app.tools.ItemView) bindings[19]
            , (com.ixrito.app.tools.UploadImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.ixrito.app.tools.MyLinearLayout) bindings[0]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[22]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.ixrito.app.tools.ItemEditView) bindings[26]
            , (com.ixrito.app.tools.ItemEditView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (com.ixrito.app.tools.ItemEditView) bindings[27]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[14]
            , (com.ixrito.app.tools.ItemView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.ixrito.app.tools.ItemView) bindings[18]
            , (com.ixrito.app.tools.ItemView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ixrito.app.tools.ItemRadioGroupView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the root's tag after mapping and stores this binding on the root, so binding
        // lookups on that view find this instance.
        this.itemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a pass is pending.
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
     * Accepts any variable id and value and reports success, storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so a change never requests
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so an invalidateAll from another thread lands
        // either before or after the reset and is not half-applied. No view properties are bound,
        // so nothing else follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
