/*
 * Holds typed references to the views of the list_role_type_set_item layout and offers static ways
 * to obtain them. Every inflate overload ends in inflateInternal with that layout id. Every bind
 * overload wraps an existing view through ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil's default one, which may be null. The protected constructor only stores views
 * that a subclass has already pulled from the hierarchy.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.ItemRadioGroupView;

public abstract class ListRoleTypeSetItemBinding extends ViewDataBinding {
  @NonNull
  public final ItemRadioGroupView adjustMode;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView averageTitle;

  @NonNull
  public final ImageView del;

  /**
   * Changing this Group's visibility also changes the visibility of every view it references in
   * the ConstraintLayout.
   */
  @NonNull
  public final Group groupAdjustEnable;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final EditText price;

  @NonNull
  public final RecyclerView rvRole;

  /**
   * Same radio-group view type as adjustMode; the two differ only by their layout ids.
   */
  @NonNull
  public final ItemRadioGroupView taozou;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView trim;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final View view5;

  /**
   * Views arrive in alphabetical order of field name. Several are TextViews, so a swapped argument
   * compiles but wires the wrong view.
   */
  protected ListRoleTypeSetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRadioGroupView adjustMode, TextView apply, TextView averageTitle, ImageView del,
      Group groupAdjustEnable, View line, LinearLayout ll, EditText price, RecyclerView rvRole,
      ItemRadioGroupView taozou, AppCompatTextView title, TextView trim, TextView type,
      TextView typeTitle, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustMode = adjustMode;
    this.apply = apply;
    this.averageTitle = averageTitle;
    this.del = del;
    this.groupAdjustEnable = groupAdjustEnable;
    this.line = line;
    this.ll = ll;
    this.price = price;
    this.rvRole = rvRole;
    this.taozou = taozou;
    this.title = title;
    this.trim = trim;
    this.type = type;
    this.typeTitle = typeTitle;
    this.view5 = view5;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout params.
   */
  @NonNull
  public static ListRoleTypeSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRoleTypeSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListRoleTypeSetItemBinding>inflateInternal(inflater, R.layout.list_role_type_set_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root params are not resolved against one.
   */
  @NonNull
  public static ListRoleTypeSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRoleTypeSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListRoleTypeSetItemBinding>inflateInternal(inflater, R.layout.list_role_type_set_item, null, false, component);
  }

  public static ListRoleTypeSetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRoleTypeSetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a list_role_type_set_item hierarchy for the cast to hold.
    return (ListRoleTypeSetItemBinding)bind(component, view, R.layout.list_role_type_set_item);
  }
}
