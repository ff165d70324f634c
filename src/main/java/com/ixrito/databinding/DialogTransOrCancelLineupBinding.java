/*
 * Typed references to the 25 views of dialog_trans_or_cancel_lineup, plus static factories that
 * inflate that layout or bind an existing root of it. The fields fall into info, trans and cancel
 * name groups, each with its own FrameLayout field, plus close. Factories without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind with the layout id. The protected
 * constructor stores every view once, and the concrete subclass calls it with the views it has
 * located.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.AvatarCNView;

public abstract class DialogTransOrCancelLineupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelConfirm;

  @NonNull
  public final TextView cancelInfo;

  /**
   * An EditText, unlike the TextView fields around it, so callers can read what the user typed.
   */
  @NonNull
  public final EditText cancelReason;

  @NonNull
  public final TextView cancelType;

  @NonNull
  public final TextView cancelUser;

  /**
   * AvatarCNView is a project view type. It appears here in four fields, one for each of the
   * avatar slots in the layout.
   */
  @NonNull
  public final AvatarCNView cancelUserAvatar;

  @NonNull
  public final TextView cheReason;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout frameCancel;

  @NonNull
  public final FrameLayout frameInfo;

  @NonNull
  public final FrameLayout frameTrans;

  @NonNull
  public final TextView infoCancel;

  @NonNull
  public final TextView infoTime;

  @NonNull
  public final TextView infoTrans;

  @NonNull
  public final TextView infoType;

  @NonNull
  public final TextView infoUser;

  @NonNull
  public final AvatarCNView infoUserAvatar;

  @NonNull
  public final AvatarCNView transAcceptUserAvatar;

  @NonNull
  public final ImageView transArrow;

  @NonNull
  public final TextView transCancel;

  @NonNull
  public final TextView transConfirm;

  /**
   * Typed as AutoCompleteTextView so callers can attach a suggestion adapter without casting.
   */
  @NonNull
  public final AutoCompleteTextView transName;

  @NonNull
  public final TextView transType;

  @NonNull
  public final TextView transUser;

  @NonNull
  public final AvatarCNView transUserAvatar;

  /**
   * Parameters run alphabetically by field name, and each view is stored in the field of the same
   * name. Many of them are TextView or AvatarCNView, so the caller must match each slot to its
   * exact position: a swapped pair compiles and silently binds the wrong view.
   */
  protected DialogTransOrCancelLineupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelConfirm, TextView cancelInfo, EditText cancelReason,
      TextView cancelType, TextView cancelUser, AvatarCNView cancelUserAvatar, TextView cheReason,
      ImageView close, FrameLayout frameCancel, FrameLayout frameInfo, FrameLayout frameTrans,
      TextView infoCancel, TextView infoTime, TextView infoTrans, TextView infoType,
      TextView infoUser, AvatarCNView infoUserAvatar, AvatarCNView transAcceptUserAvatar,
      ImageView transArrow, TextView transCancel, TextView transConfirm,
      AutoCompleteTextView transName, TextView transType, TextView transUser,
      AvatarCNView transUserAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelConfirm = cancelConfirm;
    this.cancelInfo = cancelInfo;
    this.cancelReason = cancelReason;
    this.cancelType = cancelType;
    this.cancelUser = cancelUser;
    this.cancelUserAvatar = cancelUserAvatar;
    this.cheReason = cheReason;
    this.close = close;
    this.frameCancel = frameCancel;
    this.frameInfo = frameInfo;
    this.frameTrans = frameTrans;
    this.infoCancel = infoCancel;
    this.infoTime = infoTime;
    this.infoTrans = infoTrans;
    this.infoType = infoType;
    this.infoUser = infoUser;
    this.infoUserAvatar = infoUserAvatar;
    this.transAcceptUserAvatar = transAcceptUserAvatar;
    this.transArrow = transArrow;
    this.transCancel = transCancel;
    this.transConfirm = transConfirm;
    this.transName = transName;
    this.transType = transType;
    this.transUser = transUser;
    this.transUserAvatar = transUserAvatar;
  }

  @NonNull
  public static DialogTransOrCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransOrCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the resource to inflate and the binding type that inflateInternal
    // returns.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_trans_or_cancel_lineup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransOrCancelLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransOrCancelLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_trans_or_cancel_lineup, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogTransOrCancelLineupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransOrCancelLineupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns to this class.
    return (DialogTransOrCancelLineupBinding)bind(component, view, R.layout.dialog_trans_or_cancel_lineup);
  }
}
