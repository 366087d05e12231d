/*
 * Abstract binding for the consuming-record list item layout. It keeps final references to the app
 * icon, the text views and the right-hand LinearLayout, and exposes one bindable
 * ConsumingRecorderList. setData is abstract, so the concrete class decides how the record reaches
 * the views; getData returns the last stored record. Static factories inflate
 * layout_item_consuming_recorder_list or wrap an existing view, using DataBindingUtil's default
 * component when none is given and delegating to ViewDataBinding.inflateInternal or bind.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.ConsumingRecorderList;

public abstract class LayoutItemConsumingRecorderListBinding extends ViewDataBinding {
    public final AppCompatImageView appIcon;
    public final TextView appName;
    public final TextView copy;
    public final TextView count;
    public final TextView orderNum;
    public final TextView payStatus;
    public final TextView recorderTime;
    public final LinearLayout rightLl;
    /**
     * getData returns this field as is; it may hold null, because the abstract setter accepts
     * null.
     */
    @Bindable
    protected ConsumingRecorderList mData;
    /**
     * Stores each view in the field of the same name. Callers must keep this parameter order: six
     * parameters share the TextView type, so swapping two of them would still compile but bind the
     * wrong views.
     */
    protected LayoutItemConsumingRecorderListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView appIcon, TextView appName, TextView copy,
        TextView count, TextView orderNum, TextView payStatus, TextView recorderTime,
        LinearLayout rightLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.copy = copy;
        this.count = count;
        this.orderNum = orderNum;
        this.payStatus = payStatus;
        this.recorderTime = recorderTime;
        this.rightLl = rightLl;
    }
    public abstract void setData(@Nullable ConsumingRecorderList data);
    @Nullable
    public ConsumingRecorderList getData() {
        return mData;
    }

    /**
     * Passes root and attachToRoot through to inflation, using the default component.
     */
    @NonNull
    public static LayoutItemConsumingRecorderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemConsumingRecorderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemConsumingRecorderListBinding>inflateInternal(inflater, R.layout.layout_item_consuming_recorder_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent: the overload it reaches passes null for root and false for
     * attachToRoot.
     */
    @NonNull
    public static LayoutItemConsumingRecorderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemConsumingRecorderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutItemConsumingRecorderListBinding>inflateInternal(inflater, R.layout.layout_item_consuming_recorder_list, null, false, component);
    }
    public static LayoutItemConsumingRecorderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the binding found for the view was created for
     * layout_item_consuming_recorder_list.
     */
    @Deprecated
    public static LayoutItemConsumingRecorderListBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LayoutItemConsumingRecorderListBinding)bind(component, view, R.layout.layout_item_consuming_recorder_list);
    }
}
