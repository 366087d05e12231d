/*
 * Declares the binding for the game_item_rank_top3 layout: three numbered sets of progress button,
 * icon and title, plus a RelativeLayout named rankBg, all exposed as final fields. It also holds
 * eight bindable variables: three PromotionViewModel values, a click adapter, a tab name, a page
 * source, click parameters and a CoreConstant. Their setters are left abstract, and the getters
 * here return the stored fields. Static inflate and bind factories hand the layout id to the data
 * binding library and cast the result.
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

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.CoreConstant;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.home.viewmodel.PromotionViewModel;

public abstract class GameItemRankTop3Binding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from views the subclass passes in, and
     * is marked NonNull.
     */
    @NonNull
    public final CommonProgressButton button;
    @NonNull
    public final CommonProgressButton button2;
    @NonNull
    public final CommonProgressButton button3;
    @NonNull
    public final AppCompatImageView ivGameIcon;
    @NonNull
    public final AppCompatImageView ivGameIcon2;
    @NonNull
    public final AppCompatImageView ivGameIcon3;
    @NonNull
    public final RelativeLayout rankBg;
    @NonNull
    public final TextView tvGameTitle;
    @NonNull
    public final TextView tvGameTitle2;
    @NonNull
    public final TextView tvGameTitle3;

    @Bindable
    protected PromotionViewModel mPromotion;
    /**
     * mPromotionOne and mPromotionTwo are independent variables next to mPromotion; nothing in
     * this class ties one to a particular button, icon or title.
     */
    @Bindable
    protected PromotionViewModel mPromotionOne;
    @Bindable
    protected PromotionViewModel mPromotionTwo;
    @Bindable
    protected OnClickAdapter mOnClick;
    @Bindable
    protected String mTabName;
    @Bindable
    protected VerticalAnalyticsKt mPageFrom;
    @Bindable
    protected AnalyticsExposureClickEntity mClickParams;
    @Bindable
    protected CoreConstant mConstant;

    /**
     * The arguments arrive in a fixed order (buttons, icons, rankBg, titles), and a subclass must
     * pass them in that order.
     */
    protected GameItemRankTop3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonProgressButton button, CommonProgressButton button2, CommonProgressButton button3
        , AppCompatImageView ivGameIcon, AppCompatImageView ivGameIcon2, AppCompatImageView ivGameIcon3
        , RelativeLayout rankBg, TextView tvGameTitle, TextView tvGameTitle2
        , TextView tvGameTitle3
    ) {
        // The base constructor runs before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.ivGameIcon = ivGameIcon;
        this.ivGameIcon2 = ivGameIcon2;
        this.ivGameIcon3 = ivGameIcon3;
        this.rankBg = rankBg;
        this.tvGameTitle = tvGameTitle;
        this.tvGameTitle2 = tvGameTitle2;
        this.tvGameTitle3 = tvGameTitle3;
    }
    /**
     * Each abstract setter is implemented by the concrete binding; the getter beside it only
     * returns the field as last assigned.
     */
    public abstract void setPromotion(@Nullable PromotionViewModel Promotion);

    @Nullable
    public PromotionViewModel getPromotion() {
        return mPromotion;
    }

    public abstract void setPromotionOne(@Nullable PromotionViewModel PromotionOne);

    @Nullable
    public PromotionViewModel getPromotionOne() {
        return mPromotionOne;
    }

    public abstract void setPromotionTwo(@Nullable PromotionViewModel PromotionTwo);

    @Nullable
    public PromotionViewModel getPromotionTwo() {
        return mPromotionTwo;
    }

    public abstract void setOnClick(@Nullable OnClickAdapter OnClick);

    @Nullable
    public OnClickAdapter getOnClick() {
        return mOnClick;
    }

    public abstract void setTabName(@Nullable String TabName);

    @Nullable
    public String getTabName() {
        return mTabName;
    }

    public abstract void setPageFrom(@Nullable VerticalAnalyticsKt PageFrom);

    @Nullable
    public VerticalAnalyticsKt getPageFrom() {
        return mPageFrom;
    }

    public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams);

    @Nullable
    public AnalyticsExposureClickEntity getClickParams() {
        return mClickParams;
    }

    /**
     * CoreConstant is a bindable variable like the others; this class only stores and returns it.
     */
    public abstract void setConstant(@Nullable CoreConstant Constant);

    @Nullable
    public CoreConstant getConstant() {
        return mConstant;
    }

    @NonNull
    public static GameItemRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GameItemRankTop3Binding)ViewDataBinding.<GameItemRankTop3Binding>inflateInternal(inflater, R.layout.game_item_rank_top3, root, attachToRoot, component);
    }
    @NonNull
    public static GameItemRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (GameItemRankTop3Binding)ViewDataBinding.<GameItemRankTop3Binding>inflateInternal(inflater, R.layout.game_item_rank_top3, null, false, component);
    }
    /**
     * The view must be the root of an already inflated game_item_rank_top3 layout.
     */
    public static GameItemRankTop3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameItemRankTop3Binding bind(@NonNull View view, @Nullable Object component) {
        return (GameItemRankTop3Binding)bind(component, view, R.layout.game_item_rank_top3);
    }
}
