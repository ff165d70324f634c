/*
 * Wraps the list_dialog layout, whose only exposed view is listTitle. The binding is made by
 * inflating the layout or binding an inflated view, and the non-deprecated overloads always use
 * DataBindingUtil's default component.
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

import com.ixrito.R;

public abstract class ListDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView listTitle;

    /**
     * Stores the title view that a subclass found in the tree; _localFieldCount goes to the base
     * class unchanged.
     */
    protected ListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView listTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listTitle = listTitle;
    }

    /**
     * When attachToRoot is true the dialog's view is added to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.list_dialog through inflateInternal with the given component and
        // returns the typed binding.
        return ViewDataBinding.<ListDialogBinding>inflateInternal(inflater, R.layout.list_dialog, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated view stays detached and gets no container layout params.
     */
    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false means the caller owns attaching the view.
        return ViewDataBinding.<ListDialogBinding>inflateInternal(inflater, R.layout.list_dialog, null, false, component);
    }

    /**
     * Binds a view already inflated from list_dialog, using the default component.
     */
    public static ListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for the view, and the result is cast back to
        // this type.
        return (ListDialogBinding)bind(component, view, R.layout.list_dialog);
    }
}
