/*
 * Gives typed access to the views of the dialog_apply_mom_new layout: five AppCompatCheckBox
 * fields, five EditText count fields, a note EditText, an AutoCompleteTextView named puppet and
 * six TextViews. Instances come from the static inflate overloads, which resolve the default
 * binding component and then call ViewDataBinding.inflateInternal with
 * R.layout.dialog_apply_mom_new, or from bind, which wraps a tree of that layout that is already
 * inflated. A concrete subclass gathers the views and passes them to the protected constructor,
 * which assigns every field exactly once.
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

public abstract class DialogApplyMomNewBinding extends ViewDataBinding {
  /**
   * The checkboxes cbAo, cbQin, cbFen, cbJian and cbChe share suffixes with countAo through
   * countChe; the pairing lives only in the names, and this class keeps no link between a box and
   * its count field.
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
  public final TextView content;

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

  @NonNull
  public final EditText note;

  /**
   * An AutoCompleteTextView shows suggestions only from an adapter set on it, and this class sets
   * none, so the caller must supply one.
   */
  @NonNull
  public final AutoCompleteTextView puppet;

  /**
   * Eighteen views follow the three ViewDataBinding arguments, in the same order as the fields;
   * swapping two views of the same type here would still compile but put the wrong view in a
   * field.
   */
  protected DialogApplyMomNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAo, AppCompatCheckBox cbChe, AppCompatCheckBox cbFen,
      AppCompatCheckBox cbJian, AppCompatCheckBox cbQin, TextView content, EditText countAo,
      EditText countChe, EditText countFen, EditText countJian, EditText countQin,
      TextView momChangeTitle, TextView momInfoTitle, TextView momRankTitle, TextView monInfo,
      TextView monRank, EditText note, AutoCompleteTextView puppet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAo = cbAo;
    this.cbChe = cbChe;
    this.cbFen = cbFen;
    this.cbJian = cbJian;
    this.cbQin = cbQin;
    this.content = content;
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
    this.note = note;
    this.puppet = puppet;
  }

  @NonNull
  public static DialogApplyMomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyMomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns the binding
    // object that belongs to that layout id.
    return ViewDataBinding.<DialogApplyMomNewBinding>inflateInternal(inflater, R.layout.dialog_apply_mom_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogApplyMomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyMomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false leaves the root view detached and
    // without container layout parameters.
    return ViewDataBinding.<DialogApplyMomNewBinding>inflateInternal(inflater, R.layout.dialog_apply_mom_new, null, false, component);
  }

  @NonNull
  public static DialogApplyMomNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyMomNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for the given view before the
    // cast.
    return (DialogApplyMomNewBinding)bind(component, view, R.layout.dialog_apply_mom_new);
  }
}
