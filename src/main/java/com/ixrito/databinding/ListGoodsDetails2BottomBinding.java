/*
 * Binds the list_goods_details2_bottom layout without exposing any child view, so callers reach
 * its views only through the root from getRoot. It is built by inflating the layout or by binding
 * an inflated view, and the overloads without a component use DataBindingUtil's default component.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.R;

public abstract class ListGoodsDetails2BottomBinding extends ViewDataBinding {
    /**
     * Takes no view parameters because no child view is exposed; only the component, root and
     * local field count go to the base class.
     */
    protected ListGoodsDetails2BottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true the view is added to root; when it is false, root only supplies
     * layout params.
     */
    @NonNull
    public static ListGoodsDetails2BottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListGoodsDetails2BottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.list_goods_details2_bottom with the given component
        // and returns the typed binding.
        return ViewDataBinding.<ListGoodsDetails2BottomBinding>inflateInternal(inflater, R.layout.list_goods_details2_bottom, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the view detached.
     */
    @NonNull
    public static ListGoodsDetails2BottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListGoodsDetails2BottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and attachToRoot false mean the caller must attach the returned root itself.
        return ViewDataBinding.<ListGoodsDetails2BottomBinding>inflateInternal(inflater, R.layout.list_goods_details2_bottom, null, false, component);
    }

    /**
     * The view must come from list_goods_details2_bottom, because the layout id below selects the
     * binding class.
     */
    public static ListGoodsDetails2BottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListGoodsDetails2BottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes a possibly null component and the layout id, then casts the result to this type.
        return (ListGoodsDetails2BottomBinding)bind(component, view, R.layout.list_goods_details2_bottom);
    }
}
