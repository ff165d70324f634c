/*
 * Binds the create-group screen's views to eight settable values: five checked-change listeners
 * and three ListPopupWindow objects. Callers pass values through setVariable or the typed setters.
 * Each setter stores the value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits and re-applies only the listeners whose own bit, or the
 * full-refresh bit 0x100, was set. Three click callbacks with ids 1, 2 and 3 are built in the
 * constructor and route clicks on the tag, appetite and type layouts to _internalCallbackOnClick,
 * which shows whatever popup the matching field holds at that moment. In every method, mDirtyFlags
 * is read and written only inside synchronized(this).
 */
package com.ixrito.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.R;

/**
 * Implements the callback listener interface so the OnClickListener objects made in the
 * constructor can hand each click, with their own id, back to _internalCallbackOnClick on this
 * instance.
 */
public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding implements com.ixrito.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id key maps to a slot in the 66-entry bindings array, covering slots 9 through 65.
        // Slots 0 to 8 get no entry here: the constructor reads slot 0 as the root RelativeLayout
        // and passes slots 1 to 8 to the superclass like the rest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.create_group_back, 10);
        sViewsWithIds.put(R.id.layout_NestedScroll, 11);
        sViewsWithIds.put(R.id.layout_input_group_name, 12);
        sViewsWithIds.put(R.id.icon_input_group_name, 13);
        sViewsWithIds.put(R.id.input_group_name_ET, 14);
        sViewsWithIds.put(R.id.layout_input_group_avatar, 15);
        sViewsWithIds.put(R.id.icon_input_group_avatar, 16);
        sViewsWithIds.put(R.id.input_group_avatar, 17);
        sViewsWithIds.put(R.id.icon_add_avatar, 18);
        sViewsWithIds.put(R.id.layout_input_group_tag, 19);
        sViewsWithIds.put(R.id.input_group_tag, 20);
        sViewsWithIds.put(R.id.tag_name_TV, 21);
        sViewsWithIds.put(R.id.layout_input_group_appetite, 22);
        sViewsWithIds.put(R.id.input_group_appetite, 23);
        sViewsWithIds.put(R.id.appetite_name_TV, 24);
        sViewsWithIds.put(R.id.layout_input_group_type, 25);
        sViewsWithIds.put(R.id.input_group_type, 26);
        sViewsWithIds.put(R.id.type_name_TV, 27);
        sViewsWithIds.put(R.id.layout_input_group_location, 28);
        sViewsWithIds.put(R.id.input_group_location, 29);
        sViewsWithIds.put(R.id.layout_change_location_button, 30);
        sViewsWithIds.put(R.id.location_name_TV, 31);
        sViewsWithIds.put(R.id.layout_setting_mom, 32);
        sViewsWithIds.put(R.id.input_group_mom, 33);
        sViewsWithIds.put(R.id.layout_setting_allmom, 34);
        sViewsWithIds.put(R.id.aoma_name_TV, 35);
        sViewsWithIds.put(R.id.aoma_setting_TV, 36);
        sViewsWithIds.put(R.id.layout_setting_qinma, 37);
        sViewsWithIds.put(R.id.qinma_name_TV, 38);
        sViewsWithIds.put(R.id.qinma_setting_TV, 39);
        sViewsWithIds.put(R.id.qinma_adjust_layout, 40);
        sViewsWithIds.put(R.id.qinma_minus_button, 41);
        sViewsWithIds.put(R.id.qinma_number, 42);
        sViewsWithIds.put(R.id.qinma_add_button, 43);
        sViewsWithIds.put(R.id.layout_setting_fenshi, 44);
        sViewsWithIds.put(R.id.fenshi_name_TV, 45);
        sViewsWithIds.put(R.id.fenshi_setting_TV, 46);
        sViewsWithIds.put(R.id.fenshi_adjust_layout, 47);
        sViewsWithIds.put(R.id.fenshi_minus_button, 48);
        sViewsWithIds.put(R.id.fenshi_number, 49);
        sViewsWithIds.put(R.id.fenshi_add_button, 50);
        sViewsWithIds.put(R.id.layout_setting_jianlou, 51);
        sViewsWithIds.put(R.id.jianlou_name_TV, 52);
        sViewsWithIds.put(R.id.jianlou_setting_TV, 53);
        sViewsWithIds.put(R.id.jianlou_adjust_layout, 54);
        sViewsWithIds.put(R.id.jianlou_minus_button, 55);
        sViewsWithIds.put(R.id.jianlou_number, 56);
        sViewsWithIds.put(R.id.jianlou_add_button, 57);
        sViewsWithIds.put(R.id.layout_input_group_groupNum, 58);
        sViewsWithIds.put(R.id.icon_input_group_group, 59);
        sViewsWithIds.put(R.id.input_group_groupNum_ET, 60);
        sViewsWithIds.put(R.id.layout_input_group_check, 61);
        sViewsWithIds.put(R.id.checkbox_policy_TV1, 62);
        sViewsWithIds.put(R.id.checkbox_policy_TV2, 63);
        sViewsWithIds.put(R.id.create_group_button, 64);
        sViewsWithIds.put(R.id.error_message_tv, 65);
    }
    /**
     * Root RelativeLayout taken from slot 0; it is used only to clear its tag in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click listeners with callback ids 2, 1 and 3. executeBindings attaches them to the appetite,
     * tag and type layouts, and the id alone decides which popup _internalCallbackOnClick shows.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;

    /**
     * Resolves the view tree into 66 slots, indices 0 to 65, which matches the largest index (65)
     * in sViewsWithIds. It then hands the array to the private constructor.
     */
    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the widget type the superclass expects, in the superclass's parameter
        // order, so every slot number here must agree with sViewsWithIds. A view of another type
        // in a slot throws ClassCastException. The 0 passed as local field count means no
        // observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[60]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            );
        // Once these views are held in fields, their tags are set to null; the nine views cleared
        // here, together with the root, are the ones the bindings touch.
        this.checkboxPolicyGroup.setTag(null);
        this.layoutChangeAppetiteButton.setTag(null);
        this.layoutChangeTagButton.setTag(null);
        this.layoutChangeTypeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAllmom.setTag(null);
        this.switchFenshi.setTag(null);
        this.switchJianlou.setTag(null);
        this.switchQinma.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixrito.generated.callback.OnClickListener(this, 2);
        // The callbacks are assigned before invalidateAll so that the first binding pass, which
        // attaches them under bit 0x100, finds them set.
        mCallback1 = new com.ixrito.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.ixrito.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first binding pass installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x100 is part of every mask in
                // executeBindings, so this one bit reruns every branch, including the
                // click-listener branch that no setter ever triggers.
                mDirtyFlags = 0x100L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means a binding pass is
            // still owed; executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter, casting the untyped value. An id not
        // listed changes nothing and returns false. A value of the wrong type for a listed id
        // throws ClassCastException at the cast, and null is passed through. Example: id 17 with a
        // ListPopupWindow calls setTypePopup and returns true.
        boolean variableSet = true;
        if (6 == variableId) {
            setOnAomaChange((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (8 == variableId) {
            setOnFenshiChange((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (2 == variableId) {
            setCharPopup((android.widget.ListPopupWindow) variable);
        }
        else if (9 == variableId) {
            setOnJianlouChange((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (1 == variableId) {
            setAppetitePopup((android.widget.ListPopupWindow) variable);
        }
        else if (17 == variableId) {
            setTypePopup((android.widget.ListPopupWindow) variable);
        }
        else if (10 == variableId) {
            setOnQinmaChange((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (7 == variableId) {
            setOnCheckboxChange((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnAomaChange(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnAomaChange) {
        // Stores the listener, then sets bit 0x1 under the lock so only the switchAllmom branch
        // (mask 0x101) reruns. notifyPropertyChanged(6) informs property observers, and
        // requestRebind schedules the pass. A null listener is stored as well, and the next pass
        // then leaves the switch with no checked-change listener.
        this.mOnAomaChange = OnAomaChange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setOnFenshiChange(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnFenshiChange) {
        // Same pattern with bit 0x2, which the switchFenshi branch (mask 0x102) picks up.
        this.mOnFenshiChange = OnFenshiChange;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCharPopup(@Nullable android.widget.ListPopupWindow CharPopup) {
        // Sets bit 0x4, but no branch in executeBindings tests it. The new popup still takes
        // effect because callback 1 reads mCharPopup at click time.
        this.mCharPopup = CharPopup;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnJianlouChange(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnJianlouChange) {
        // Same pattern with bit 0x8, which the switchJianlou branch (mask 0x108) picks up.
        this.mOnJianlouChange = OnJianlouChange;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAppetitePopup(@Nullable android.widget.ListPopupWindow AppetitePopup) {
        // Sets bit 0x10, which no branch tests. Callback 2 reads mAppetitePopup when the appetite
        // layout is clicked.
        this.mAppetitePopup = AppetitePopup;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTypePopup(@Nullable android.widget.ListPopupWindow TypePopup) {
        // Sets bit 0x20, which no branch tests. Callback 3 reads mTypePopup when the type layout
        // is clicked.
        this.mTypePopup = TypePopup;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setOnQinmaChange(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnQinmaChange) {
        // Same pattern with bit 0x40, which the switchQinma branch (mask 0x140) picks up.
        this.mOnQinmaChange = OnQinmaChange;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnCheckboxChange(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckboxChange) {
        // Same pattern with bit 0x80, which the checkboxPolicyGroup branch (mask 0x180) picks up.
        this.mOnCheckboxChange = OnCheckboxChange;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable object is ever registered, so there is
        // never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. A setter that runs during this pass sets
        // its bit again and causes a later pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals once gives every branch in this pass the same set of
        // values.
        android.widget.CompoundButton.OnCheckedChangeListener onAomaChange = mOnAomaChange;
        android.widget.CompoundButton.OnCheckedChangeListener onFenshiChange = mOnFenshiChange;
        android.widget.ListPopupWindow charPopup = mCharPopup;
        android.widget.CompoundButton.OnCheckedChangeListener onJianlouChange = mOnJianlouChange;
        android.widget.ListPopupWindow appetitePopup = mAppetitePopup;
        android.widget.ListPopupWindow typePopup = mTypePopup;
        android.widget.CompoundButton.OnCheckedChangeListener onQinmaChange = mOnQinmaChange;
        android.widget.CompoundButton.OnCheckedChangeListener onCheckboxChange = mOnCheckboxChange;
        // Each mask is the variable's own bit ORed with 0x100. Example: after only
        // setOnFenshiChange, dirtyFlags is 0x2; 0x2 & 0x180 is 0, so this branch is skipped, while
        // 0x2 & 0x102 is 0x2, so only switchFenshi is updated. After invalidateAll, 0x100 matches
        // every mask.
        if ((dirtyFlags & 0x180L) != 0) {
            // With a null InverseBindingListener, the adapter installs onCheckboxChange directly
            // as the checked-change listener, replacing any earlier one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxPolicyGroup, onCheckboxChange, (androidx.databinding.InverseBindingListener)null);
        }
        // The click listeners are final and never change after construction, so they are attached
        // only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {
            this.layoutChangeAppetiteButton.setOnClickListener(mCallback2);
            this.layoutChangeTagButton.setOnClickListener(mCallback1);
            this.layoutChangeTypeButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAllmom, onAomaChange, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFenshi, onFenshiChange, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchJianlou, onJianlouChange, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchQinma, onQinmaChange, (androidx.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The callback id picks the popup. Each field is copied to a local first, so the null
        // check and show() use the same reference even if a setter swaps the field in between. A
        // null popup, or an id other than 1, 2 or 3, makes the click do nothing, and the clicked
        // view itself is never used.
        boolean callbackArg_0JavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.widget.ListPopupWindow charPopup = mCharPopup;
                // charPopup != null
                callbackArg_0JavaLangObjectNull = (charPopup) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    charPopup.show();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.widget.ListPopupWindow appetitePopup = mAppetitePopup;
                // appetitePopup != null
                callbackArg_0JavaLangObjectNull = (appetitePopup) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    appetitePopup.show();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.widget.ListPopupWindow typePopup = mTypePopup;
                // typePopup != null
                callbackArg_0JavaLangObjectNull = (typePopup) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    typePopup.show();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onAomaChange
        flag 1 (0x2L): onFenshiChange
        flag 2 (0x4L): charPopup
        flag 3 (0x8L): onJianlouChange
        flag 4 (0x10L): appetitePopup
        flag 5 (0x20L): typePopup
        flag 6 (0x40L): onQinmaChange
        flag 7 (0x80L): onCheckboxChange
        flag 8 (0x100L): null
    flag mapping end*/
}
