/*
 * Declares the bound views and the data variable for the item_bulletin_header layout: three
 * TextViews and a BulletinHeader. The static inflate and bind factories all pass
 * R.layout.item_bulletin_header to the ViewDataBinding helpers, which create the concrete binding
 * that implements setData, and cast the result to this type.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.data.BulletinHeader;

public abstract class ItemBulletinHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvProvider;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the views already located by the subclass, in the order provider, time, title, and
     * stores them once.
     */
    protected ItemBulletinHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvProvider, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvProvider = tvProvider;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete binding stores the value, marks it dirty, notifies listeners and requests a
     * rebind.
     */
    public abstract void setData(@Nullable BulletinHeader data);

    @Nullable
    public BulletinHeader getData() {
        return mData;
    }

    @Bindable
    @Nullable
    protected BulletinHeader mData;


    @NonNull
    public static ItemBulletinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBulletinHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return (ItemBulletinHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bulletin_header, null, false, component);
    }

    @NonNull
    public static ItemBulletinHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBulletinHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is also added to root.
        return (ItemBulletinHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bulletin_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBulletinHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBulletinHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already holds this layout instead of inflating a new one.
        return (ItemBulletinHeaderBinding)bind(component, view, R.layout.item_bulletin_header);
    }
}
