/*
 * Binds a banner model to a card with a large picture, an app icon, a title, category and size
 * texts and a progress button, and sends taps on the card and the button to an OnClickAdapter.
 * Each setter and each observed-field callback ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, and updates only the
 * views whose masks they match. The banner model is observed as local field 0 and its banner's
 * AppInfo as local field 1; the AppInfo is registered again on each rebind that reads it. The
 * click handler reads the tab name, click params and click adapter when a tap happens, so these
 * values need no view update.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class GameItemBigPicIconAboveBannerBindingImpl extends GameItemBigPicIconAboveBannerBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts or id-only views to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Tap handler for the root card, with source id 1. mCallback28 handles the progress button as
     * source id 2, and both call back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public GameItemBigPicIconAboveBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves seven views: index 0 is the root card and indexes 1 to 6 are the children
        // passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GameItemBigPicIconAboveBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the banner model (0) and its banner's
        // AppInfo (1).
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags on each bound view after mapping, and setRootTag then tags the
        // root with this binding.
        this.button.setTag(null);
        this.ivGameIcon.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        this.tvSize.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // Requests a full rebind, so every view and both click listeners get their first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit. Each view mask in executeBindings (0x72b, 0x403,
                // 0x401 and 0x400) includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even bits such as 0x10, 0x40 or 0x80 that no view
            // mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. An unknown id returns false and changes nothing, and a value
        // of the wrong type throws ClassCastException at the cast. For id 34, a null Integer
        // throws NullPointerException when it is unboxed into setFocusColor's int.
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            setFocusColor((java.lang.Integer) variable);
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
        // Only stores the value. No dirty bit, notification or rebind follows, and neither
        // executeBindings nor the click handler reads it.
        this.mPageFrom = PageFrom;
    }
    @Override
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // Bit 0x8 is tested only by the 0x72b button mask, so a colour change redraws the
            // button state and nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // 0x10 is in no view mask, because click params are read only when a tap occurs; the
            // rebind that follows updates no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // 0x20 feeds the button mask, where safeUnbox turns a null Boolean into false.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Registers the new model as observed local field 0 before storing it, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // 0x1 is in all three view masks, so a new banner refreshes the picture, the texts,
            // the icon and the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            // 0x40 matches no mask. The tab name is used only by bannerJump when the card is
            // tapped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x80 matches no mask. The click adapter is read only inside
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the banner model and 1 is its banner's AppInfo. Returning true asks for
        // a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Only property id 0 of the model marks it dirty; changes reported under other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // Ids 0, 3 and 86 each set their own bit, and all three bits lie in the button mask 0x72b.
        // Only 0x2 (id 0) is also in 0x403, so a change under id 3 or 86 updates the button
        // without reloading the icon or the title.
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
            // Takes and clears the pending bits in one locked step. Bits that another thread sets
            // during binding go into a fresh set and trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int focusColor = mFocusColor;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        boolean isImmersionOnBoolean = false;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        java.lang.String bannerItemBannerUrl = null;
        com.mivarex.market.core.data.AppInfo appInfo = null;
        java.lang.String appInfoAppName = null;
        java.lang.String appInfoAppIcon = null;
        boolean appInfoIsSubscribe = false;
        int appInfoReleaseType = 0;
        boolean appInfoReleaseTypeInt1 = false;
        com.mivarex.bsamagent.butler.data.APPStatus appInfoAppStatus = null;
        int floorPageType = 0;

        // 0x72b combines the bits 0x400, 0x200, 0x100, 0x20, 0x8, 0x2 and 0x1. For example, after
        // setTabName alone the flags are 0x40, which matches no mask below, so no view is touched.
        if ((dirtyFlags & 0x72bL) != 0) {

                // read isImmersionOn.booleanValue()
                isImmersionOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);

                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }
                if ((dirtyFlags & 0x401L) != 0) {
                    // read bannerItem.banner.url
                    if (bannerItemBanner != null) {
                        bannerItemBannerUrl = bannerItemBanner.getUrl();
                    }
                }

                // read bannerItem.banner.appInfo
                if (bannerItemBanner != null) {
                    appInfo = bannerItemBanner.getAppInfo();
                }
                // Observes whichever AppInfo the banner holds now as local field 1, so a replaced
                // app info is watched from this point on. This runs only when 0x72b matched.
                updateRegistration(1, appInfo);

                if ((dirtyFlags & 0x403L) != 0) {
                    if (appInfo != null) {
                        // read bannerItem.banner.appInfo.appName
                        appInfoAppName = appInfo.getAppName();
                        // read bannerItem.banner.appInfo.appIcon
                        appInfoAppIcon = appInfo.getAppIcon();
                    }
                }

                if (appInfo != null) {
                    // read bannerItem.banner.appInfo.isSubscribe
                    appInfoIsSubscribe = appInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.releaseType
                    appInfoReleaseType = appInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    appInfoAppStatus = appInfo.getAppStatus();
                }

                // read bannerItem.banner.appInfo.releaseType == 1
                appInfoReleaseTypeInt1 = appInfoReleaseType == 1;

                // Floor page type stays 0 unless the banner bit or the full bit is set, which
                // matches the 0x401 mask of the category and size views that use it.
                if ((dirtyFlags & 0x401L) != 0) {
                    if (bannerItem != null) {
                        // read bannerItem.getFloorPageType()
                        floorPageType = bannerItem.getFloorPageType();
                    }
                }
        }

        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are set only on the 0x400 pass, and invalidateAll always sets that bit;
            // partial rebinds keep the listeners already attached.
            this.button.setOnClickListener(mCallback28);
            this.mboundView0.setOnClickListener(mCallback27);
        }

        if ((dirtyFlags & 0x72bL) != 0) {
            // Passes the status, immersion, focus colour, release flag and subscribe state to the
            // progress button. With no banner or no app info, it gets a null status and false
            // flags.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, appInfoAppStatus, 0, (java.lang.String) null, false, isImmersionOnBoolean, focusColor, appInfoReleaseTypeInt1, appInfoIsSubscribe);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, appInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, appInfoAppName);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Passes the same corner drawable for both drawable arguments. A null URL is passed
            // through unchanged.
            com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivPic, bannerItemBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_big_img_corner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(), R.drawable.ic_big_img_corner_default), 0.0f);
            com.mivarex.market.ViewBindingAdapter.setCategoryOrSubscribe(this.tvCategory, bannerItemBanner, floorPageType, true, false);
            com.mivarex.market.ViewBindingAdapter.setSizeOrOnlineTime(this.tvSize, bannerItemBanner, floorPageType);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // bannerItem
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // bannerItem != null
        boolean bannerItemJavaLangObjectNull = false;
        // tabName
        java.lang.String tabName = mTabName;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

        // Source 1 is the root card and source 2 is the progress button. Neither does anything
        // unless both the click adapter and the banner model are set. The card passes false and -1
        // to bannerJump, and the button passes its subfrom string resource to downloadGame.
        switch(sourceId) {
            case 1: {
                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {
                    onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, -1);
                }
                break;
            }
            case 2: {
                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {
                    onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), this.button.getResources().getString(R.string.task_subfrom_game_list), clickParams, -1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
