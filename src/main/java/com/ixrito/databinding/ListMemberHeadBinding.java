/*
 * Gives typed access to the views of the list_member_head layout: an avatar, seven TextViews, two
 * plain Views, a LinearLayoutCompat container, a Flow helper, and a TabLayout with a ViewPager2.
 * Its constructor takes all thirteen views in a fixed order and stores each in a final field. The
 * static inflate and bind factories produce instances from the layout id, filling in
 * DataBindingUtil's default component when none is passed.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

public abstract class ListMemberHeadBinding extends ViewDataBinding {
  @NonNull
  public final Flow flow2;

  /**
   * Typed only as View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayoutCompat maContainer;

  @NonNull
  public final ShapeableImageView memberHeadAvatar;

  @NonNull
  public final TextView memberHeadMaTitle;

  @NonNull
  public final TextView memberHeadName;

  @NonNull
  public final TextView memberHeadQqNumber;

  @NonNull
  public final TextView memberHeadQuanName;

  @NonNull
  public final TextView memberHeadRole;

  @NonNull
  public final TextView memberHeadTunTitle;

  /**
   * tabLayout and viewpager are separate fields; nothing in this class links their selection, so
   * tab to page syncing is up to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Argument order follows the field order, alphabetical by field name; a caller passing views
   * positionally must keep that order, since swapping two of the seven TextViews compiles yet
   * assigns them to the wrong fields.
   */
  protected ListMemberHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flow2, View line, View line2, LinearLayoutCompat maContainer,
      ShapeableImageView memberHeadAvatar, TextView memberHeadMaTitle, TextView memberHeadName,
      TextView memberHeadQqNumber, TextView memberHeadQuanName, TextView memberHeadRole,
      TextView memberHeadTunTitle, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flow2 = flow2;
    this.line = line;
    this.line2 = line2;
    this.maContainer = maContainer;
    this.memberHeadAvatar = memberHeadAvatar;
    this.memberHeadMaTitle = memberHeadMaTitle;
    this.memberHeadName = memberHeadName;
    this.memberHeadQqNumber = memberHeadQqNumber;
    this.memberHeadQuanName = memberHeadQuanName;
    this.memberHeadRole = memberHeadRole;
    this.memberHeadTunTitle = memberHeadTunTitle;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ListMemberHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMemberHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMemberHeadBinding>inflateInternal(inflater, R.layout.list_member_head, root, attachToRoot, component);
  }

  @NonNull
  public static ListMemberHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMemberHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListMemberHeadBinding>inflateInternal(inflater, R.layout.list_member_head, null, false, component);
  }

  public static ListMemberHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMemberHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListMemberHeadBinding)bind(component, view, R.layout.list_member_head);
  }
}
