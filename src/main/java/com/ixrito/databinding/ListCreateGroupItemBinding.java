/*
 * Holds typed references to the five views of the list_create_group_item layout and gets them by
 * inflating that layout or by binding an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which give the layout id to
 * ViewDataBinding. A subclass supplies the views it finds to the protected constructor, and the
 * final fields never change after that.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;
import com.ixrito.app.tools.ItemView;

public abstract class ListCreateGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView del;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    @NonNull
    public final AppCompatTextView title;

    /**
     * workHouse and workName share the ItemView type, so code that fills them has to tell them
     * apart by field, not by class.
     */
    @NonNull
    public final ItemView workHouse;

    @NonNull
    public final ItemView workName;

    /**
     * The views arrive already cast, and their parameter order must match the order in which the
     * subclass passes them; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ListCreateGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView del,
        LinearLayoutCompat linearLayoutCompat, AppCompatTextView title, ItemView workHouse, ItemView workName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.del = del;
        this.linearLayoutCompat = linearLayoutCompat;
        this.title = title;
        this.workHouse = workHouse;
        this.workName = workName;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the caller adds the view;
     * when it is true, the view is added to root at once.
     */
    @NonNull
    public static ListCreateGroupItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListCreateGroupItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.list_create_group_item with the given component and
        // returns the binding for it.
        return ViewDataBinding.<ListCreateGroupItemBinding>inflateInternal(inflater, R.layout.list_create_group_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout params are applied.
     */
    @NonNull
    public static ListCreateGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListCreateGroupItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and attachToRoot false leave the inflated view detached.
        return ViewDataBinding.<ListCreateGroupItemBinding>inflateInternal(inflater, R.layout.list_create_group_item, null, false, component);
    }

    /**
     * The view must come from list_create_group_item, because the layout id below chooses the
     * binding class.
     */
    public static ListCreateGroupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListCreateGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes a possibly null component together with the layout id and casts the result to
        // this type.
        return (ListCreateGroupItemBinding)bind(component, view, R.layout.list_create_group_item);
    }
}
