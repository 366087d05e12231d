/*
 * Exposes the views of the screen-ad fragment layout, namely an ImageView, three TextViews and a
 * LottieAnimationView, together with one bindable String, the image URL. Subclasses store the
 * views through the constructor and implement setImgUrl so that a new URL reaches the views;
 * getImgUrl only reads the stored value. Instances come from the inflate overloads for
 * R.layout.fragment_screen_ad, or from bind on a view already inflated from that layout.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class FragmentScreenAdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avAd;
    @NonNull
    public final android.widget.TextView tvAd;
    @NonNull
    public final android.widget.TextView tvAdAnimTitle;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView tvAdAnimation;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Holds the last value given to setImgUrl; it is null until then, or when null is set.
     */
    @Bindable
    protected String mImgUrl;
    protected FragmentScreenAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avAd
        , android.widget.TextView tvAd
        , android.widget.TextView tvAdAnimTitle
        , com.airbnb.lottie.LottieAnimationView tvAdAnimation
        , android.widget.TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avAd = avAd;
        this.tvAd = tvAd;
        this.tvAdAnimTitle = tvAdAnimTitle;
        this.tvAdAnimation = tvAdAnimation;
        this.tvTime = tvTime;
    }
    /**
     * getImgUrl returns mImgUrl, so an implementation has to store the value there for the getter
     * to see it.
     */
    public abstract void setImgUrl(@Nullable String ImgUrl);
    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }
    @NonNull
    public static FragmentScreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both overloads that take a component are deprecated; the plain ones pass
        // DataBindingUtil's default component.
        return ViewDataBinding.<FragmentScreenAdBinding>inflateInternal(inflater, R.layout.fragment_screen_ad, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the parent is null and nothing is attached.
        return ViewDataBinding.<FragmentScreenAdBinding>inflateInternal(inflater, R.layout.fragment_screen_ad, null, false, component);
    }
    public static FragmentScreenAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScreenAdBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires the root view of fragment_screen_ad for the cast to hold.
        return (FragmentScreenAdBinding)bind(component, view, R.layout.fragment_screen_ad);
    }
}
