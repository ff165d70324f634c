/*
 * Gives typed access to the role-replace dialog's views: an AutoCompleteTextView name input with
 * an arrow image, and four numbered pairs of ShapeableImageView and TextView. Static factories
 * inflate R.layout.dialog_role_replace or wrap an existing view of it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which make the library
 * call. The concrete subclass fills the fields through the protected constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class DialogRoleReplaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  /**
   * An AutoCompleteTextView shows its suggestions only after an adapter is set on it, which this
   * class does not do.
   */
  @NonNull
  public final AutoCompleteTextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  /**
   * The four user fields are ShapeableImageViews, which can clip their image to a shape, and each
   * one pairs with the nameN field of the same number.
   */
  @NonNull
  public final ShapeableImageView user1;

  @NonNull
  public final ShapeableImageView user2;

  @NonNull
  public final ShapeableImageView user3;

  @NonNull
  public final ShapeableImageView user4;

  /**
   * Parameters are stored one-for-one in the fields of the same name. The four TextView and four
   * ShapeableImageView parameters share types, so a swapped argument compiles but binds the wrong
   * slot.
   */
  protected DialogRoleReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, AutoCompleteTextView name, TextView name1, TextView name2, TextView name3,
      TextView name4, ShapeableImageView user1, ShapeableImageView user2, ShapeableImageView user3,
      ShapeableImageView user4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.name = name;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
  }

  @NonNull
  public static DialogRoleReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the view joins root, and with
    // false root only gives layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.dialog_role_replace so that the library creates the matching binding class,
    // returned as this type.
    return ViewDataBinding.<DialogRoleReplaceBinding>inflateInternal(inflater, R.layout.dialog_role_replace, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoleReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the view detached, with no parent layout params.
    return ViewDataBinding.<DialogRoleReplaceBinding>inflateInternal(inflater, R.layout.dialog_role_replace, null, false, component);
  }

  @NonNull
  public static DialogRoleReplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleReplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_role_replace. The layout id decides which binding
    // the library builds before the cast.
    return (DialogRoleReplaceBinding)bind(component, view, R.layout.dialog_role_replace);
  }
}
