/*
 * Concrete binding for list_goods_details2_title that copies the stored title into titleTv on each
 * rebind. setTitle stores the value, raises dirty bit 0x1, notifies listeners of property 16 and
 * requests a rebind, while invalidateAll sets the flags to 0x4. executeBindings takes and clears
 * the flags under a lock and writes the text when either bit is set. setIsAdmin only stores its
 * value, with no dirty bit and no rebind request, so it changes no view.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public class ListGoodsDetails2TitleBindingImpl extends ListGoodsDetails2TitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only price is located by id, in slot 2; slot 0 holds the root FrameLayout and slot 1
        // titleTv, for three slots in all.
        sViewsWithIds.put(R.id.price, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ListGoodsDetails2TitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListGoodsDetails2TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Kept privately because the parent class has no field for the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags of the root and titleTv removes the markers used to find them;
        // setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 16 routes to setTitle and id 5 to setIsAdmin; any other id returns false, and a value
        // of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
            if (16 == variableId) {
                setTitle((String) variable);
            }
            else if (5 == variableId) {
                setIsAdmin((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The lock pairs with executeBindings, which reads and clears this same field.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 16 hear of the change at once, before the rebind refreshes
        // titleTv.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsAdmin(@Nullable Boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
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
        // Read after the flags are cleared, so a setTitle arriving during this pass is either seen
        // here or leaves bit 0x1 set for the next pass.
        java.lang.String title = mTitle;
        // Mask 0x5 joins the title bit and the full-invalidation bit: after invalidateAll the
        // flags are 0x4, 0x4 & 0x5 is 4, so the text is written even while title is still null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, title);
        }
    }
}
