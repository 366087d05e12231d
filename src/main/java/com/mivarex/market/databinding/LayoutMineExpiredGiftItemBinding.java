/*
 * Declares the typed handle for the expired-gift item layout. It holds the icon, content
 * container, gift recycler and name views, plus two bindable values: a count and the expired gift.
 * The concrete subclass implements both setters. The static inflate and bind factories all use
 * R.layout.layout_mine_expired_gift_item, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivarex.market.R;
import com.mivarex.market.core.data.MineGift;

/**
 * The abstract base class for the data binding  used to display expired giftBag
 */
public abstract class LayoutMineExpiredGiftItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rvGiftItem;
    @NonNull
    public final TextView tvName;

    /**
     * Both values are protected so the subclass setters can store them directly. The getters
     * return whatever was last set.
     */
    @Bindable
    protected Integer mCount;
    @Bindable
    protected MineGift mExpiredGift;

    protected LayoutMineExpiredGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppCompatImageView ivIcon, RelativeLayout rlContent, RecyclerView rvGiftItem,
                                               TextView tvName) {
        // _localFieldCount is the number of observable slots the concrete subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rlContent = rlContent;
        this.rvGiftItem = rvGiftItem;
        this.tvName = tvName;
    }
    public abstract void setCount(@Nullable Integer count);
    @Nullable
    public MineGift getExpiredGift() {
        return mExpiredGift;
    }
    public abstract void setExpiredGift(@Nullable MineGift expiredGift);
    @Nullable
    public Integer getCount() {
        return mCount;
    }
    @NonNull
    public static LayoutMineExpiredGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMineExpiredGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMineExpiredGiftItemBinding>inflateInternal(inflater, R.layout.layout_mine_expired_gift_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMineExpiredGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMineExpiredGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the returned root view.
        return ViewDataBinding.<LayoutMineExpiredGiftItemBinding>inflateInternal(inflater, R.layout.layout_mine_expired_gift_item, null, false, component);
    }

    public static LayoutMineExpiredGiftItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LayoutMineExpiredGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the cast to succeed.
        return (LayoutMineExpiredGiftItemBinding)bind(component, view, R.layout.layout_mine_expired_gift_item);
    }
}
