/*
 * Declares the binding for the item_game_pager layout: the ivPage image view plus three bindable
 * values, which are an image string, a list of image strings and a ClickAdapter. The values are
 * stored by a subclass through the abstract setters. The static inflate and bind methods build an
 * instance for R.layout.item_game_pager. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or
 * bind.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.ClickAdapter;
import com.mivarex.market.detail.R;

import java.util.ArrayList;

public abstract class ItemGamePagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPage;

    @Bindable
    protected String mImage;

    @Bindable
    protected ArrayList<java.lang.String> mImages;

    @Bindable
    protected ClickAdapter mOnClick;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; ivPage is the view
     * mapped for this layout.
     */
    protected ItemGamePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPage = ivPage;
    }
    public abstract void setImage(@Nullable String Image);
    @Nullable
    public String getImage() {
        return mImage;
    }
    public abstract void setImages(@Nullable ArrayList<java.lang.String> Images);
    @Nullable
    public ArrayList<java.lang.String> getImages() {
        return mImages;
    }
    public abstract void setOnClick(@Nullable ClickAdapter OnClick);
    @Nullable
    public ClickAdapter getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static ItemGamePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGamePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGamePagerBinding>inflateInternal(inflater, R.layout.item_game_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGamePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGamePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGamePagerBinding>inflateInternal(inflater, R.layout.item_game_pager, null, false, bindingComponent);
    }
    @NonNull
    public static ItemGamePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGamePagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemGamePagerBinding)bind(bindingComponent, view, R.layout.item_game_pager);
    }
}
