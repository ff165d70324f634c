/*
 * Exposes fifteen views of activity_mothers_list as public final fields and provides static
 * inflate and bind factories for that layout. A subclass looks the views up and passes them into
 * the protected constructor in field order. The overloads without a component add
 * DataBindingUtil's default component and forward to deprecated overloads, which reach
 * inflateInternal or bind with the same layout id. The fields are final, so they refer to the same
 * views for the binding's whole life.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.IndexBar;

/**
 * Binding for activity_mothers_list.
 */
public abstract class ActivityMothersListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final TextView customRole;

  @NonNull
  public final TextView del;

  @NonNull
  public final EditText listMothersET;

  @NonNull
  public final RecyclerView listMothersList;

  @NonNull
  public final LinearLayoutCompat llManage;

  @NonNull
  public final LinearLayoutCompat llUnManage;

  /**
   * IndexBar is the app's own view type, so the layout must declare that class at mothers_indexBar
   * or the subclass cast fails.
   */
  @NonNull
  public final IndexBar mothersIndexBar;

  @NonNull
  public final ImageView mothersListBack;

  @NonNull
  public final TextView puppetMode;

  @NonNull
  public final TextView roleManage;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView searchInputClear;

  @NonNull
  public final TextView tvIndicate;

  /**
   * Seven TextView parameters (checkUpdate, customRole, del, puppetMode, roleManage, save,
   * tvIndicate) sit side by side with the ImageViews and LinearLayoutCompats. Swapping two
   * arguments of the same type still compiles but wires each field to the other's view. Any change
   * must therefore keep the subclass call in this exact order.
   */
  protected ActivityMothersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottom, TextView checkUpdate, TextView customRole, TextView del,
      EditText listMothersET, RecyclerView listMothersList, LinearLayoutCompat llManage,
      LinearLayoutCompat llUnManage, IndexBar mothersIndexBar, ImageView mothersListBack,
      TextView puppetMode, TextView roleManage, TextView save, ImageView searchInputClear,
      TextView tvIndicate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.checkUpdate = checkUpdate;
    this.customRole = customRole;
    this.del = del;
    this.listMothersET = listMothersET;
    this.listMothersList = listMothersList;
    this.llManage = llManage;
    this.llUnManage = llUnManage;
    this.mothersIndexBar = mothersIndexBar;
    this.mothersListBack = mothersListBack;
    this.puppetMode = puppetMode;
    this.roleManage = roleManage;
    this.save = save;
    this.searchInputClear = searchInputClear;
    this.tvIndicate = tvIndicate;
  }

  @NonNull
  public static ActivityMothersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMothersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityMothersListBinding>inflateInternal(inflater, R.layout.activity_mothers_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMothersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMothersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root that the caller must add to a window or
    // parent.
    return ViewDataBinding.<ActivityMothersListBinding>inflateInternal(inflater, R.layout.activity_mothers_list, null, false, component);
  }

  public static ActivityMothersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMothersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_mothers_list; the layout id passed here picks the
    // binding built for it.
    return (ActivityMothersListBinding)bind(component, view, R.layout.activity_mothers_list);
  }
}
