/*
 * Typed access to four views of dialog_trans_leader, plus static factories that inflate that
 * layout or bind to a root view already inflated from it. Each factory without a component
 * supplies DataBindingUtil's default component and forwards to its deprecated counterpart, which
 * calls into ViewDataBinding with the layout id. The fields are final and are assigned once in the
 * protected constructor by a subclass that supplies each located view.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class DialogTransLeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatEditText input;

  /**
   * This root is a view field of the layout. It is separate from the _root constructor argument
   * given to ViewDataBinding, and from the root parameter of inflate, which is the parent
   * container.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Views must be passed in the order code, content, input, root. code and content are both
   * TextView, so swapping them would still compile.
   */
  protected DialogTransLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView code, TextView content, AppCompatEditText input, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.content = content;
    this.input = input;
    this.root = root;
  }

  @NonNull
  public static DialogTransLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_trans_leader, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTransLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_trans_leader, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_trans_leader, and delegates with the default component.
   */
  public static DialogTransLeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransLeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTransLeaderBinding)bind(component, view, R.layout.dialog_trans_leader);
  }
}
