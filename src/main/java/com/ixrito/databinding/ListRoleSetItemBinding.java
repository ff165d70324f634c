/*
 * Gives typed access to the eight views of the list_role_set_item layout. These are three
 * ImageViews, a TextView, an EditText, a FrameLayout and two custom views, a RoleCardView and a
 * VTextView, from the app's tools package. The inflate methods create the tree and the bind
 * methods wrap an existing one. Both routes run through the data binding base class, which builds
 * the binding for the layout id and hands the views to the protected constructor. Overloads
 * without a component use the library's default.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.RoleCardView;
import com.ixrito.app.tools.VTextView;

public abstract class ListRoleSetItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView ban;

  /**
   * Declared with the app's own VTextView type, so its members are reachable without a cast.
   */
  @NonNull
  public final VTextView charName;

  @NonNull
  public final ImageView del;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView minus;

  /**
   * An EditText, so its text can be edited in the row and read back through this field.
   */
  @NonNull
  public final EditText price;

  /**
   * Declared with the app's RoleCardView type rather than a plain View.
   */
  @NonNull
  public final RoleCardView roleCard;

  /**
   * The eight views arrive in a fixed order and each is stored in the field of the same name. A
   * change to the layout's ids changes this parameter list.
   */
  protected ListRoleSetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, TextView ban, VTextView charName, ImageView del, FrameLayout frame,
      ImageView minus, EditText price, RoleCardView roleCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.ban = ban;
    this.charName = charName;
    this.del = del;
    this.frame = frame;
    this.minus = minus;
    this.price = price;
    this.roleCard = roleCard;
  }

  @NonNull
  public static ListRoleSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only sizes the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRoleSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the returned binding; a null component is allowed.
    return ViewDataBinding.<ListRoleSetItemBinding>inflateInternal(inflater, R.layout.list_role_set_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListRoleSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRoleSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached.
    return ViewDataBinding.<ListRoleSetItemBinding>inflateInternal(inflater, R.layout.list_role_set_item, null, false, component);
  }

  /**
   * The view must be the root of a list_role_set_item tree.
   */
  public static ListRoleSetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRoleSetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to this binding.
    return (ListRoleSetItemBinding)bind(component, view, R.layout.list_role_set_item);
  }
}
