/*
 * Declares the binding type for the privacy settings layout, which exposes a title view and a
 * WebView. Each static inflate or bind overload either supplies the default binding component or
 * passes the caller's one through. All of them end in a ViewDataBinding helper tied to
 * R.layout.activity_privacy_settings, which creates or wraps the views and returns the generated
 * subclass.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;

public abstract class ActivityPrivacySettingsBinding extends ViewDataBinding {

    public final View titleLayout;

    public final WebView webview;


    /**
     * Called by the generated subclass once it has located the title view and WebView in the
     * inflated tree.
     */
    protected ActivityPrivacySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View titleLayout, WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.webview = webview;
    }
    /**
     * Passes attachToRoot through, so the new tree is added to root only when that flag is true.
     */
    public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPrivacySettingsBinding>inflateInternal(inflater, R.layout.activity_privacy_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the returned root is never attached to a container.
     */
    public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPrivacySettingsBinding>inflateInternal(inflater, R.layout.activity_privacy_settings, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree that has already been inflated from this layout, instead of inflating a
     * new one.
     */
    public static ActivityPrivacySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPrivacySettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPrivacySettingsBinding)bind(bindingComponent, view, R.layout.activity_privacy_settings);
    }
}
