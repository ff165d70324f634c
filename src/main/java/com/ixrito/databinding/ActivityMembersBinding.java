/*
 * Holds typed, final references to the six views of the activity_members layout, among them an
 * IndexBar and a RecyclerView. It also offers static factories that inflate the layout or wrap an
 * existing view. Overloads without a component pass DataBindingUtil's default component to
 * deprecated ones, which give R.layout.activity_members to ViewDataBinding. The concrete subclass
 * built there fills the protected constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.IndexBar;

public abstract class ActivityMembersBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final ImageView membersBack;

  @NonNull
  public final IndexBar membersIndex;

  @NonNull
  public final RecyclerView membersRv;

  @NonNull
  public final TextView membersTitle;

  /**
   * Only stores what it receives; inputClear and membersBack are both ImageView, so swapping those
   * arguments would compile and wire the wrong view.
   */
  protected ActivityMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, ImageView inputClear, ImageView membersBack, IndexBar membersIndex,
      RecyclerView membersRv, TextView membersTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputClear = inputClear;
    this.membersBack = membersBack;
    this.membersIndex = membersIndex;
    this.membersRv = membersRv;
    this.membersTitle = membersTitle;
  }

  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMembersBinding>inflateInternal(inflater, R.layout.activity_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached root.
    return ViewDataBinding.<ActivityMembersBinding>inflateInternal(inflater, R.layout.activity_members, null, false, component);
  }

  @NonNull
  public static ActivityMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_members tree; the base bind result is cast to
    // this type.
    return (ActivityMembersBinding)bind(component, view, R.layout.activity_members);
  }
}
