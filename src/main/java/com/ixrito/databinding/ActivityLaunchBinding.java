/*
 * Holds typed, final references to the views of the activity_launch layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Factories
 * without a component argument fetch DataBindingUtil's default component and delegate to their
 * deprecated twins. Those twins hand the layout id to the ViewDataBinding helpers. The subclass
 * the helpers build locates the views and passes them into the protected constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ad;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView adNote;

  @NonNull
  public final ImageView company;

  @NonNull
  public final TextView copyright;

  /**
   * The two ConstraintLayout groups let every view each one references be shown or hidden together
   * with a single visibility change.
   */
  @NonNull
  public final Group groupAd;

  @NonNull
  public final Group groupInit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView openAd;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView slogan;

  /**
   * Only stores each view it is given; the caller finds them in the inflated tree. Many arguments
   * share a type, such as TextView, so a reordered call would still compile but wire the wrong
   * views. _localFieldCount goes to the base class as the number of observed fields.
   */
  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ad, FrameLayout adFrame, TextView adNote, ImageView company, TextView copyright,
      Group groupAd, Group groupInit, Guideline guideline, ImageView logo, TextView openAd,
      TextView skip, TextView slogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adFrame = adFrame;
    this.adNote = adNote;
    this.company = company;
    this.copyright = copyright;
    this.groupAd = groupAd;
    this.groupInit = groupInit;
    this.guideline = guideline;
    this.logo = logo;
    this.openAd = openAd;
    this.skip = skip;
    this.slogan = slogan;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the inflater use root for layout params
    // without adding the view to it.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and comes
    // back detached.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps a view tree that already exists; the base bind works from the
    // layout id, and its result is cast to this type.
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
