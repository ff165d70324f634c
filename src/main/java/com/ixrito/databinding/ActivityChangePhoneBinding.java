/*
 * Typed view holder for the activity_change_phone layout, with the same view fields as
 * ActivityBindPhoneBinding plus note and tips, eleven fields in all. Inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind overloads wrap a view inflated
 * elsewhere. Both reach the protected constructor through the concrete subclass. Each overload
 * without a component argument substitutes DataBindingUtil.getDefaultComponent().
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.R;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bind;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final CircularProgressIndicator indeterminateBar;

  @NonNull
  public final ImageView input1Clear;

  @NonNull
  public final AppCompatEditText inputText1;

  @NonNull
  public final AppCompatEditText inputText2;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is fixed because the subclass passes views by position. Adding a view
   * means changing both this list and the casts that feed it; for example, note is the ninth view
   * argument and tips the tenth.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView bind, ConstraintLayout container, TextView getCode,
      CircularProgressIndicator indeterminateBar, ImageView input1Clear,
      AppCompatEditText inputText1, AppCompatEditText inputText2, TextView note, TextView tips,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bind = bind;
    this.container = container;
    this.getCode = getCode;
    this.indeterminateBar = indeterminateBar;
    this.input1Clear = input1Clear;
    this.inputText1 = inputText1;
    this.inputText2 = inputText2;
    this.note = note;
    this.tips = tips;
    this.title = title;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. With attachToRoot false, root only supplies layout
    // parameters and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_change_phone, using the default component.
   */
  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class creating the subclass that belongs to this layout id.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
