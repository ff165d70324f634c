/*
 * Holds typed references to the nine views of the list_goods layout, including the card, the two
 * relative layouts, the image and text views and a nested RecyclerView. Instances come from
 * inflating the layout or from binding an inflated view; the overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated ones, which give the layout
 * id to ViewDataBinding. A subclass passes the located views to the protected constructor, and the
 * fields never change afterwards.
 */
package com.ixrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrito.R;

public abstract class ListGoodsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView goodsDescription;

    @NonNull
    public final ImageView goodsMainPic;

    @NonNull
    public final ShapeableImageView goodsOwnerIcon;

    /**
     * This binding sets neither an adapter nor a layout manager on goodsTags, so the caller has to
     * set both before the tag list can show anything.
     */
    @NonNull
    public final RecyclerView goodsTags;

    @NonNull
    public final TextView goodsTimestamp;

    @NonNull
    public final TextView goodsTitle;

    @NonNull
    public final RelativeLayout layoutGoodsAll;

    @NonNull
    public final RelativeLayout layoutGoodsTitle;

    /**
     * All nine views are stored in parameter order, so a subclass must pass them in exactly this
     * sequence; a swap between two views of the same type, such as the two RelativeLayouts or the
     * TextViews, would compile and assign the wrong view.
     */
    protected ListGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
        TextView goodsDescription, ImageView goodsMainPic, ShapeableImageView goodsOwnerIcon,
        RecyclerView goodsTags, TextView goodsTimestamp, TextView goodsTitle, RelativeLayout layoutGoodsAll,
        RelativeLayout layoutGoodsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.goodsDescription = goodsDescription;
        this.goodsMainPic = goodsMainPic;
        this.goodsOwnerIcon = goodsOwnerIcon;
        this.goodsTags = goodsTags;
        this.goodsTimestamp = goodsTimestamp;
        this.goodsTitle = goodsTitle;
        this.layoutGoodsAll = layoutGoodsAll;
        this.layoutGoodsTitle = layoutGoodsTitle;
    }

    /**
     * When attachToRoot is true the item is added to root; when it is false, root only supplies
     * layout params and the caller attaches the view.
     */
    @NonNull
    public static ListGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.list_goods with the given component and returns the
        // binding for it.
        return ViewDataBinding.<ListGoodsBinding>inflateInternal(inflater, R.layout.list_goods, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout params are applied.
     */
    @NonNull
    public static ListGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ListGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and attachToRoot false leave the inflated view detached.
        return ViewDataBinding.<ListGoodsBinding>inflateInternal(inflater, R.layout.list_goods, null, false, component);
    }

    /**
     * Binds a view already inflated from list_goods, using the default component.
     */
    public static ListGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, and the result is cast back to this type.
        return (ListGoodsBinding)bind(component, view, R.layout.list_goods);
    }
}
