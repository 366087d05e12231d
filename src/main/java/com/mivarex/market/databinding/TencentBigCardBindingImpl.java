/*
 * Binds a big-card layout (card, content row, large image, app icon, title and description texts,
 * progress button) to a banner model, and passes its three clicks to an OnClickAdapter. Setters
 * store a value, OR a bit into mDirtyFlags and request a rebind. Observable changes on the banner
 * model and on its app info arrive through onFieldChange and set bits the same way.
 * executeBindings takes and clears those bits under the lock and refreshes only the views whose
 * mask they hit. The click handlers read the stored fields when the click happens. mDirtyFlags is
 * the shared state and is guarded by synchronizing on this.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

/**
 * Local field slot 0 watches the banner model and slot 1 watches its app info. Bits 0x800 and
 * 0x1000 never reach mDirtyFlags; they live only in the local copy inside executeBindings, where
 * they choose between the banner url and its deep link.
 */
public class TencentBigCardBindingImpl extends TencentBigCardBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views mapped only by id, so the binding array holds just the
        // seven bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * The listeners are built once in the constructor. executeBindings attaches them only when bit
     * 0x400 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackTab;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDownload;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCard;

    public TencentBigCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots are mapped. The indices used below fix each field: 0 card, 1 big image,
        // 2 content layout, 3 game icon, 4 title, 5 description, 6 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TencentBigCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local slots: bannerItem (0) and its app info (1).
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[6]
            , (com.mivarex.market.core.view.banner.RoundImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.button.setTag(null);
        this.ivBigcardIcon.setTag(null);
        this.ivGameIcon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.tvGameDesc.setTag(null);
        this.tvGameTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTab = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallbackDownload = new com.mivarex.market.generated.callback.OnClickListener(this, 3);
        mCallbackCard = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every mask tested in executeBindings (0x72b, 0x401,
                // 0x403, 0x420, 0x400) contains 0x400, so this single bit refreshes all views.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no view mask reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false, which tells the caller the variable is not held here. A
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // The Integer is unboxed into the int setter, so a null value for this id throws
            // NullPointerException.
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

    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind.
     * Neither executeBindings nor the click handlers read it.
     */
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    /**
     * Bit 0x8 is part of mask 0x72b only. A new colour therefore re-runs the button status update
     * and nothing else.
     */
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no view mask. The value is read only when a click is handled, so the rebind
     * it requests changes no view.
     */
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x20 hits masks 0x72b and 0x420, so the button status and both text colours are
     * refreshed. A null value is read as false by safeUnbox.
     */
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Re-registers slot 0 on the new model so that its later property changes reach
        // onChangeBannerItem. The value is stored before the bit is set.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // 0x1 is inside 0x72b, 0x401 and 0x403. A new model therefore reloads the image,
            // texts, icon and button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            // Like 0x10, bit 0x40 is in no view mask. The tab name matters only to the click
            // handlers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x80 is in no view mask either. The adapter is looked up at click time, so the
            // listeners need no reattaching.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from a watched slot to its handler. A true result makes the base class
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
        // Only field id 0 marks the model dirty. Any other id returns false and leaves the views
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // Each app info id maps to its own bit. Id 0 sets 0x2, which is in 0x403 and 0x72b, so
        // texts, icon and button refresh. Id 3 sets 0x100 and id 86 sets 0x200; both are only in
        // 0x72b, so they refresh just the button status.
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
        // Takes and clears the bits under the lock. A setter that runs during this pass then sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerItemBannerUrl = null;
        boolean bannerItemBannerSuperTypeInt21Int0 = false;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        com.mivarex.bsamagent.butler.data.APPStatus bannerItemBannerAppInfoAppStatusJavaLangObjectNull = null;
        // Fields are copied into locals once, so every view in this pass sees the same values.
        int mFocusColor = this.mFocusColor;
        java.lang.String bannerItemBannerDeepLink = null;
        java.lang.String bannerItemBannerAppInfoAppNameJavaLangObjectNull = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity mClickParams = this.mClickParams;
        com.mivarex.market.viewmodels.BannerModel mBannerItem = this.mBannerItem;
        boolean mIsImmersionOnJavaLangBooleanUnboxmIsImmersionOnJavaLangBooleanNull = false;
        boolean bannerItemBannerAppInfoIsSubscribe = false;
        java.lang.Boolean mIsImmersionOn = this.mIsImmersionOn;
        java.lang.String mTabName = this.mTabName;
        int bannerItemBannerAppInfoReleaseType = 0;
        java.lang.String bannerItemBannerAppInfoTitleJavaLangObjectNull = null;
        com.mivarex.market.adapter.OnClickAdapter mOnClick = this.mOnClick;
        java.lang.String bannerItemBannerAppInfoAppIconJavaLangObjectNull = null;
        boolean bannerItemBannerAppInfoReleaseTypeInt1 = false;
        java.lang.String bannerItemBannerImageUrl = null;

        // 0x72b gathers every bit that affects the button. The banner, its app info and the app
        // info values are read under it.
        if ((dirtyFlags & 0x72bL) != 0) {

                // read isImmersionOn == null ? false : isImmersionOn
                mIsImmersionOnJavaLangBooleanUnboxmIsImmersionOnJavaLangBooleanNull = androidx.databinding.ViewDataBinding.safeUnbox(mIsImmersionOn);

                if (mBannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = mBannerItem.getBanner();
                }
            // Only a model change or a full invalidation decides the image source. superType 21
            // adds local bit 0x1000 (deep link); any other value, or a null banner, adds 0x800
            // (url). Example: superType 21 sets 0x1000, so the image loads the deep link.
            if((dirtyFlags & 0x401L) != 0) {
                if(bannerItemBanner!=null) {
                    // read bannerItem.banner.superType == 21
                    bannerItemBannerSuperTypeInt21Int0 = (bannerItemBanner.getSuperType()) == (21);
                }
                if(bannerItemBannerSuperTypeInt21Int0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
                // Points slot 1 at the app info shown now, even when it is null, so later changes
                // are reported for this object rather than an earlier one.
                updateRegistration(1, bannerItemBannerAppInfo);
            // Name, title and icon are read only under 0x403. Without an app info they stay null
            // and the texts and icon are set from null.
            if((dirtyFlags & 0x403L) != 0) {
                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.appName
                    bannerItemBannerAppInfoAppNameJavaLangObjectNull = bannerItemBannerAppInfo.getAppName();
                    // read bannerItem.banner.appInfo.title
                    bannerItemBannerAppInfoTitleJavaLangObjectNull = bannerItemBannerAppInfo.getTitle();
                    // read bannerItem.banner.appInfo.appIcon
                    bannerItemBannerAppInfoAppIconJavaLangObjectNull = bannerItemBannerAppInfo.getAppIcon();
                }
            }
                // Without an app info the button gets a null status, release type 0 (so the
                // release flag is false) and not subscribed.
                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.isSubscribe()
                    bannerItemBannerAppInfoIsSubscribe = bannerItemBannerAppInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.getReleaseType()
                    bannerItemBannerAppInfoReleaseType = bannerItemBannerAppInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    bannerItemBannerAppInfoAppStatusJavaLangObjectNull = bannerItemBannerAppInfo.getAppStatus();
                }

                // read (bannerItem.banner.appInfo.getReleaseType()) == (1)
                bannerItemBannerAppInfoReleaseTypeInt1 = (bannerItemBannerAppInfoReleaseType) == (1);
        }
        // At most one of url and deep link is read per pass, chosen by the local bit set above.
        if ((dirtyFlags & 0x800L) != 0) {
                if (bannerItemBanner != null) {
                    // read bannerItem.banner.url
                    bannerItemBannerUrl = bannerItemBanner.getUrl();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (bannerItemBanner != null) {
                    // read bannerItem.banner.deepLink
                    bannerItemBannerDeepLink = bannerItemBanner.getDeepLink();
                }
        }
        if ((dirtyFlags & 0x401L) != 0) {
                // read bannerItem.banner.superType == 21 ? bannerItem.banner.deepLink : bannerItem.banner.url
                bannerItemBannerImageUrl = ((bannerItemBannerSuperTypeInt21Int0) ? (bannerItemBannerDeepLink) : (bannerItemBannerUrl));
        }

        // Listeners are attached only on a full invalidation. Because they read the fields at
        // click time, later setter calls do not require reattaching them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.button.setOnClickListener(mCallbackDownload);
            this.cardView.setOnClickListener(mCallbackCard);
            this.contentLayout.setOnClickListener(mCallbackTab);
        }
        if ((dirtyFlags & 0x72bL) != 0) {

            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, bannerItemBannerAppInfoAppStatusJavaLangObjectNull, 0, null, false, mIsImmersionOnJavaLangBooleanUnboxmIsImmersionOnJavaLangBooleanNull, mFocusColor, bannerItemBannerAppInfoReleaseTypeInt1, bannerItemBannerAppInfoIsSubscribe);
        }
        if ((dirtyFlags & 0x401L) != 0) {

                // The big-card default drawable fills both drawable arguments. A null url is
                // handed to the adapter as is.
                com.mivarex.market.ImageViewAdapterKt.loadImage(this.ivBigcardIcon, bannerItemBannerImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBigcardIcon.getContext(), R.drawable.tencent_ic_bigcard_bg_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBigcardIcon.getContext(), R.drawable.tencent_ic_bigcard_bg_default), 0.0f);
        }
        if ((dirtyFlags & 0x403L) != 0) {

                com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, bannerItemBannerAppInfoAppIconJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameDesc, bannerItemBannerAppInfoTitleJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, bannerItemBannerAppInfoAppNameJavaLangObjectNull);
        }
        // Text colours depend on immersion alone. A null immersion value colours the texts as if
        // it were false.
        if ((dirtyFlags & 0x420L) != 0) {

                com.mivarex.market.ViewBindingAdapter.setGameDescColor(this.tvGameDesc, mIsImmersionOnJavaLangBooleanUnboxmIsImmersionOnJavaLangBooleanNull);
                com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, mIsImmersionOnJavaLangBooleanUnboxmIsImmersionOnJavaLangBooleanNull);
        }
    }
    /**
     * Dispatches by listener id. Each case copies the fields to locals so the null checks and the
     * call use one set of values, and does nothing when onClick or bannerItem is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity mClickParams = null;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel mBannerItem = null;
                // tabName
                java.lang.String mTabName = null;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter mOnClick = null;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                mClickParams = this.mClickParams;
                mBannerItem = this.mBannerItem;
                mTabName = this.mTabName;
                mOnClick = this.mOnClick;

                onClickJavaLangObjectNull = (mOnClick) != (null);
                bannerItemJavaLangObjectNull = (mBannerItem) != (null);
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {


                    // The content layout and the card (case 1) call bannerJump with identical
                    // arguments. The position is fixed at -1.
                    mOnClick.bannerJump(mTabName, callbackArg_0, mBannerItem.getBanner(), false, mClickParams, -1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity mClickParams = null;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel mBannerItem = null;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter mOnClick = null;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                mClickParams = this.mClickParams;
                mBannerItem = this.mBannerItem;
                mOnClick = this.mOnClick;

                onClickJavaLangObjectNull = (mOnClick) != (null);
                bannerItemJavaLangObjectNull = (mBannerItem) != (null);
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {



                    // The download source label is a string resource looked up through the
                    // button's resources. The position is again -1.
                    mOnClick.downloadGame(callbackArg_0, mBannerItem.getBanner(), button.getResources().getString(R.string.task_subfrom_game_list), mClickParams, -1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity mClickParams = null;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel mBannerItem = null;
                // tabName
                java.lang.String mTabName = null;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter mOnClick = null;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                mClickParams = this.mClickParams;
                mBannerItem = this.mBannerItem;
                mTabName = this.mTabName;
                mOnClick = this.mOnClick;

                onClickJavaLangObjectNull = (mOnClick) != (null);
                bannerItemJavaLangObjectNull = (mBannerItem) != (null);
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {


                    mOnClick.bannerJump(mTabName, callbackArg_0, mBannerItem.getBanner(), false, mClickParams, -1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
