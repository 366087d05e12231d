/*
 * Holds references to the LinearLayout and ViewPager of the layout_tencent_slide_big_pic layout
 * and provides the static entry points to create or attach its binding. Overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those call
 * inflateInternal with this layout's resource id. bind wraps a view that was already inflated from
 * the layout.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutTencentSlideBigPicBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    /**
     * Receives views already located by the concrete subclass; _localFieldCount is how many
     * observable objects that subclass watches.
     */
    protected LayoutTencentSlideBigPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layout
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.viewpager = viewpager;
    }
    @NonNull
    public static LayoutTencentSlideBigPicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps its LayoutInflater meaning: when true, the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTencentSlideBigPicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutTencentSlideBigPicBinding>inflateInternal(inflater, com.mivarex.market.R.layout.layout_tencent_slide_big_pic, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTencentSlideBigPicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTencentSlideBigPicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<LayoutTencentSlideBigPicBinding>inflateInternal(inflater, com.mivarex.market.R.layout.layout_tencent_slide_big_pic, null, false, component);
    }
    public static LayoutTencentSlideBigPicBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTencentSlideBigPicBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for view against this layout's resource id and casts it to this
        // type.
        return (LayoutTencentSlideBigPicBinding)bind(component, view, com.mivarex.market.R.layout.layout_tencent_slide_big_pic);
    }
}
