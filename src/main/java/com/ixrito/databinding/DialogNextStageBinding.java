/*
 * Gives typed access to the seven views of the dialog_next_stage layout and provides static
 * factories that either inflate that layout or wrap an existing view of it. Each overload without
 * a component forwards to the deprecated one with a component, passing
 * DataBindingUtil.getDefaultComponent(). That overload calls inflateInternal or bind with
 * R.layout.dialog_next_stage, and the library builds the concrete subclass and casts it back to
 * this type. The fields are final and set once in the constructor, so they refer to the same views
 * for the whole life of the binding.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogNextStageBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogStageCancel;

  @NonNull
  public final TextView dialogStageContent;

  /**
   * Because this is a ConstraintLayout Group, a visibility set here applies to every view the
   * group references, not to one widget.
   */
  @NonNull
  public final Group dialogStageGroupImg;

  @NonNull
  public final ImageView dialogStageImage;

  @NonNull
  public final TextView dialogStageOk;

  @NonNull
  public final TextView dialogStagePic;

  @NonNull
  public final TextView dialogStageTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. It is the number of observable fields the
   * subclass tracks. Each view argument is stored as it arrives; the subclass is responsible for
   * passing them in this parameter order.
   */
  protected DialogNextStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogStageCancel, TextView dialogStageContent, Group dialogStageGroupImg,
      ImageView dialogStageImage, TextView dialogStageOk, TextView dialogStagePic,
      TextView dialogStageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogStageCancel = dialogStageCancel;
    this.dialogStageContent = dialogStageContent;
    this.dialogStageGroupImg = dialogStageGroupImg;
    this.dialogStageImage = dialogStageImage;
    this.dialogStageOk = dialogStageOk;
    this.dialogStagePic = dialogStagePic;
    this.dialogStageTitle = dialogStageTitle;
  }

  @NonNull
  public static DialogNextStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // params and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNextStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library build the binding class matched to dialog_next_stage; the
    // generic parameter only fixes the return type.
    return ViewDataBinding.<DialogNextStageBinding>inflateInternal(inflater, R.layout.dialog_next_stage, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNextStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNextStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view detached and with no parent layout params, so the
    // caller attaches it, for example as a dialog's content.
    return ViewDataBinding.<DialogNextStageBinding>inflateInternal(inflater, R.layout.dialog_next_stage, null, false, component);
  }

  @NonNull
  public static DialogNextStageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNextStageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build around a view that is already
    // inflated. The cast relies on that class being a subclass of this one.
    return (DialogNextStageBinding)bind(component, view, R.layout.dialog_next_stage);
  }
}
