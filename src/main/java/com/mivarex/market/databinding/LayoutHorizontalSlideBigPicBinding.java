/*
 * Abstract binding for the horizontal big-picture layout. It keeps final references to the root
 * LinearLayout and its ViewPager and declares no bindable variables. Static factories either
 * inflate layout_horizontal_slide_big_pic or wrap an existing view. Overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivarex.market.R;

public abstract class LayoutHorizontalSlideBigPicBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final ViewPager viewpager;
    /**
     * Both views come from the subclass's mapped bindings array, the root layout first and then
     * the pager.
     */
    protected LayoutHorizontalSlideBigPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.viewpager = viewpager;
    }

    /**
     * Passes root and attachToRoot straight through to inflation, using the default component.
     */
    @NonNull
    public static LayoutHorizontalSlideBigPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHorizontalSlideBigPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHorizontalSlideBigPicBinding>inflateInternal(inflater, R.layout.layout_horizontal_slide_big_pic, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent: the overload it reaches passes null for root and false for
     * attachToRoot.
     */
    @NonNull
    public static LayoutHorizontalSlideBigPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHorizontalSlideBigPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutHorizontalSlideBigPicBinding>inflateInternal(inflater, R.layout.layout_horizontal_slide_big_pic, null, false, component);
    }
    public static LayoutHorizontalSlideBigPicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the binding found for the view was created for
     * layout_horizontal_slide_big_pic.
     */
    @Deprecated
    public static LayoutHorizontalSlideBigPicBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHorizontalSlideBigPicBinding)bind(component, view, R.layout.layout_horizontal_slide_big_pic);
    }
}
