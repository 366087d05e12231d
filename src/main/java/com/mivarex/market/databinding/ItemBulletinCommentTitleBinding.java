/*
 * Declares the typed binding for the item_bulletin_comment_title layout: two radio buttons, a
 * count label and a bindable BulletinCommentFilter. The concrete subclass supplies setData and the
 * view updates. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.data.BulletinCommentFilter;

public abstract class ItemBulletinCommentTitleBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbEarliest;
    @NonNull
    public final RadioButton rbUpToDate;
    @NonNull
    public final TextView tvCount;
    @Bindable
    protected BulletinCommentFilter mData;

    /**
     * _localFieldCount is how many observables the subclass can register; the Impl passes 0.
     */
    protected ItemBulletinCommentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbEarliest, RadioButton rbUpToDate, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbEarliest = rbEarliest;
        this.rbUpToDate = rbUpToDate;
        this.tvCount = tvCount;
    }

    public abstract void setData(@Nullable BulletinCommentFilter bulletinCommentFilter);

    @Nullable
    public BulletinCommentFilter getData() {
        return this.mData;
    }

    @NonNull
    public static ItemBulletinCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBulletinCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBulletinCommentTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bulletin_comment_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBulletinCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBulletinCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemBulletinCommentTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bulletin_comment_title, (ViewGroup) null, false, component);
    }

    public static ItemBulletinCommentTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBulletinCommentTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_bulletin_comment_title.
        return (ItemBulletinCommentTitleBinding) bind(component, view, R.layout.item_bulletin_comment_title);
    }
}
