/*
 * Exposes the views of the activity_create_group layout as final fields and holds eight variables
 * that the layout's expressions read: five CompoundButton.OnCheckedChangeListeners and three
 * ListPopupWindows. Callers get an instance from inflate or bind, which go through ViewDataBinding
 * to create or wrap the view tree and then fill the fields through the protected constructor. The
 * setters for the variables are abstract and are left to a concrete subclass. The getters only
 * read the protected fields, so each returns null until a value has been assigned.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixrito.R;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  /**
   * aoma, qinma, fenshi and jianlou each have a name TextView and a setting TextView; the last
   * three also have add and minus ImageViews, a number TextView and an adjust LinearLayout, so
   * these sets run in parallel and an edit to one set usually has a matching edit in the others.
   */
  @NonNull
  public final TextView aomaNameTV;

  @NonNull
  public final TextView aomaSettingTV;

  @NonNull
  public final TextView appetiteNameTV;

  @NonNull
  public final CheckBox checkboxPolicyGroup;

  @NonNull
  public final TextView checkboxPolicyTV1;

  @NonNull
  public final TextView checkboxPolicyTV2;

  @NonNull
  public final ImageView createGroupBack;

  @NonNull
  public final TextView createGroupButton;

  /**
   * Nothing in this class sets its text or visibility, so it shows whatever the layout declares
   * until other code changes it.
   */
  @NonNull
  public final TextView errorMessageTv;

  @NonNull
  public final ImageView fenshiAddButton;

  @NonNull
  public final LinearLayout fenshiAdjustLayout;

  @NonNull
  public final ImageView fenshiMinusButton;

  @NonNull
  public final TextView fenshiNameTV;

  @NonNull
  public final TextView fenshiNumber;

  @NonNull
  public final TextView fenshiSettingTV;

  @NonNull
  public final ShapeableImageView iconAddAvatar;

  @NonNull
  public final ImageView iconInputGroupAvatar;

  @NonNull
  public final ImageView iconInputGroupGroup;

  @NonNull
  public final ImageView iconInputGroupName;

  @NonNull
  public final TextView inputGroupAppetite;

  @NonNull
  public final TextView inputGroupAvatar;

  /**
   * Both text inputs are EditTexts whose getText() returns an Editable; the group number comes
   * back as text, so the caller parses it and has to handle empty or non-numeric input.
   */
  @NonNull
  public final EditText inputGroupGroupNumET;

  @NonNull
  public final TextView inputGroupLocation;

  @NonNull
  public final TextView inputGroupMom;

  @NonNull
  public final EditText inputGroupNameET;

  @NonNull
  public final TextView inputGroupTag;

  @NonNull
  public final TextView inputGroupType;

  @NonNull
  public final ImageView jianlouAddButton;

  @NonNull
  public final LinearLayout jianlouAdjustLayout;

  @NonNull
  public final ImageView jianlouMinusButton;

  @NonNull
  public final TextView jianlouNameTV;

  @NonNull
  public final TextView jianlouNumber;

  @NonNull
  public final TextView jianlouSettingTV;

  @NonNull
  public final RelativeLayout layoutChangeAppetiteButton;

  @NonNull
  public final RelativeLayout layoutChangeLocationButton;

  @NonNull
  public final RelativeLayout layoutChangeTagButton;

  @NonNull
  public final RelativeLayout layoutChangeTypeButton;

  @NonNull
  public final RelativeLayout layoutInputGroupAppetite;

  @NonNull
  public final RelativeLayout layoutInputGroupAvatar;

  @NonNull
  public final RelativeLayout layoutInputGroupCheck;

  @NonNull
  public final RelativeLayout layoutInputGroupGroupNum;

  @NonNull
  public final RelativeLayout layoutInputGroupLocation;

  @NonNull
  public final RelativeLayout layoutInputGroupName;

  @NonNull
  public final RelativeLayout layoutInputGroupTag;

  @NonNull
  public final RelativeLayout layoutInputGroupType;

  @NonNull
  public final NestedScrollView layoutNestedScroll;

  @NonNull
  public final RelativeLayout layoutSettingAllmom;

  @NonNull
  public final RelativeLayout layoutSettingFenshi;

  @NonNull
  public final RelativeLayout layoutSettingJianlou;

  @NonNull
  public final RelativeLayout layoutSettingMom;

  @NonNull
  public final RelativeLayout layoutSettingQinma;

  @NonNull
  public final TextView locationNameTV;

  @NonNull
  public final ImageView qinmaAddButton;

  @NonNull
  public final LinearLayout qinmaAdjustLayout;

  @NonNull
  public final ImageView qinmaMinusButton;

  @NonNull
  public final TextView qinmaNameTV;

  @NonNull
  public final TextView qinmaNumber;

  @NonNull
  public final TextView qinmaSettingTV;

  /**
   * The four switches extend CompoundButton, the type that the OnCheckedChangeListener variables
   * below are written for.
   */
  @NonNull
  public final SwitchMaterial switchAllmom;

  @NonNull
  public final SwitchMaterial switchFenshi;

  @NonNull
  public final SwitchMaterial switchJianlou;

  @NonNull
  public final SwitchMaterial switchQinma;

  @NonNull
  public final TextView tagNameTV;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeNameTV;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnAomaChange;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnQinmaChange;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnFenshiChange;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnJianlouChange;

  /**
   * A ListPopupWindow needs an anchor view and an adapter before show(); this class only keeps the
   * reference, so the code that builds the popup supplies both.
   */
  @Bindable
  protected ListPopupWindow mCharPopup;

  @Bindable
  protected ListPopupWindow mAppetitePopup;

  @Bindable
  protected ListPopupWindow mTypePopup;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckboxChange;

  /**
   * The 65 views arrive in the same order as the fields; many share a type (TextView,
   * RelativeLayout), so swapping two arguments would still compile but would bind the wrong view.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aomaNameTV, TextView aomaSettingTV, TextView appetiteNameTV,
      CheckBox checkboxPolicyGroup, TextView checkboxPolicyTV1, TextView checkboxPolicyTV2,
      ImageView createGroupBack, TextView createGroupButton, TextView errorMessageTv,
      ImageView fenshiAddButton, LinearLayout fenshiAdjustLayout, ImageView fenshiMinusButton,
      TextView fenshiNameTV, TextView fenshiNumber, TextView fenshiSettingTV,
      ShapeableImageView iconAddAvatar, ImageView iconInputGroupAvatar, ImageView iconInputGroupGroup,
      ImageView iconInputGroupName, TextView inputGroupAppetite, TextView inputGroupAvatar,
      EditText inputGroupGroupNumET, TextView inputGroupLocation, TextView inputGroupMom,
      EditText inputGroupNameET, TextView inputGroupTag, TextView inputGroupType,
      ImageView jianlouAddButton, LinearLayout jianlouAdjustLayout, ImageView jianlouMinusButton,
      TextView jianlouNameTV, TextView jianlouNumber, TextView jianlouSettingTV,
      RelativeLayout layoutChangeAppetiteButton, RelativeLayout layoutChangeLocationButton,
      RelativeLayout layoutChangeTagButton, RelativeLayout layoutChangeTypeButton,
      RelativeLayout layoutInputGroupAppetite, RelativeLayout layoutInputGroupAvatar,
      RelativeLayout layoutInputGroupCheck, RelativeLayout layoutInputGroupGroupNum,
      RelativeLayout layoutInputGroupLocation, RelativeLayout layoutInputGroupName,
      RelativeLayout layoutInputGroupTag, RelativeLayout layoutInputGroupType,
      NestedScrollView layoutNestedScroll, RelativeLayout layoutSettingAllmom,
      RelativeLayout layoutSettingFenshi, RelativeLayout layoutSettingJianlou,
      RelativeLayout layoutSettingMom, RelativeLayout layoutSettingQinma, TextView locationNameTV,
      ImageView qinmaAddButton, LinearLayout qinmaAdjustLayout, ImageView qinmaMinusButton,
      TextView qinmaNameTV, TextView qinmaNumber, TextView qinmaSettingTV,
      SwitchMaterial switchAllmom, SwitchMaterial switchFenshi, SwitchMaterial switchJianlou,
      SwitchMaterial switchQinma, TextView tagNameTV, TextView title, TextView typeNameTV) {
    // The superclass runs first, setting up its observer storage for _localFieldCount fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aomaNameTV = aomaNameTV;
    this.aomaSettingTV = aomaSettingTV;
    this.appetiteNameTV = appetiteNameTV;
    this.checkboxPolicyGroup = checkboxPolicyGroup;
    this.checkboxPolicyTV1 = checkboxPolicyTV1;
    this.checkboxPolicyTV2 = checkboxPolicyTV2;
    this.createGroupBack = createGroupBack;
    this.createGroupButton = createGroupButton;
    this.errorMessageTv = errorMessageTv;
    this.fenshiAddButton = fenshiAddButton;
    this.fenshiAdjustLayout = fenshiAdjustLayout;
    this.fenshiMinusButton = fenshiMinusButton;
    this.fenshiNameTV = fenshiNameTV;
    this.fenshiNumber = fenshiNumber;
    this.fenshiSettingTV = fenshiSettingTV;
    this.iconAddAvatar = iconAddAvatar;
    this.iconInputGroupAvatar = iconInputGroupAvatar;
    this.iconInputGroupGroup = iconInputGroupGroup;
    this.iconInputGroupName = iconInputGroupName;
    this.inputGroupAppetite = inputGroupAppetite;
    this.inputGroupAvatar = inputGroupAvatar;
    this.inputGroupGroupNumET = inputGroupGroupNumET;
    this.inputGroupLocation = inputGroupLocation;
    this.inputGroupMom = inputGroupMom;
    this.inputGroupNameET = inputGroupNameET;
    this.inputGroupTag = inputGroupTag;
    this.inputGroupType = inputGroupType;
    this.jianlouAddButton = jianlouAddButton;
    this.jianlouAdjustLayout = jianlouAdjustLayout;
    this.jianlouMinusButton = jianlouMinusButton;
    this.jianlouNameTV = jianlouNameTV;
    this.jianlouNumber = jianlouNumber;
    this.jianlouSettingTV = jianlouSettingTV;
    this.layoutChangeAppetiteButton = layoutChangeAppetiteButton;
    this.layoutChangeLocationButton = layoutChangeLocationButton;
    this.layoutChangeTagButton = layoutChangeTagButton;
    this.layoutChangeTypeButton = layoutChangeTypeButton;
    this.layoutInputGroupAppetite = layoutInputGroupAppetite;
    this.layoutInputGroupAvatar = layoutInputGroupAvatar;
    this.layoutInputGroupCheck = layoutInputGroupCheck;
    this.layoutInputGroupGroupNum = layoutInputGroupGroupNum;
    this.layoutInputGroupLocation = layoutInputGroupLocation;
    this.layoutInputGroupName = layoutInputGroupName;
    this.layoutInputGroupTag = layoutInputGroupTag;
    this.layoutInputGroupType = layoutInputGroupType;
    this.layoutNestedScroll = layoutNestedScroll;
    this.layoutSettingAllmom = layoutSettingAllmom;
    this.layoutSettingFenshi = layoutSettingFenshi;
    this.layoutSettingJianlou = layoutSettingJianlou;
    this.layoutSettingMom = layoutSettingMom;
    this.layoutSettingQinma = layoutSettingQinma;
    this.locationNameTV = locationNameTV;
    this.qinmaAddButton = qinmaAddButton;
    this.qinmaAdjustLayout = qinmaAdjustLayout;
    this.qinmaMinusButton = qinmaMinusButton;
    this.qinmaNameTV = qinmaNameTV;
    this.qinmaNumber = qinmaNumber;
    this.qinmaSettingTV = qinmaSettingTV;
    this.switchAllmom = switchAllmom;
    this.switchFenshi = switchFenshi;
    this.switchJianlou = switchJianlou;
    this.switchQinma = switchQinma;
    this.tagNameTV = tagNameTV;
    this.title = title;
    this.typeNameTV = typeNameTV;
  }

  public abstract void setOnAomaChange(@Nullable CompoundButton.OnCheckedChangeListener onAomaChange);

  /**
   * Returns the field as it stands, or null if no listener has been assigned to it.
   */
  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnAomaChange() {
    return mOnAomaChange;
  }

  public abstract void setOnQinmaChange(@Nullable CompoundButton.OnCheckedChangeListener onQinmaChange);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnQinmaChange() {
    return mOnQinmaChange;
  }

  public abstract void setOnFenshiChange(@Nullable CompoundButton.OnCheckedChangeListener onFenshiChange);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnFenshiChange() {
    return mOnFenshiChange;
  }

  public abstract void setOnJianlouChange(@Nullable CompoundButton.OnCheckedChangeListener onJianlouChange);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnJianlouChange() {
    return mOnJianlouChange;
  }

  /**
   * The popup fields start null, so callers check the getters' result before calling show().
   */
  public abstract void setCharPopup(@Nullable ListPopupWindow charPopup);

  @Nullable
  public ListPopupWindow getCharPopup() {
    return mCharPopup;
  }

  public abstract void setAppetitePopup(@Nullable ListPopupWindow appetitePopup);

  @Nullable
  public ListPopupWindow getAppetitePopup() {
    return mAppetitePopup;
  }

  public abstract void setTypePopup(@Nullable ListPopupWindow typePopup);

  @Nullable
  public ListPopupWindow getTypePopup() {
    return mTypePopup;
  }

  /**
   * This is the fifth listener variable; like the others, its value lives in a protected field
   * that the getter below returns.
   */
  public abstract void setOnCheckboxChange(@Nullable CompoundButton.OnCheckedChangeListener onCheckboxChange);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckboxChange() {
    return mOnCheckboxChange;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container, which suits
   * setContentView but not a view that will be added into another layout.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() returns whatever component the app passed to
    // DataBindingUtil.setDefaultComponent, or null if it passed none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  /**
   * If attachToRoot is true, the new tree is added to root, so root must be non-null; if it is
   * false, root only supplies LayoutParams.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that already exists, such as one inflated elsewhere from
   * R.layout.activity_create_group, without creating new views.
   */
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, so the view should
    // come from activity_create_group for this cast to match.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
