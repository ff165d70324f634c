/*
 * Holds typed references to the dialog_group_notice layout: an AlignTextView for the body text,
 * date and title text views, a ShapeableImageView and a yes button. The layout is either inflated
 * through ViewDataBinding.inflateInternal or attached to an existing tree through bind. Every
 * short overload supplies DataBindingUtil.getDefaultComponent() and defers to the deprecated
 * overload that accepts a component.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;
import com.ixrito.app.tools.AlignTextView;

public abstract class DialogGroupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AlignTextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesButton;

  /**
   * The arguments follow field-name order rather than on-screen order, so a subclass must pass the
   * views in exactly this sequence. Passing two views of the same type in the wrong slots still
   * compiles, for example date and title.
   */
  protected DialogGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlignTextView content, TextView date, ShapeableImageView image, TextView title,
      TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.image = image;
    this.title = title;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this binding ends here with R.layout.dialog_group_notice.
    return ViewDataBinding.<DialogGroupNoticeBinding>inflateInternal(inflater, R.layout.dialog_group_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGroupNoticeBinding>inflateInternal(inflater, R.layout.dialog_group_notice, null, false, component);
  }

  /**
   * Use this overload to wrap a dialog_group_notice root that was inflated without data binding.
   * It supplies the default component.
   */
  public static DialogGroupNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGroupNoticeBinding)bind(component, view, R.layout.dialog_group_notice);
  }
}
