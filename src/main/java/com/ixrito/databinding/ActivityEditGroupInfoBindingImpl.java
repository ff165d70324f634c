/*
 * Implements the group-info binding by locating the layout's views and tracking, in a bit set,
 * which bindable values changed. A setter stores its value, sets one dirty bit, notifies property
 * observers and requests a rebind. The later executeBindings pass takes and clears the bits under
 * the lock. It then updates only the affected views: the close view from the role, the name item's
 * text, and the save view's enabled state. invalidateAll sets a bit that every update mask
 * includes, so the first pass after construction refreshes all three.
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

public class ActivityEditGroupInfoBindingImpl extends ActivityEditGroupInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_group_back, 4);
        sViewsWithIds.put(R.id.edit_group_member, 5);
        sViewsWithIds.put(R.id.edit_group_avatar, 6);
        sViewsWithIds.put(R.id.edit_group_note, 7);
        sViewsWithIds.put(R.id.edit_group_qq, 8);
        sViewsWithIds.put(R.id.edit_group_nickname, 9);
        sViewsWithIds.put(R.id.edit_group_tag, 10);
        sViewsWithIds.put(R.id.edit_group_shiliang, 11);
        sViewsWithIds.put(R.id.edit_group_type, 12);
        sViewsWithIds.put(R.id.edit_group_address, 13);
        sViewsWithIds.put(R.id.edit_group_manage, 14);
        sViewsWithIds.put(R.id.edit_group_daye, 15);
        sViewsWithIds.put(R.id.edit_group_ma, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityEditGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to walk the view tree into a 17-slot array, indices 0 to 16, so the
        // private constructor can cast each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEditGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrito.app.tools.ItemView) bindings[13]
            , (com.ixrito.app.tools.ItemAvatarView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.ixrito.app.tools.ItemView) bindings[15]
            , (com.ixrito.app.tools.ItemView) bindings[16]
            , (com.ixrito.app.tools.ItemView) bindings[14]
            , (com.ixrito.app.tools.ItemImageView) bindings[5]
            , (com.ixrito.app.tools.ItemView) bindings[2]
            , (com.ixrito.app.tools.ItemView) bindings[9]
            , (com.ixrito.app.tools.ItemView) bindings[7]
            , (com.ixrito.app.tools.ItemView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.ixrito.app.tools.ItemView) bindings[11]
            , (com.ixrito.app.tools.ItemView) bindings[10]
            , (com.ixrito.app.tools.ItemView) bindings[12]
            );
        // Clears the tags that mapBindings used to find these bound views; views found by id keep
        // theirs.
        this.editGroupClose.setTag(null);
        this.editGroupName.setTag(null);
        this.editGroupSave.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup on the same view returns it instead
        // of building a new one.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit shared by all three update masks in executeBindings: 0x9, 0xa and
                // 0xc.
                mDirtyFlags = 0x8L;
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
        // Ids 3, 11 and 4 are the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this binding has no such variable. A value of the
        // wrong type fails at the cast.
        if (3 == variableId) {
            setGroupName((String) variable);
        }
        else if (11 == variableId) {
            setRole((String) variable);
        }
        else if (4 == variableId) {
            setHasChanged((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupName(@Nullable String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags in one locked
            // step. A change that lands during a pass sets a fresh bit and causes another pass
            // rather than being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setRole(@Nullable String Role) {
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHasChanged(@Nullable Boolean HasChanged) {
        this.mHasChanged = HasChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, since the local field count is 0, so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so the rest of the pass works on a
        // snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupName = mGroupName;
        java.lang.String role = mRole;
        java.lang.Boolean hasChanged = mHasChanged;
        boolean roleNotLeader = false;
        boolean hasChangedBoolean = false;
        boolean roleEqualsLeader = false;

        // 0xa covers role or invalidate-all. For example, role "leader" gives roleEqualsLeader
        // true and roleNotLeader false, while any other string or null leaves roleEqualsLeader
        // false, so roleNotLeader is true.
        if ((dirtyFlags & 0xaL) != 0) {

                if (role != null) {
                    // read role.equals("leader")
                    roleEqualsLeader = role.equals("leader");
                }
                // read !role.equals("leader")
                roleNotLeader = !roleEqualsLeader;
        }
        // safeUnbox turns a null hasChanged into false, so save stays disabled until a true value
        // is set.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(hasChanged)
                hasChangedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // bindIsGone receives true for every role except "leader", including null.
            com.ixrito.app.adapters.BindingAdaptersKt.bindIsGone(this.editGroupClose, roleNotLeader);
        }
        // 0x9 covers groupName or invalidate-all; a null name is passed to setText as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.editGroupName.setText(groupName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.editGroupSave.setEnabled(hasChangedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupName
        flag 1 (0x2L): role
        flag 2 (0x4L): hasChanged
        flag 3 (0x8L): null
    flag mapping end*/
}
