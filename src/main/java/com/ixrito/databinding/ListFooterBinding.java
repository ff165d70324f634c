/*
 * Holds the progress bar and retry text of the list_footer layout, reached by inflating that
 * layout or by binding a view already inflated from it. The short overloads add DataBindingUtil's
 * default component and delegate to the deprecated ones, which pass the layout id to
 * ViewDataBinding. A subclass hands the located views to the protected constructor, after which
 * the two fields stay fixed.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ListFooterBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView retry;

    /**
     * progressBar and retry are stored in parameter order, so a subclass must pass the progress
     * bar first; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar,
        TextView retry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.retry = retry;
    }

    /**
     * When attachToRoot is true the footer is added to root; when it is false, root only supplies
     * layout params.
     */
    @NonNull
    public static ListFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.list_footer with the given component and returns the
        // typed binding.
        return ViewDataBinding.<ListFooterBinding>inflateInternal(inflater, R.layout.list_footer, root, attachToRoot, component);
    }

    /**
     * Inflates the footer with no parent, leaving it detached.
     */
    @NonNull
    public static ListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and attachToRoot false return a detached view that the caller must add
        // itself.
        return ViewDataBinding.<ListFooterBinding>inflateInternal(inflater, R.layout.list_footer, null, false, component);
    }

    /**
     * The view must have been inflated from list_footer, because the layout id below decides which
     * binding is built.
     */
    public static ListFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the possibly null component and the layout id, then casts the result to this
        // type.
        return (ListFooterBinding)bind(component, view, R.layout.list_footer);
    }
}
