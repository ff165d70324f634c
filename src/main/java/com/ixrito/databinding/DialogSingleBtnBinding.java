/*
 * Gives typed access to the six views of the dialog_single_btn layout: the btn, info, notice and
 * title texts, a close image and a ConstraintLayout container. Static factories create or wrap it.
 * The inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on. The deprecated overloads call inflateInternal or bind with R.layout.dialog_single_btn, and
 * the library builds the concrete subclass that calls the protected constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogSingleBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView close;

  /**
   * A ViewGroup inside the layout, so code can add or remove child views there, unlike the text
   * fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  /**
   * Each argument is stored in the field of the same name. btn, info, notice and title are all
   * TextViews, so passing them in the wrong order compiles but binds the wrong views.
   */
  protected DialogSingleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ImageView close, ConstraintLayout container, TextView info, TextView notice,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.close = close;
    this.container = container;
    this.info = info;
    this.notice = notice;
    this.title = title;
  }

  @NonNull
  public static DialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the new view to root, and false
    // only takes root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library build the binding matched to dialog_single_btn and return it
    // as this type.
    return ViewDataBinding.<DialogSingleBtnBinding>inflateInternal(inflater, R.layout.dialog_single_btn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view is not yet in any
    // hierarchy.
    return ViewDataBinding.<DialogSingleBtnBinding>inflateInternal(inflater, R.layout.dialog_single_btn, null, false, component);
  }

  @NonNull
  public static DialogSingleBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSingleBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_single_btn. The layout id chooses the concrete
    // binding the library builds before the cast.
    return (DialogSingleBtnBinding)bind(component, view, R.layout.dialog_single_btn);
  }
}
