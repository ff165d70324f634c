/*
 * Holds typed references to the views of the list_create_group_head layout and gets them either by
 * inflating that layout or by binding a view already inflated from it. The short inflate and bind
 * overloads pass DataBindingUtil's default component to their deprecated siblings, which hand
 * R.layout.list_create_group_head to ViewDataBinding's inflateInternal or bind. This abstract type
 * only stores views: a concrete subclass finds them in the inflated tree and passes them to the
 * protected constructor, and after that the final fields never change.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListCreateGroupHeadBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView addPic;

    @NonNull
    public final TextView addressTitle;

    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final AppCompatTextView appCompatTextView2;

    @NonNull
    public final View bg1;

    @NonNull
    public final View bg2;

    @NonNull
    public final TextView location;

    /**
     * This binding declares no variables and no setters, so text typed into name and qq has to be
     * read directly from these EditText references.
     */
    @NonNull
    public final EditText name;

    @NonNull
    public final TextView nameTitle;

    @NonNull
    public final EditText qq;

    @NonNull
    public final RadioButton rbBig;

    @NonNull
    public final RadioButton rbMom;

    @NonNull
    public final RadioButton rbShiliang;

    @NonNull
    public final RadioButton rbSmall;

    @NonNull
    public final RadioButton rbSpeed;

    @NonNull
    public final RadioGroup rgShiliang;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final TextView shiliangTitle;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView typeNote;

    @NonNull
    public final TextView typeTitle;

    @NonNull
    public final TextView work;

    @NonNull
    public final TextView workTitle;

    /**
     * Each view arrives already cast to its field's type, and the assignments below follow the
     * parameter order, so a subclass must pass the views in exactly this order. _localFieldCount
     * is the number of observed fields the base class tracks; it is passed through unchanged.
     */
    protected ListCreateGroupHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView addPic, TextView addressTitle, AppCompatTextView appCompatTextView,
        AppCompatTextView appCompatTextView2, View bg1, View bg2, TextView location, EditText name,
        TextView nameTitle, EditText qq, RadioButton rbBig, RadioButton rbMom, RadioButton rbShiliang,
        RadioButton rbSmall, RadioButton rbSpeed, RadioGroup rgShiliang, RadioGroup rgType, TextView shiliangTitle,
        TextView textView10, TextView textView5, TextView typeNote, TextView typeTitle, TextView work,
        TextView workTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPic = addPic;
        this.addressTitle = addressTitle;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.location = location;
        this.name = name;
        this.nameTitle = nameTitle;
        this.qq = qq;
        this.rbBig = rbBig;
        this.rbMom = rbMom;
        this.rbShiliang = rbShiliang;
        this.rbSmall = rbSmall;
        this.rbSpeed = rbSpeed;
        this.rgShiliang = rgShiliang;
        this.rgType = rgType;
        this.shiliangTitle = shiliangTitle;
        this.textView10 = textView10;
        this.textView5 = textView5;
        this.typeNote = typeNote;
        this.typeTitle = typeTitle;
        this.work = work;
        this.workTitle = workTitle;
    }

    /**
     * When attachToRoot is true the inflated hierarchy is added to root; when it is false, root
     * only supplies layout params and the caller adds the view later.
     */
    @NonNull
    public static ListCreateGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListCreateGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given component and returns the binding
        // made for it, typed through the explicit type argument.
        return ViewDataBinding.<ListCreateGroupHeadBinding>inflateInternal(inflater, R.layout.list_create_group_head, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container until the
     * caller attaches it.
     */
    @NonNull
    public static ListCreateGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListCreateGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false leaves the new view detached, and the returned
        // binding's root is the inflated view itself.
        return ViewDataBinding.<ListCreateGroupHeadBinding>inflateInternal(inflater, R.layout.list_create_group_head, null, false, component);
    }

    /**
     * Use this for a view already inflated from list_create_group_head; the layout id passed on
     * below tells the binder which binding class to build.
     */
    public static ListCreateGroupHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListCreateGroupHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The component may be null, and the layout id selects the binding class; the result is
        // cast back to this type.
        return (ListCreateGroupHeadBinding)bind(component, view, R.layout.list_create_group_head);
    }
}
