/*
 * Gives typed access to the nineteen views of the list_create_group_foot layout. Among them are
 * linear containers, a check box with two text views, an EditText with a title and a text view,
 * and ItemSwitchView and ItemCounterView controls from com.ixrito.app.tools. Static inflate
 * overloads inflate R.layout.list_create_group_foot through ViewDataBinding.inflateInternal, and
 * bind wraps an already inflated view. ListCreateGroupFootBindingImpl is a subclass that resolves
 * each view and passes it to the protected constructor. Overloads without a component forward to
 * the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemCounterView;
import com.ixrito.app.tools.ItemSwitchView;

public abstract class ListCreateGroupFootBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatCheckBox checkboxPolicyGroup;

  @NonNull
  public final TextView checkboxPolicyTV1;

  @NonNull
  public final TextView checkboxPolicyTV2;

  /**
   * ListCreateGroupFootBindingImpl fills this from binding slot 0, the layout's root view, while
   * every other field comes from a looked-up view id.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final EditText etShiliang;

  @NonNull
  public final LinearLayoutCompat frameMom;

  @NonNull
  public final LinearLayoutCompat frameShiliang;

  @NonNull
  public final LinearLayoutCompat layoutInputGroupCheck;

  /**
   * maQinma, maFenshi and maJianlou each have a matching ItemCounterView field; maAoma has none.
   */
  @NonNull
  public final ItemSwitchView maAoma;

  @NonNull
  public final ItemSwitchView maFenshi;

  @NonNull
  public final ItemCounterView maFenshiCounter;

  @NonNull
  public final ItemSwitchView maJianlou;

  @NonNull
  public final ItemCounterView maJianlouCounter;

  @NonNull
  public final ItemSwitchView maQinma;

  @NonNull
  public final ItemCounterView maQinmaCounter;

  @NonNull
  public final TextView tvShiliang;

  @NonNull
  public final AppCompatTextView tvShiliangTitle;

  /**
   * Nineteen positional view arguments follow _localFieldCount. Several share a type, such as the
   * four LinearLayoutCompat ones, so a wrong order still compiles and binds the wrong view to a
   * field.
   */
  protected ListCreateGroupFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, AppCompatTextView appCompatTextView3, AppCompatCheckBox checkboxPolicyGroup,
      TextView checkboxPolicyTV1, TextView checkboxPolicyTV2, LinearLayoutCompat container,
      EditText etShiliang, LinearLayoutCompat frameMom, LinearLayoutCompat frameShiliang,
      LinearLayoutCompat layoutInputGroupCheck, ItemSwitchView maAoma, ItemSwitchView maFenshi,
      ItemCounterView maFenshiCounter, ItemSwitchView maJianlou, ItemCounterView maJianlouCounter,
      ItemSwitchView maQinma, ItemCounterView maQinmaCounter, TextView tvShiliang,
      AppCompatTextView tvShiliangTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.appCompatTextView3 = appCompatTextView3;
    this.checkboxPolicyGroup = checkboxPolicyGroup;
    this.checkboxPolicyTV1 = checkboxPolicyTV1;
    this.checkboxPolicyTV2 = checkboxPolicyTV2;
    this.container = container;
    this.etShiliang = etShiliang;
    this.frameMom = frameMom;
    this.frameShiliang = frameShiliang;
    this.layoutInputGroupCheck = layoutInputGroupCheck;
    this.maAoma = maAoma;
    this.maFenshi = maFenshi;
    this.maFenshiCounter = maFenshiCounter;
    this.maJianlou = maJianlou;
    this.maJianlouCounter = maJianlouCounter;
    this.maQinma = maQinma;
    this.maQinmaCounter = maQinmaCounter;
    this.tvShiliang = tvShiliang;
    this.tvShiliangTitle = tvShiliangTitle;
  }

  @NonNull
  public static ListCreateGroupFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the footer to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCreateGroupFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCreateGroupFootBinding>inflateInternal(inflater, R.layout.list_create_group_foot, root, attachToRoot, component);
  }

  @NonNull
  public static ListCreateGroupFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCreateGroupFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the footer is returned detached.
    return ViewDataBinding.<ListCreateGroupFootBinding>inflateInternal(inflater, R.layout.list_create_group_foot, null, false, component);
  }

  public static ListCreateGroupFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCreateGroupFootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind is typed as ViewDataBinding; view should be
    // the list_create_group_foot root.
    return (ListCreateGroupFootBinding)bind(component, view, R.layout.list_create_group_foot);
  }
}
