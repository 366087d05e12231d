/*
 * Binds game_item_icon_left to a BannerModel. Setters store variables and set bits in mDirtyFlags;
 * executeBindings later reads those bits, pulls data from the banner and its nested appInfo, and
 * pushes it through the app's binding adapters into the views. Two observable objects are watched:
 * the banner item in slot 0 and its appInfo in slot 1, and their change callbacks arrive in
 * onFieldChange as further dirty bits. Bit 0x400 is set by invalidateAll and is part of every
 * mask, so it reruns everything. The root row and the download button share one click stub that
 * reads the current variables at click time and passes them to the OnClickAdapter.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Implementing the click Listener lets both OnClickListener stubs route clicks back into
 * _internalCallbackOnClick with their source id.
 */
public class GameItemIconLeftBindingImpl extends GameItemIconLeftBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings locates every view by
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no public field in the base class: mboundView0 is the root row that opens
     * the banner, mboundView2 shows tgzTag through gameIconTag, and mboundView4 is filled by
     * innerTestIconTag.
     */
    @NonNull
    private final com.mivarex.market.core.view.textview.RoundTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    /**
     * mCallback77, with source id 2, goes on the button, and mCallback76, with source id 1, goes
     * on the root row. Both are built once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public GameItemIconLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 9 views into an array indexed 0 to 8 by binding
        // tag, and the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GameItemIconLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observer slots used by updateRegistration: 0
        // for the banner item and 1 for its appInfo.
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings matched on, so these views no
        // longer carry a binding tag.
        this.button.setTag(null);
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.mivarex.market.core.view.textview.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGameCategory.setTag(null);
        this.tvGameDesc.setTag(null);
        this.tvGameSize.setTag(null);
        this.tvGameTitle.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it again from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback77 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, and that pass is where the click listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x400 is in every mask in executeBindings,
                // this single bit reruns every block, including the one-off listener attachment.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter, field change or invalidateAll has not yet been followed by
            // executeBindings, which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use. The ids are the same numbers the
        // setters pass to notifyPropertyChanged, for example 34 for focus color.
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // This is an unboxing cast, so a null value for id 34 throws NullPointerException,
            // because focus color is a primitive int.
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

    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x72b, so a new focus color reruns only updateBtnStatus
            // on the button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bit 0x10 is in no executeBindings mask, so click params change nothing on screen and
            // are read only when a click fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // Bit 0x20 is in masks 0x72b, 0x420 and 0x421, so an immersion change restyles the
            // button, the text colors and the category text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Moves the slot 0 observer to the new item, so that item's property changes reach
        // onChangeBannerItem.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // Bit 0x1 is in every data mask except 0x420, so a new item refreshes the icon, texts,
            // size, category and button. Its appInfo observer is re-registered in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            // Bit 0x40 triggers no view update either, because the tab name is only read in the
            // row click handler.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x80 is also absent from all masks. The stubs look up mOnClick at click time, so
            // a new adapter takes effect without rebinding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the banner item and 1 for
        // its appInfo. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Field id 0 is data binding's all-properties notification. Any narrower property change
        // on the banner item returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in masks 0x403 and 0x72b, so replacing or wholly notifying the
                    // appInfo refreshes the icon, texts, tag and button.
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
            // Copy and clear under the lock, so bits set by setters during this pass are kept for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so every block below renders from one snapshot.
        int focusColor = mFocusColor;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String appIcon = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        boolean isImmersionOnBoolean = false;
        java.lang.String appNameBannerItemBannerAppInfo = null;
        int tgzTag = 0;
        com.mivarex.bsamagent.butler.data.APPStatus appStatusBannerItemBannerAppInfo = null;
        java.lang.String titleBannerItemBannerAppInfo = null;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        boolean isSubscribeBannerItemBannerAppInfo = false;
        boolean releaseTypeOne = false;
        int floorPageType = 0;

        // 0x72b is 0x400, 0x200, 0x100, 0x20, 0x8, 0x2 and 0x1 combined. Every mask checked below
        // is a subset of it, so these banner and appInfo reads run whenever any block needs them.
        if ((dirtyFlags & 0x72bL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn)
                isImmersionOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);

                // A null item leaves banner and appInfo null, so the views fall back to null
                // texts, a tag of 0 and a null app status.
                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }


                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
            // Re-pointing the slot 1 observer on each pass keeps callbacks following whichever
            // appInfo the current banner holds. A null appInfo just removes the observer.
            updateRegistration(1, bannerItemBannerAppInfo);

            // The icon and texts depend only on the item or appInfo object itself (0x1, 0x2) or on
            // a full refresh, not on appInfo fields 3 or 86.
            if ((dirtyFlags & 0x403L) != 0) {

                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.appIcon
                    appIcon = bannerItemBannerAppInfo.getAppIcon();
                    // read bannerItem.banner.appInfo.title
                    titleBannerItemBannerAppInfo = bannerItemBannerAppInfo.getTitle();
                    // read bannerItem.banner.appInfo.appName
                    appNameBannerItemBannerAppInfo = bannerItemBannerAppInfo.getAppName();
                    // read bannerItem.banner.appInfo.tgzTag
                    tgzTag = bannerItemBannerAppInfo.getTgzTag();
                }
            }


                // Without an appInfo, the button inputs stay at a null status, not subscribed, and
                // releaseTypeOne false.
                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.subscribe
                    isSubscribeBannerItemBannerAppInfo = bannerItemBannerAppInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.releaseType
                    int releaseTypeBannerItemBannerAppInfo = bannerItemBannerAppInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    appStatusBannerItemBannerAppInfo = bannerItemBannerAppInfo.getAppStatus();


                    // For example, a release type of 1 gives true, while 0 or 2 give false.
                    releaseTypeOne = (releaseTypeBannerItemBannerAppInfo) == (1);
                }

            // With a null item, floorPageType stays 0. It is read under 0x421, which also covers
            // every case of the 0x401 block that uses it.
            if ((dirtyFlags & 0x421L) != 0) {

                if (bannerItem != null) {
                    // read bannerItem.floorPageType
                    floorPageType = bannerItem.getFloorPageType();
                }
            }
        }
        // The two listener objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {

            this.button.setOnClickListener(mCallback77);
            this.mboundView0.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x72bL) != 0) {

            // Runs for every bit in 0x72b, including appInfo fields 3 and 86, which no other block
            // reacts to.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, appStatusBannerItemBannerAppInfo, 0, null, false, isImmersionOnBoolean, focusColor, releaseTypeOne, isSubscribeBannerItemBannerAppInfo);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, appIcon);
            com.mivarex.market.core.ViewBindAdapter.gameIconTag(this.mboundView2, tgzTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameDesc, titleBannerItemBannerAppInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, appNameBannerItemBannerAppInfo);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // These calls read the banner itself rather than appInfo, so 0x2 is left out of their
            // mask.
            com.mivarex.market.core.ViewBindAdapter.innerTestIconTag(this.mboundView4, bannerItemBanner);
            com.mivarex.market.ViewBindingAdapter.setSizeOrOnlineTime(this.tvGameSize, bannerItemBanner, floorPageType);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // Only immersion (0x20) or a full refresh recolors the texts, and tvGameCategory and
            // tvGameSize share the tag color.
            com.mivarex.market.ViewBindingAdapter.setGameTagColor(this.tvGameCategory, isImmersionOnBoolean);
            com.mivarex.market.ViewBindingAdapter.setGameDescColor(this.tvGameDesc, isImmersionOnBoolean);
            com.mivarex.market.ViewBindingAdapter.setGameTagColor(this.tvGameSize, isImmersionOnBoolean);
            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, isImmersionOnBoolean);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // The category text also depends on immersion, so it sits under 0x421 rather than the
            // banner-only mask 0x401.
            com.mivarex.market.ViewBindingAdapter.setCategoryOrSubscribe(this.tvGameCategory, bannerItemBanner, floorPageType, false, isImmersionOnBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener stub was built with: 2 for the button and 1
        // for the root row.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull1 = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull1 = false;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick1 = mOnClick;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams1 = mClickParams;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem1 = mBannerItem;



                onClickJavaLangObjectNull1 = (onClick1) != (null);

                bannerItemJavaLangObjectNull1 = (bannerItem1) != (null);
                // A click does nothing until both onClick and bannerItem are set. clickParams may
                // still be null and is passed through unchanged.
                if ((onClickJavaLangObjectNull1) && (bannerItemJavaLangObjectNull1)) {


                    // The source string comes from the button's resources, and getBanner may
                    // return null if the item holds no banner.
                    onClick1.downloadGame(callbackArg_0, bannerItem1.getBanner(), button.getResources().getString(R.string.task_subfrom_game_list), clickParams1, -1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull1 = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull1 = false;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams2 = mClickParams;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem2 = mBannerItem;
                // tabName
                java.lang.String tabName2 = mTabName;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick2 = mOnClick;



                onClickJavaLangObjectNull1 = (onClick2) != (null);

                bannerItemJavaLangObjectNull1 = (bannerItem2) != (null);
                // Same guard as the button click: tabName and clickParams are passed on even when
                // null.
                if ((onClickJavaLangObjectNull1) && (bannerItemJavaLangObjectNull1)) {


                    // The view passed here is the clicked root row, together with the latest tab
                    // name and click params.
                    onClick2.bannerJump(tabName2, callbackArg_0, bannerItem2.getBanner(), false, clickParams2, -1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
