/*
 * Binds the video card layout to its variables and forwards its two clicks. Each observed setter
 * stores its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * Listeners on the banner item (slot 0) and on its appInfo (slot 1) set bits the same way through
 * onFieldChange. executeBindings later takes and clears the bits, reads the banner chain once, and
 * updates only the views whose mask overlaps the bits it took. Clicks on the root and on the
 * button arrive in _internalCallbackOnClick, which reads the current onClick, bannerItem and
 * related fields at click time.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class GameItemVideoBindingImpl extends GameItemVideoBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so nothing is passed to mapBindings for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * iv_player and player_container carry ids but no expressions; they map to slots 8 and 9 of
     * the ten-slot array, which the private constructor casts to ivPlayer and playerContainer.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_player, 8);
        sViewsWithIds.put(R.id.player_container, 9);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    /**
     * Both callbacks are created once per binding and route back into _internalCallbackOnClick
     * with source id 2 for the button or 1 for the root.
     */
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback51;

    public GameItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array with the tagged and id'd views before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GameItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the banner item and 1 for its appInfo, matching the two
        // updateRegistration calls.
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find each bound view.
        this.button.setTag(null);
        this.ivCover.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGameDesc.setTag(null);
        this.tvGameTitle.setTag(null);
        this.tvOnlineTime.setTag(null);
        this.tvReservations.setTag(null);
        // Links the root view to this binding so a later bind on the same root can find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback52 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones start value becomes 0x400 and the
        // first full bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x400, so one full bind updates every
                // view and attaches the click listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or field change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on numeric variable ids; an unknown id changes nothing and returns false,
        // telling the caller this variable is not part of the layout.
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // Unboxing cast: a null variable throws NullPointerException, and a non-Integer throws
            // ClassCastException.
            setFocusColor((int) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setBannerItem((com.mivarex.market.viewmodels.BannerModel) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        // Only stores the value: no bit or rebind follows, and neither executeBindings nor the
        // click handler reads mPageFrom.
        this.mPageFrom = PageFrom;
    }

    @Override
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x72b, so a new color reruns updateBtnStatus on the button
            // without reloading the cover or the texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bits 0x10, 0x40 and 0x80 (clickParams, tabName, onClick) are in no executeBindings
            // mask; those values take effect when a click fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Moves observable slot 0 to the new item before storing it, so changes to the old item no
        // longer set bits here.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the banner item and 1 is its
        // appInfo. Other slots return false and trigger nothing, while true lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Field ids other than 0 on the banner item are ignored; id 0 sets the same bit 0x1 as
        // setBannerItem.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // Ids 0, 3 and 86 set bits 0x2, 0x100 and 0x200. All three are in mask 0x72b, but only 0x2
        // is also in 0x403, so only id 0 refreshes the icon and the texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during the pass
            // sets fresh bits and forces another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once, so the whole pass works on one set of values.
        int localFocusColor = mFocusColor;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String bannerItemBannerUrl = null;
        java.lang.String bannerItemBannerAppInfoAppName = null;
        boolean unboxIsImmersionOn = false;
        int bannerItemFloorPageType = 0;
        java.lang.String bannerItemBannerAppInfoTitle = null;
        java.lang.String bannerItemBannerAppInfoAppIcon = null;
        boolean bannerItemBannerAppInfoSubscribe = false;
        int bannerItemBannerAppInfoReleaseType = 0;
        boolean bannerItemBannerAppInfoReleaseTypeOne = false;
        com.mivarex.bsamagent.butler.data.APPStatus bannerItemBannerAppInfoAppStatus = null;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;

        // 0x72b covers every bit the later masks test, so any branch below that runs finds its
        // values filled in here. For example, after only setFocusColor the bits are 0x8: this
        // block runs, updateBtnStatus runs, and since 0x8 & 0x401 is 0 the cover is not reloaded.
        if ((dirtyFlags & 0x72bL) != 0) {
            // read isImmersionOn.booleanValue()
            unboxIsImmersionOn = ViewDataBinding.safeUnbox(isImmersionOn);

            // A null bannerItem leaves banner, appInfo and every derived value at its default
            // (null, 0 or false), and the adapters below receive those defaults.
            if (bannerItem != null) {
                // read bannerItem.banner
                bannerItemBanner = bannerItem.getBanner();
            }
            if ((dirtyFlags & 0x401L) != 0 && bannerItemBanner != null) {
                // read bannerItem.banner.url
                bannerItemBannerUrl = bannerItemBanner.getUrl();
            }
            if (bannerItemBanner != null) {
                // read bannerItem.banner.appInfo
                bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
            }
            // On each pass through this block, slot 1 is pointed at the current appInfo, which may
            // be null, so the listener follows a replaced banner or appInfo.
            updateRegistration(1, bannerItemBannerAppInfo);
            if ((dirtyFlags & 0x403L) != 0 && bannerItemBannerAppInfo != null) {
                // read bannerItem.banner.appInfo.appName
                bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
                // read bannerItem.banner.appInfo.title
                bannerItemBannerAppInfoTitle = bannerItemBannerAppInfo.getTitle();
                // read bannerItem.banner.appInfo.appIcon
                bannerItemBannerAppInfoAppIcon = bannerItemBannerAppInfo.getAppIcon();
            }
            // Without an appInfo, releaseType stays 0, so the release-type flag below is false and
            // the status stays null.
            if (bannerItemBannerAppInfo != null) {
                // read bannerItem.banner.appInfo.subscribe
                bannerItemBannerAppInfoSubscribe = bannerItemBannerAppInfo.isSubscribe();
                // read bannerItem.banner.appInfo.releaseType
                bannerItemBannerAppInfoReleaseType = bannerItemBannerAppInfo.getReleaseType();
                // read bannerItem.banner.appInfo.appStatus
                bannerItemBannerAppInfoAppStatus = bannerItemBannerAppInfo.getAppStatus();
            }
            // bannerItem.banner.appInfo.releaseType == 1
            bannerItemBannerAppInfoReleaseTypeOne = bannerItemBannerAppInfoReleaseType == 1;
            if ((dirtyFlags & 0x421L) != 0 && bannerItem != null) {
                // read bannerItem.floorPageType
                bannerItemFloorPageType = bannerItem.getFloorPageType();
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full bind (bit 0x400), not on every data change.
            this.button.setOnClickListener(mCallback52);
            this.mboundView0.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x72bL) != 0) {
            // Button state combines appInfo status, immersion, focus color, releaseType equal to 1
            // and subscription; the 0, null and false arguments are fixed.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, bannerItemBannerAppInfoAppStatus, 0, (java.lang.String) null, false, unboxIsImmersionOn, localFocusColor, bannerItemBannerAppInfoReleaseTypeOne, bannerItemBannerAppInfoSubscribe);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // The same default drawable fills both drawable arguments, and a null url is passed
            // through to loadImage.
            com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivCover, bannerItemBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.ic_big_img_top_corner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.ic_big_img_top_corner_default), 0.0f);
            // floorPageType is read under mask 0x421, which shares bits 0x1 and 0x400 with this
            // mask, so it is always current here.
            com.mivarex.market.ViewBindingAdapter.setSizeOrOnlineTime(this.tvOnlineTime, bannerItemBanner, bannerItemFloorPageType);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // Bit 0x2 from an appInfo change refreshes the icon and both texts without touching
            // the cover.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivIcon, bannerItemBannerAppInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameDesc, bannerItemBannerAppInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, bannerItemBannerAppInfoAppName);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // Only an immersion change (0x20) or a full bind recolors these three texts.
            com.mivarex.market.ViewBindingAdapter.setGameDescColor(this.tvGameDesc, unboxIsImmersionOn);
            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, unboxIsImmersionOn);
            com.mivarex.market.ViewBindingAdapter.setGameTagColor(this.tvOnlineTime, unboxIsImmersionOn);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            com.mivarex.market.ViewBindingAdapter.setCategoryOrSubscribe(this.tvReservations, bannerItemBanner, bannerItemFloorPageType, false, unboxIsImmersionOn);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                // Nothing happens if onClick or bannerItem is null at click time.
                if (onClickJavaLangObjectNull) {


                    if (bannerItemJavaLangObjectNull) {




                        // Passes the banner, a string resource and -1 along with the current click
                        // parameters.
                        onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), this.button.getResources().getString(R.string.task_subfrom_game_list), clickParams, -1);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
                // tabName
                java.lang.String tabName = mTabName;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull) {


                    if (bannerItemJavaLangObjectNull) {




                        // tabName is passed as read at click time and may be null; false and -1
                        // are fixed.
                        onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, -1);
                    }
                }
                break;
            }
        }
    }
    /**
     * All ones at construction; the constructor's invalidateAll replaces this with 0x400 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
