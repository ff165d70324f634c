/*
 * Concrete binding for fragment_search_result that finds its views once and then has no
 * expressions to evaluate. The public constructor maps the root with mapBindings into nine slots,
 * and the private constructor casts them into the superclass fields. The root is kept as the
 * public rootView field rather than in a private one. The dirty-flag methods follow the rebind
 * cycle: invalidateAll marks work as pending and executeBindings consumes it.
 */
package com.ixrito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the eight ids take slots 1 to 8, and mapBindings is told to
        // allocate 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_result_shiliang, 1);
        sViewsWithIds.put(R.id.search_result_type, 2);
        sViewsWithIds.put(R.id.search_result_address, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.search_result_rv, 5);
        sViewsWithIds.put(R.id.search_result_empty_iv, 6);
        sViewsWithIds.put(R.id.search_result_empty_tv, 7);
        sViewsWithIds.put(R.id.search_result_empty, 8);
    }

    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table. For example, R.id.line maps to 4, so bindings[4] becomes the
        // line field, while bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared through the inherited rootView field before setRootTag ties
        // this binding to the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
