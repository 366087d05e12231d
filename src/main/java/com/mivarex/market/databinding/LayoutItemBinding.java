/*
 * Abstract binding for layout_item that exposes no view fields, only one bindable image string.
 * LayoutItemBindingImpl implements the setter: it stores the string and schedules a pass that
 * loads it into the layout's image view. The getter returns the last stored value. Static
 * factories inflate the layout or wrap an existing view, using DataBindingUtil's default component
 * when none is given.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class LayoutItemBinding extends ViewDataBinding {
    /**
     * May hold null, because the setter accepts it; the subclass passes the value unchanged to the
     * image loader.
     */
    @Bindable
    protected String mImageString;
    /**
     * Takes no view arguments, because the subclass keeps its two views in private fields.
     */
    protected LayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setImageString(@Nullable String imageString);
    @Nullable
    public String getImageString() {
        return mImageString;
    }

    @NonNull
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemBinding>inflateInternal(inflater, R.layout.layout_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutItemBinding>inflateInternal(inflater, R.layout.layout_item, null, false, component);
    }
    /**
     * The overload below casts the binding it finds, assuming the view was inflated from
     * layout_item.
     */
    public static LayoutItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemBinding)bind(component, view, R.layout.layout_item);
    }
}
