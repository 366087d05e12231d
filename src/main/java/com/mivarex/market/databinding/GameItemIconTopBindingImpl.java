/*
 * Binds one game card to a BannerModel: it shows the app icon and name, a tag view driven by the
 * banner, and a progress button reflecting the app's state. Clicks on the card root and on the
 * button are sent to an OnClickAdapter. Setters and observed changes on the banner item and its
 * AppInfo OR bits into mDirtyFlags and request a rebind. executeBindings later consumes those bits
 * under the lock and runs only the view blocks whose masks overlap them. The click listeners read
 * the current fields when fired, so onClick, clickParams and tabName affect no view.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class GameItemIconTopBindingImpl extends GameItemIconTopBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view at index 2 is held privately, since the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Source id 1 marks clicks on the card root; the listener declared just above uses id 2 for
     * the button.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback86;

    /**
     * mapBindings gathers five views into an array indexed 0 to 4 for the private constructor;
     * index 0 is the root LinearLayout.
     */
    public GameItemIconTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Two observation slots: 0 for the banner item and 1 for its AppInfo, matching onFieldChange.
     */
    private GameItemIconTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once each view is held in a field.
        this.button.setTag(null);
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGameTitle.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // listeners
        mCallback87 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Turns the all-ones initial flags into 0x400, which every view mask includes, so the
        // first pass fills every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting, not ORing, is enough, because 0x400 alone already reaches every block.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true between any setter or observed change and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids fall through and return false, so the caller can tell this layout
        // lacks them.
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // A null value for id 34 throws NullPointerException when unboxed for the int setter.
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
     * Stores the value only, with no dirty bit, notification or rebind.
     */
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // 0x8 is only in mask 0x72b, so the focus color affects just the button status.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // 0x10, like 0x40 for tabName and 0x80 for onClick, is in no view mask; these values
            // are read only by the click callback.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // For example, 0x20 matches 0x72b and 0x420 but not 0x403 or 0x401, so the button
            // status and title color refresh while the icon, name and tag view stay as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Observation moves to the new banner item before it is stored; its later changes arrive
        // as slot 0, and null ends observation.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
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
        // Dispatches by slot; returning true asks the base class for a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Only field id 0 is honored; it marks the same bit as setBannerItem.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // Field id 0 sets 0x2 (button, icon and name). Ids 3 and 86 set 0x100 or 0x200, which only
        // mask 0x72b contains, so they refresh the button alone.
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
        // The flags are read and reset atomically, so changes made during the pass schedule
        // another one instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works on one snapshot of the fields.
        int focusColor = mFocusColor;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        boolean bannerItemBannerReleaseType = false;
        int bannerItemBannerAppInfoReleaseType = 0;
        boolean isImmersionOnBoolean = false;
        java.lang.String bannerItemBannerAppInfoAppName = null;
        com.mivarex.bsamagent.butler.data.APPStatus bannerItemBannerAppInfoAppStatus = null;
        boolean bannerItemBannerAppInfoIsSubscribe = false;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String bannerItemBannerAppInfoAppIcon = null;

        // 0x72b is the union of the bits that feed the button. Masks 0x403, 0x401 and 0x420 below
        // are its subsets, so the banner, name, icon and immersion values they use are always read
        // here first.
        if ((dirtyFlags & 0x72bL) != 0) {



                // read isImmersionOn.booleanValue()
                isImmersionOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
            // A null banner item or banner leaves AppInfo null and every derived value at its
            // default.
            if (bannerItem != null) {
                // read bannerItem.banner
                bannerItemBanner = bannerItem.getBanner();
            }
            if (bannerItemBanner != null) {
                // read bannerItem.banner.appInfo
                bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
            }


            // Re-points slot 1 at the current AppInfo, dropping any earlier one; null clears it.
            updateRegistration(1, bannerItemBannerAppInfo);


            // The name and icon are read only when 0x1, 0x2 or 0x400 is dirty, matching the 0x403
            // block that applies them.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (bannerItemBannerAppInfo != null) {
                        // read bannerItem.banner.appInfo.appName
                        bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
                        // read bannerItem.banner.appInfo.appIcon
                        bannerItemBannerAppInfoAppIcon = bannerItemBannerAppInfo.getAppIcon();
                    }
            }


            // Without an AppInfo, release type stays 0 and the release flag below is false; a
            // release type of 1 makes it true.
            if (bannerItemBannerAppInfo != null) {
                // read bannerItem.banner.appInfo.subscribe
                bannerItemBannerAppInfoIsSubscribe = bannerItemBannerAppInfo.isSubscribe();
                // read bannerItem.banner.appInfo.releaseType
                bannerItemBannerAppInfoReleaseType = bannerItemBannerAppInfo.getReleaseType();
                // read bannerItem.banner.appInfo.appStatus
                bannerItemBannerAppInfoAppStatus = bannerItemBannerAppInfo.getAppStatus();
            }
                // read bannerItem.banner.appInfo.releaseType == 1
                bannerItemBannerReleaseType = (bannerItemBannerAppInfoReleaseType) == (1);
        }
        // Only passes that include 0x400 attach the listeners.
        if ((dirtyFlags & 0x400L) != 0) {

            this.button.setOnClickListener(mCallback87);
            this.mboundView0.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x72bL) != 0) {

            // Besides status, immersion, focus color, release and subscription values, the button
            // gets the fixed arguments 0, a null string and false.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, bannerItemBannerAppInfoAppStatus, 0, (java.lang.String)null, false, isImmersionOnBoolean, focusColor, bannerItemBannerReleaseType, bannerItemBannerAppInfoIsSubscribe);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // The icon and title are reloaded on a banner item change or a whole AppInfo change.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, bannerItemBannerAppInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, bannerItemBannerAppInfoAppName);
        }
        // The tag view depends on the banner, so only 0x1 or 0x400 selects it; AppInfo changes
        // leave it untouched.
        if ((dirtyFlags & 0x401L) != 0) {

            com.mivarex.market.core.ViewBindAdapter.innerTestIconTag(this.mboundView2, bannerItemBanner);
        }
        // The title color follows only the immersion flag, which safeUnbox turned into false when
        // null.
        if ((dirtyFlags & 0x420L) != 0) {

            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, isImmersionOnBoolean);
        }
    }
    /**
     * The listeners call this with their source id. Fields are read at click time, and the click
     * is ignored unless both onClick and the banner item are non-null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = null;
        // bannerItem
        com.mivarex.market.viewmodels.BannerModel bannerItem = null;
        // tabName
        java.lang.String tabName = null;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = null;
        // bannerItem != null
        boolean bannerItemJavaLangObjectNull = false;



        switch(sourceId) {
            // Button click: downloadGame gets the view, the banner, a string resource resolved
            // through the button, clickParams and -1.
            case 2: {
                // clickParams
                clickParams = mClickParams;
                // onClick
                onClick = mOnClick;
                // bannerItem
                bannerItem = mBannerItem;


                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {


                    onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), button.getResources().getString(R.string.task_subfrom_game_list), clickParams, -1);
                }
                break;
            }
            // Card click: bannerJump gets tabName, the view, the banner, false, clickParams and
            // -1.
            case 1: {
                // clickParams
                clickParams = mClickParams;
                // bannerItem
                bannerItem = mBannerItem;
                // tabName
                tabName = mTabName;
                // onClick
                onClick = mOnClick;


                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull && bannerItemJavaLangObjectNull) {



                    onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, -1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
