/*
 * Holds typed references to the 37 views of the group detail layout, among them many TextViews and
 * ImageViews, two ViewPager2s, two TabLayouts, a SwipeRefreshLayout, a CoordinatorLayout with an
 * AppBarLayout, a FlexboxLayout and a CardView. The abstract constructor takes one argument per
 * field and stores each. The static inflate and bind overloads produce an instance for
 * R.layout.activity_group_detail, and the shorter forms pass DataBindingUtil's default component
 * on. ActivityGroupDetailBindingImpl is the concrete form: it collects the views into an indexed
 * array and feeds them to this constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.R;

public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Although this field is named flow, it holds a FlexboxLayout, while flow3 holds the
   * ConstraintLayout Flow helper, so the two are different widget types.
   */
  @NonNull
  public final FlexboxLayout flow;

  @NonNull
  public final Flow flow3;

  @NonNull
  public final TextView groupAction;

  @NonNull
  public final CardView groupActionCard;

  @NonNull
  public final ImageView groupBack;

  @NonNull
  public final ImageView groupShare;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView headAction;

  @NonNull
  public final TextView headAddress;

  @NonNull
  public final TextView headDate;

  @NonNull
  public final ImageView headFollow;

  @NonNull
  public final TextView headGood;

  @NonNull
  public final ShapeableImageView headGroupAvatar;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView headKey;

  @NonNull
  public final View headLine;

  @NonNull
  public final TextView headMa;

  @NonNull
  public final TextView headMaMore;

  @NonNull
  public final ViewPager2 headMaViewpager;

  @NonNull
  public final TextView headName;

  @NonNull
  public final TextView headNotice;

  @NonNull
  public final TextView headNum;

  @NonNull
  public final TextView headNumTv;

  @NonNull
  public final TextView headQq;

  @NonNull
  public final TextView headShadow;

  @NonNull
  public final TextView headShiliang;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final TextView headType;

  @NonNull
  public final ImageView imageView3;

  /**
   * The outermost FrameLayout: ActivityGroupDetailBindingImpl fills it from slot 0 of the mapped
   * views, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The second TabLayout. The Impl fills it from slot 30 and fills tabLayout from slot 33, so the
   * two are easy to swap when reordering.
   */
  @NonNull
  public final TabLayout tabMomLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout, so each cast in the Impl must sit at the matching position: appbar comes from slot
   * 6, root from slot 0. Swapping two TextView arguments would still compile and would silently
   * bind the wrong views. Swapping arguments of different types would only fail with a
   * ClassCastException at runtime.
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout constraint, CoordinatorLayout coordinator,
      FlexboxLayout flow, Flow flow3, TextView groupAction, CardView groupActionCard,
      ImageView groupBack, ImageView groupShare, TextView groupTitle, TextView headAction,
      TextView headAddress, TextView headDate, ImageView headFollow, TextView headGood,
      ShapeableImageView headGroupAvatar, ImageView headImg, TextView headKey, View headLine,
      TextView headMa, TextView headMaMore, ViewPager2 headMaViewpager, TextView headName,
      TextView headNotice, TextView headNum, TextView headNumTv, TextView headQq, TextView headShadow,
      TextView headShiliang, TextView headTitle, TextView headType, ImageView imageView3,
      FrameLayout root, SwipeRefreshLayout swipe, TabLayout tabLayout, TabLayout tabMomLayout,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.constraint = constraint;
    this.coordinator = coordinator;
    this.flow = flow;
    this.flow3 = flow3;
    this.groupAction = groupAction;
    this.groupActionCard = groupActionCard;
    this.groupBack = groupBack;
    this.groupShare = groupShare;
    this.groupTitle = groupTitle;
    this.headAction = headAction;
    this.headAddress = headAddress;
    this.headDate = headDate;
    this.headFollow = headFollow;
    this.headGood = headGood;
    this.headGroupAvatar = headGroupAvatar;
    this.headImg = headImg;
    this.headKey = headKey;
    this.headLine = headLine;
    this.headMa = headMa;
    this.headMaMore = headMaMore;
    this.headMaViewpager = headMaViewpager;
    this.headName = headName;
    this.headNotice = headNotice;
    this.headNum = headNum;
    this.headNumTv = headNumTv;
    this.headQq = headQq;
    this.headShadow = headShadow;
    this.headShiliang = headShiliang;
    this.headTitle = headTitle;
    this.headType = headType;
    this.imageView3 = imageView3;
    this.root = root;
    this.swipe = swipe;
    this.tabLayout = tabLayout;
    this.tabMomLayout = tabMomLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent and attachToRoot false, the returned tree is detached, and the caller decides
    // where it goes.
    return (ActivityGroupDetailBinding) ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root, but the binding returned
    // still wraps the layout's own top view, not root.
    return (ActivityGroupDetailBinding) ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, _bindingComponent);
  }

  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of a layout inflated from activity_group_detail, because the
    // lookup uses this layout id and the cast expects this binding type.
    return (ActivityGroupDetailBinding) bind(_bindingComponent, view, R.layout.activity_group_detail);
  }
}
