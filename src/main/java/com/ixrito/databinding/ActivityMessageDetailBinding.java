/*
 * Collects typed, final references to the fourteen views of the activity_message_detail layout,
 * including an UploadImageView, two EditText inputs and three RelativeLayout containers. It also
 * offers static factories to inflate the layout or wrap a view already inflated from it. Factories
 * without a component fetch DataBindingUtil's default component and forward to deprecated
 * overloads that pass R.layout.activity_message_detail to ViewDataBinding. The concrete subclass
 * built there supplies the views to the protected constructor.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.R;
import com.ixrito.app.tools.UploadImageView;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoSearchBoard;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutMessageDetailSearch;

  @NonNull
  public final RecyclerView listMyGroupMessages;

  @NonNull
  public final ImageView messageDetailBack;

  @NonNull
  public final TextView messageDetailRole;

  /**
   * messageDetailSearchET and messageInputEt share the EditText type, so only the field chosen
   * tells them apart when reading or clearing text.
   */
  @NonNull
  public final EditText messageDetailSearchET;

  @NonNull
  public final ImageView messageDetailSearchIcon;

  @NonNull
  public final TextView messageDetailTitle;

  @NonNull
  public final EditText messageInputEt;

  @NonNull
  public final RelativeLayout messageInputLayout;

  @NonNull
  public final TextView sendButton;

  /**
   * title is typed as a LinearLayoutCompat container, so it has no setText; text goes to the
   * TextView fields.
   */
  @NonNull
  public final LinearLayoutCompat title;

  @NonNull
  public final UploadImageView uploadPayImage;

  /**
   * Positional parameters of equal type, such as the three RelativeLayouts, two EditTexts and four
   * TextViews, mean a reordered call still compiles but wires the wrong views. Argument order must
   * therefore match the field list.
   */
  protected ActivityMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoSearchBoard, RelativeLayout layoutFooter,
      RelativeLayout layoutMessageDetailSearch, RecyclerView listMyGroupMessages,
      ImageView messageDetailBack, TextView messageDetailRole, EditText messageDetailSearchET,
      ImageView messageDetailSearchIcon, TextView messageDetailTitle, EditText messageInputEt,
      RelativeLayout messageInputLayout, TextView sendButton, LinearLayoutCompat title,
      UploadImageView uploadPayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoSearchBoard = infoSearchBoard;
    this.layoutFooter = layoutFooter;
    this.layoutMessageDetailSearch = layoutMessageDetailSearch;
    this.listMyGroupMessages = listMyGroupMessages;
    this.messageDetailBack = messageDetailBack;
    this.messageDetailRole = messageDetailRole;
    this.messageDetailSearchET = messageDetailSearchET;
    this.messageDetailSearchIcon = messageDetailSearchIcon;
    this.messageDetailTitle = messageDetailTitle;
    this.messageInputEt = messageInputEt;
    this.messageInputLayout = messageInputLayout;
    this.sendButton = sendButton;
    this.title = title;
    this.uploadPayImage = uploadPayImage;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a non-null root with attachToRoot false only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    // Wraps an existing activity_message_detail view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building a binding for this layout id.
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
  }
}
