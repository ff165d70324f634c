/*
 * Declares the views of the activity_edit_group_info layout and three bindable values that the
 * layout's expressions read: a group name, a role and a changed flag. Values enter only through
 * the abstract setters. The subclass implements those setters to store the value and schedule a
 * rebind. The getters return whatever was last stored, and each returns null until its setter has
 * run. Inflation and binding go through static factories keyed by
 * R.layout.activity_edit_group_info.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemAvatarView;
import com.ixrito.app.tools.ItemImageView;
import com.ixrito.app.tools.ItemView;

public abstract class ActivityEditGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final ItemView editGroupAddress;

  @NonNull
  public final ItemAvatarView editGroupAvatar;

  @NonNull
  public final ImageView editGroupBack;

  @NonNull
  public final TextView editGroupClose;

  @NonNull
  public final ItemView editGroupDaye;

  @NonNull
  public final ItemView editGroupMa;

  @NonNull
  public final ItemView editGroupManage;

  @NonNull
  public final ItemImageView editGroupMember;

  @NonNull
  public final ItemView editGroupName;

  @NonNull
  public final ItemView editGroupNickname;

  @NonNull
  public final ItemView editGroupNote;

  @NonNull
  public final ItemView editGroupQq;

  @NonNull
  public final TextView editGroupSave;

  @NonNull
  public final ItemView editGroupShiliang;

  @NonNull
  public final ItemView editGroupTag;

  @NonNull
  public final ItemView editGroupType;

  @Bindable
  protected String mGroupName;

  @Bindable
  protected Boolean mHasChanged;

  @Bindable
  protected String mRole;

  /**
   * Each view field is assigned once here and never reassigned, unlike the bindable values, which
   * start null.
   */
  protected ActivityEditGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView editGroupAddress, ItemAvatarView editGroupAvatar, ImageView editGroupBack,
      TextView editGroupClose, ItemView editGroupDaye, ItemView editGroupMa,
      ItemView editGroupManage, ItemImageView editGroupMember, ItemView editGroupName,
      ItemView editGroupNickname, ItemView editGroupNote, ItemView editGroupQq,
      TextView editGroupSave, ItemView editGroupShiliang, ItemView editGroupTag,
      ItemView editGroupType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editGroupAddress = editGroupAddress;
    this.editGroupAvatar = editGroupAvatar;
    this.editGroupBack = editGroupBack;
    this.editGroupClose = editGroupClose;
    this.editGroupDaye = editGroupDaye;
    this.editGroupMa = editGroupMa;
    this.editGroupManage = editGroupManage;
    this.editGroupMember = editGroupMember;
    this.editGroupName = editGroupName;
    this.editGroupNickname = editGroupNickname;
    this.editGroupNote = editGroupNote;
    this.editGroupQq = editGroupQq;
    this.editGroupSave = editGroupSave;
    this.editGroupShiliang = editGroupShiliang;
    this.editGroupTag = editGroupTag;
    this.editGroupType = editGroupType;
  }

  /**
   * Left abstract so the concrete binding can mark the value dirty and request a rebind as well as
   * store it. Writing mGroupName directly from a subclass would leave the views unchanged.
   */
  public abstract void setGroupName(@Nullable String GroupName);

  @Nullable
  public String getGroupName() {
    return mGroupName;
  }

  public abstract void setRole(@Nullable String Role);

  @Nullable
  public String getRole() {
    return mRole;
  }

  public abstract void setHasChanged(@Nullable Boolean HasChanged);

  /**
   * Returns the boxed value, so it can be null; callers needing a plain boolean must handle that
   * case.
   */
  @Nullable
  public Boolean getHasChanged() {
    return mHasChanged;
  }

  /**
   * Fills in the default component, then inflates with root and attachToRoot passed through
   * unchanged.
   */
  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditGroupInfoBinding>inflateInternal(inflater, R.layout.activity_edit_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditGroupInfoBinding>inflateInternal(inflater, R.layout.activity_edit_group_info, null, false, component);
  }

  /**
   * Expects the root view of activity_edit_group_info; the overload it calls looks the binding up
   * by that layout id and casts the base result.
   */
  public static ActivityEditGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEditGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditGroupInfoBinding)bind(component, view, R.layout.activity_edit_group_info);
  }
}
