/*
 * Gives typed access to the views of the dialog_apply_mom_puppet layout: five AppCompatCheckBox
 * fields, five EditText count fields, an AutoCompleteTextView named puppet and five TextViews. The
 * static inflate overloads either supply DataBindingUtil's default component and delegate, or pass
 * R.layout.dialog_apply_mom_puppet to ViewDataBinding.inflateInternal, which inflates the layout
 * and returns its binding. bind wraps an already inflated tree of that layout instead. The
 * protected constructor is the single place where every field is set, so a subclass must give it
 * each view it located.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogApplyMomPuppetBinding extends ViewDataBinding {
  /**
   * Each cbX checkbox shares its suffix with a countX EditText, such as cbFen with countFen;
   * nothing in this class ties the two together beyond the names.
   */
  @NonNull
  public final AppCompatCheckBox cbAo;

  @NonNull
  public final AppCompatCheckBox cbChe;

  @NonNull
  public final AppCompatCheckBox cbFen;

  @NonNull
  public final AppCompatCheckBox cbJian;

  @NonNull
  public final AppCompatCheckBox cbQin;

  @NonNull
  public final EditText countAo;

  @NonNull
  public final EditText countChe;

  @NonNull
  public final EditText countFen;

  @NonNull
  public final EditText countJian;

  @NonNull
  public final EditText countQin;

  @NonNull
  public final TextView momChangeTitle;

  @NonNull
  public final TextView momInfoTitle;

  @NonNull
  public final TextView momRankTitle;

  @NonNull
  public final TextView monInfo;

  @NonNull
  public final TextView monRank;

  /**
   * As an AutoCompleteTextView it offers suggestions only once a caller sets an adapter on it.
   */
  @NonNull
  public final AutoCompleteTextView puppet;

  /**
   * Sixteen views follow the three ViewDataBinding arguments, in field order; two views of the
   * same type passed in swapped places would compile and land in the wrong fields.
   */
  protected DialogApplyMomPuppetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAo, AppCompatCheckBox cbChe, AppCompatCheckBox cbFen,
      AppCompatCheckBox cbJian, AppCompatCheckBox cbQin, EditText countAo, EditText countChe,
      EditText countFen, EditText countJian, EditText countQin, TextView momChangeTitle,
      TextView momInfoTitle, TextView momRankTitle, TextView monInfo, TextView monRank,
      AutoCompleteTextView puppet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAo = cbAo;
    this.cbChe = cbChe;
    this.cbFen = cbFen;
    this.cbJian = cbJian;
    this.cbQin = cbQin;
    this.countAo = countAo;
    this.countChe = countChe;
    this.countFen = countFen;
    this.countJian = countJian;
    this.countQin = countQin;
    this.momChangeTitle = momChangeTitle;
    this.momInfoTitle = momInfoTitle;
    this.momRankTitle = momRankTitle;
    this.monInfo = monInfo;
    this.monRank = monRank;
    this.puppet = puppet;
  }

  @NonNull
  public static DialogApplyMomPuppetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the chosen parent and attach flag and only fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyMomPuppetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogApplyMomPuppetBinding>inflateInternal(inflater, R.layout.dialog_apply_mom_puppet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogApplyMomPuppetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyMomPuppetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is neither attached nor given layout parameters by a container.
    return ViewDataBinding.<DialogApplyMomPuppetBinding>inflateInternal(inflater, R.layout.dialog_apply_mom_puppet, null, false, component);
  }

  @NonNull
  public static DialogApplyMomPuppetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyMomPuppetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the binder creates for this view before the cast.
    return (DialogApplyMomPuppetBinding)bind(component, view, R.layout.dialog_apply_mom_puppet);
  }
}
