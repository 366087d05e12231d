/*
 * Declares the typed binding for the item_bulletin_deeplink layout: one TextView button and three
 * bindable values, a ClickAdapter, analytics click params and a BulletinDeepLink. The setters are
 * abstract and left to a subclass, and the getters just return the stored fields. The static
 * inflate and bind overloads create or attach an instance for this layout id.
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
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.BulletinDeepLink;
import com.mivarex.market.detail.ClickAdapter;

public abstract class ItemBulletinDeeplinkBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDeepLink;
    @Bindable
    protected ClickAdapter mClick;
    @Bindable
    protected AnalyticsExposureClickEntity mClickParams;
    @Bindable
    protected BulletinDeepLink mData;

    /**
     * Stores only the view reference; the bindable fields stay null until their setters run.
     */
    protected ItemBulletinDeeplinkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDeepLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeepLink = btnDeepLink;
    }

    public abstract void setClick(@Nullable ClickAdapter clickAdapter);

    public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity analyticsExposureClickEntity);

    public abstract void setData(@Nullable BulletinDeepLink bulletinDeepLink);

    /**
     * Returns null before setData runs or after it is given null.
     */
    @Nullable
    public BulletinDeepLink getData() {
        return this.mData;
    }

    @Nullable
    public ClickAdapter getClick() {
        return this.mClick;
    }

    @Nullable
    public AnalyticsExposureClickEntity getClickParams() {
        return this.mClickParams;
    }

    @NonNull
    public static ItemBulletinDeeplinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBulletinDeeplinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBulletinDeeplinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bulletin_deeplink, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBulletinDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBulletinDeeplinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is not in any view tree yet.
        return (ItemBulletinDeeplinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bulletin_deeplink, (ViewGroup) null, false, component);
    }

    public static ItemBulletinDeeplinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBulletinDeeplinkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's binding was generated for item_bulletin_deeplink.
        return (ItemBulletinDeeplinkBinding) bind(component, view, R.layout.item_bulletin_deeplink);
    }
}
