/*
 * Declares the binding for the big-picture slide item layout. It holds ten non-null view
 * references handed in by a subclass constructor, eight bindable variables with getters, and
 * abstract setters that the subclass implements. Every static inflate and bind factory goes
 * through the same layout resource. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one, and those are marked deprecated.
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
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.GameListConstants;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class GameItemTencentSlideBigPicBinding extends ViewDataBinding {

	/**
	 * Each view is assigned once in the constructor; which layout node feeds each one is decided
	 * by the subclass's bindings array.
	 */
	@NonNull
public final com.mivarex.market.core.view.CommonProgressButton button;
	@NonNull
public final androidx.cardview.widget.CardView cardview;
	@NonNull
public final androidx.appcompat.widget.AppCompatImageView ivGameIcon;
	@NonNull
public final android.widget.ImageView ivPic;
	@NonNull
public final android.widget.TextView tvCategory;
	@NonNull
public final android.widget.TextView tvGameName;
	@NonNull
public final android.widget.TextView tvOnlineTime;
	@NonNull
public final android.widget.TextView tvReservations;
	@NonNull
public final android.widget.TextView tvSize;
	@NonNull
public final android.widget.TextView tvTitle;
	/**
	 * Variables read by the subclass's binding pass and click callbacks. The getters return them
	 * as last set: null until set, except mFocusColor, which defaults to 0.
	 */
	@Bindable
    protected GameListConstants mGameListConstants;
	@Bindable
    protected int mFocusColor;
	@Bindable
    protected String mTabName;
	@Bindable
    protected OnClickAdapter mOnClick;
	@Bindable
    protected AnalyticsExposureClickEntity mClickParams;
	@Bindable
    protected VerticalAnalyticsKt mPageFrom;
	@Bindable
    protected Boolean mIsImmersionOn;
	@Bindable
    protected BannerModel mBannerItem;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers
     * through updateRegistration.
     */
    protected GameItemTencentSlideBigPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mivarex.market.core.view.CommonProgressButton button, androidx.cardview.widget.CardView cardview, androidx.appcompat.widget.AppCompatImageView ivGameIcon
        , android.widget.ImageView ivPic, android.widget.TextView tvCategory, android.widget.TextView tvGameName
        , android.widget.TextView tvOnlineTime, android.widget.TextView tvReservations, android.widget.TextView tvSize
        , android.widget.TextView tvTitle
    ) {
        // The base class needs the component, root and slot count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.cardview = cardview;
        this.ivGameIcon = ivGameIcon;
        this.ivPic = ivPic;
        this.tvCategory = tvCategory;
        this.tvGameName = tvGameName;
        this.tvOnlineTime = tvOnlineTime;
        this.tvReservations = tvReservations;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass implements each setter; the paired getter only reads the protected field.
     */
    public abstract void setGameListConstants(@Nullable GameListConstants gameListConstants);
    @Nullable
    public GameListConstants getGameListConstants() {
        return mGameListConstants;
    }
    public abstract void setFocusColor(int focusColor);
    public int getFocusColor() {
        return mFocusColor;
    }
    public abstract void setTabName(@Nullable String tabName);
    @Nullable
    public String getTabName() {
        return mTabName;
    }
    public abstract void setOnClick(@Nullable OnClickAdapter onClick);
    @Nullable
    public OnClickAdapter getOnClick() {
        return mOnClick;
    }
    public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);
    @Nullable
    public AnalyticsExposureClickEntity getClickParams() {
        return mClickParams;
    }
    public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);
    @Nullable
    public VerticalAnalyticsKt getPageFrom() {
        return mPageFrom;
    }
    public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);
    @Nullable
    public Boolean getIsImmersionOn() {
        return mIsImmersionOn;
    }
    public abstract void setBannerItem(@Nullable BannerModel bannerItem);
    @Nullable
    public BannerModel getBannerItem() {
        return mBannerItem;
    }
    @NonNull
    public static GameItemTencentSlideBigPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemTencentSlideBigPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding cast to this type.
        return (GameItemTencentSlideBigPicBinding)ViewDataBinding.<GameItemTencentSlideBigPicBinding>inflateInternal(inflater, R.layout.game_item_tencent_slide_big_pic, root, attachToRoot, component);
    }
    @NonNull
    public static GameItemTencentSlideBigPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameItemTencentSlideBigPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the returned root view to a
        // hierarchy.
        return (GameItemTencentSlideBigPicBinding)ViewDataBinding.<GameItemTencentSlideBigPicBinding>inflateInternal(inflater, R.layout.game_item_tencent_slide_big_pic, null, false, component);
    }
    public static GameItemTencentSlideBigPicBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameItemTencentSlideBigPicBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given the same layout id that inflate uses.
        return (GameItemTencentSlideBigPicBinding)bind(component, view, R.layout.game_item_tencent_slide_big_pic);
    }
}
