/*
 * Holds the three text views of the message-center dialog layout and creates that binding either
 * by inflating the layout or by attaching to a view already inflated from it. It declares no
 * bindable variables, so callers work with the public view fields directly. All inflate overloads
 * end in inflateInternal with the same layout resource.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvContinue;

    /**
     * The views are located and cast by the concrete subclass before this constructor stores them.
     */
    protected DialogInMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView content
        , android.widget.TextView tvCancel
        , android.widget.TextView tvContinue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tvCancel = tvCancel;
        this.tvContinue = tvContinue;
    }
    @NonNull
    public static DialogInMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.mivarex.market.R.layout.dialog_in_message_center, root, attachToRoot, component);
    }
    @NonNull
    public static DialogInMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no container layout parameters until it is
        // attached.
        return inflateInternal(inflater, com.mivarex.market.R.layout.dialog_in_message_center, null, false, component);
    }
    public static DialogInMessageCenterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogInMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from this layout; the binding is looked up by that
        // layout resource.
        return (DialogInMessageCenterBinding)bind(component, view, com.mivarex.market.R.layout.dialog_in_message_center);
    }
}
