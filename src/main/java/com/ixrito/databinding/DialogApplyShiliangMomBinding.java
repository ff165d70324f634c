/*
 * Gives typed access to the views of the dialog_apply_shiliang_mom layout: six TextViews, two
 * EditTexts, an AutoCompleteTextView named puppet, and a RadioGroup with two RadioButton fields.
 * Instances come from the static inflate overloads, which add the default binding component when
 * none is given and call ViewDataBinding.inflateInternal with R.layout.dialog_apply_shiliang_mom,
 * or from bind for a tree of that layout that is already inflated. The protected constructor
 * assigns every final field once from the views a subclass supplies.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogApplyShiliangMomBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView momChangeTitle;

  @NonNull
  public final TextView momChangeTitle2;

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

  @NonNull
  public final AutoCompleteTextView puppet;

  /**
   * radioButtonAdd and radioButtonChe are kept as fields next to rankRadioGroup; checking one
   * unchecks the other only if both are direct children of that group in the layout.
   */
  @NonNull
  public final RadioButton radioButtonAdd;

  @NonNull
  public final RadioButton radioButtonChe;

  /**
   * The group reports the checked button by view id, so callers can compare that id with these two
   * fields' ids.
   */
  @NonNull
  public final RadioGroup rankRadioGroup;

  @NonNull
  public final EditText shiliang;

  /**
   * Thirteen views follow the three ViewDataBinding arguments, in field order; same-typed views
   * given in swapped places would compile yet fill the wrong fields.
   */
  protected DialogApplyShiliangMomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView momChangeTitle, TextView momChangeTitle2,
      TextView momInfoTitle, TextView momRankTitle, TextView monInfo, TextView monRank,
      EditText note, AutoCompleteTextView puppet, RadioButton radioButtonAdd,
      RadioButton radioButtonChe, RadioGroup rankRadioGroup, EditText shiliang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.momChangeTitle = momChangeTitle;
    this.momChangeTitle2 = momChangeTitle2;
    this.momInfoTitle = momInfoTitle;
    this.momRankTitle = momRankTitle;
    this.monInfo = monInfo;
    this.monRank = monRank;
    this.note = note;
    this.puppet = puppet;
    this.radioButtonAdd = radioButtonAdd;
    this.radioButtonChe = radioButtonChe;
    this.rankRadioGroup = rankRadioGroup;
    this.shiliang = shiliang;
  }

  @NonNull
  public static DialogApplyShiliangMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and only adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyShiliangMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogApplyShiliangMomBinding>inflateInternal(inflater, R.layout.dialog_apply_shiliang_mom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogApplyShiliangMomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyShiliangMomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root detached and without container layout parameters.
    return ViewDataBinding.<DialogApplyShiliangMomBinding>inflateInternal(inflater, R.layout.dialog_apply_shiliang_mom, null, false, component);
  }

  @NonNull
  public static DialogApplyShiliangMomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyShiliangMomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for this view before the cast.
    return (DialogApplyShiliangMomBinding)bind(component, view, R.layout.dialog_apply_shiliang_mom);
  }
}
