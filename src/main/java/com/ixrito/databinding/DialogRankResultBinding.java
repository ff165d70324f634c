/*
 * Holds the one RecyclerView of the dialog_rank_result layout and provides static factories to
 * create it. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on. The deprecated overloads call inflateInternal or bind with R.layout.dialog_rank_result, so
 * the layout id is written in exactly one place per path.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;

public abstract class DialogRankResultBinding extends ViewDataBinding {
  /**
   * A RecyclerView only shows rows after an adapter and layout manager are set on it. This class
   * sets neither, so callers must do so.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and rv is kept in a final field for the
   * binding's life.
   */
  protected DialogRankResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogRankResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRankResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, and false only uses root's layout params.
    return ViewDataBinding.<DialogRankResultBinding>inflateInternal(inflater, R.layout.dialog_rank_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRankResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRankResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view with no parent, so it comes back detached with default layout params.
    return ViewDataBinding.<DialogRankResultBinding>inflateInternal(inflater, R.layout.dialog_rank_result, null, false, component);
  }

  @NonNull
  public static DialogRankResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRankResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated dialog_rank_result view. The library chooses the concrete binding
    // by the layout id, and the result is cast to this type.
    return (DialogRankResultBinding)bind(component, view, R.layout.dialog_rank_result);
  }
}
