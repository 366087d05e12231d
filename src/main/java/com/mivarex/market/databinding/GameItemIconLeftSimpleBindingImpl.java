/*
 * Binds one game list row to a BannerModel: it fills an app icon, two text views and a progress
 * button from bannerItem.banner.appInfo, and sends clicks on the row and on the button to an
 * OnClickAdapter. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * Observed changes on the banner item and its AppInfo arrive through onFieldChange and set further
 * bits. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose mask matches, so several setter calls made before that pass cost one update.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class GameItemIconLeftSimpleBindingImpl extends GameItemIconLeftSimpleBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, so mapBindings is given no included layouts and no views to locate by
     * id.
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
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Source id 2 marks button clicks. The listener declared just above uses source id 1 for
     * clicks on the row root.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings collects five views from root into an array indexed 0 to 4, which the private
     * constructor unpacks; index 0 is the root LinearLayout.
     */
    public GameItemIconLeftSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 gives two observation slots: slot 0 for the banner item and slot
     * 1 for its AppInfo, matching the two cases in onFieldChange.
     */
    private GameItemIconLeftSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is cleared once the view is held in a field.
        this.button.setTag(null);
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGameDesc.setTag(null);
        this.tvGameTitle.setTag(null);
        // Tags the root so DataBindingUtil can find this binding again from the view.
        setRootTag(root);
        // listeners
        mCallback72 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Both listeners are created once and hold only a source id. They read the binding's
        // fields at click time, so they never need rebuilding.
        mCallback73 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // The field starts as all ones. invalidateAll replaces that with 0x400, which falls inside
        // every mask tested in executeBindings, so the first pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x400 alone already selects every view block,
                // so earlier pending bits add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or observed change until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric variable id to its typed setter. An unknown id returns false, so the
        // caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // The value is cast to Integer and unboxed for the int setter, so a null value for id
            // 34 throws NullPointerException here.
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
     */
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x72b, so a new focus color refreshes the button status
            // and nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bit 0x10 is in none of the view masks, so a pass triggered only by this touches no
            // view. The click callback reads mClickParams when the click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // For example, setIsImmersionOn(true) sets 0x20. The pass matches 0x72b (button
            // status) and 0x420 (text colors) but not 0x403, so the icon and texts are not
            // reloaded. A null value unboxes to false there.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Registration comes first so observation moves from the previous banner item to this one;
        // later changes it reports arrive in onFieldChange as slot 0. Passing null only stops
        // observing.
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
            // Like 0x80 for onClick, bit 0x40 drives no view; tabName is read only by the row
            // click callback.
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
        // Slot 0 is the banner item and slot 1 its AppInfo. A true result tells the base class a
        // rebind is needed; unknown slots return false and cause nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Only field id 0 counts and sets the same bit as setBannerItem. Other property ids of the
        // banner item are ignored, since the pass reads only its banner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
        // Field id 0 sets 0x2, which is in both 0x72b and 0x403, so icon, texts and button all
        // refresh. Ids 3 and 86 set 0x100 or 0x200, found only in 0x72b, so they refresh just the
        // button status.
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
            // The flags are taken and cleared under the lock. A setter running during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        int focusColor = mFocusColor;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        boolean bannerItemBannerReleaseType = false;
        int bannerItemBannerAppInfoReleaseType = 0;
        boolean isImmersionOnBoolean = false;
        java.lang.String bannerItemBannerTitle = null;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        java.lang.String bannerItemBannerAppInfoAppName = null;
        com.mivarex.bsamagent.butler.data.APPStatus bannerItemBannerAppInfoAppStatus = null;
        boolean bannerItemBannerAppInfoIsSubscribe = false;
        String tabName = mTabName;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String bannerItemBannerAppInfoAppIcon = null;

        // 0x72b covers bits 0x1, 0x2, 0x8, 0x20, 0x100, 0x200 and 0x400. The masks 0x403 and 0x420
        // below are subsets of it, so every value they apply is read in this block first.
        if ((dirtyFlags & 0x72bL) != 0) {



                // read isImmersionOn.booleanValue()
                isImmersionOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
            // A null banner item or banner leaves appInfo null, and every derived value keeps its
            // default: null strings, false flags, 0 release type.
            if (bannerItem != null) {
                // read bannerItem.banner
                bannerItemBanner = bannerItem.getBanner();
            }
            if (bannerItemBanner != null) {
                // read bannerItem.banner.appInfo
                bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
            }


            // Slot 1 is re-pointed at the current AppInfo on each such pass, so replacing the
            // banner item stops observation of the old AppInfo; null clears the slot.
            updateRegistration(1, bannerItemBannerAppInfo);


            // Name, title and icon are read only when 0x1, 0x2 or 0x400 is set; the matching 0x403
            // block below is the only place they are applied.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (bannerItemBannerAppInfo != null) {
                        // read bannerItem.banner.appInfo.appName
                        bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
                        // read bannerItem.banner.appInfo.title
                        bannerItemBannerTitle = bannerItemBannerAppInfo.getTitle();
                        // read bannerItem.banner.appInfo.appIcon
                        bannerItemBannerAppInfoAppIcon = bannerItemBannerAppInfo.getAppIcon();
                    }
            }


            // Status, subscription and release type feed the button. With no AppInfo, release type
            // stays 0, so the comparison with 1 below yields false; a release type of 1 yields
            // true.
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
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a pass that includes 0x400, such as the first one
            // after the constructor.
            this.button.setOnClickListener(mCallback73);
            this.mboundView0.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x72bL) != 0) {

            // The button gets the app status, immersion flag, focus color, release flag and
            // subscription flag, plus the fixed arguments 0, a null string and false.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, bannerItemBannerAppInfoAppStatus, 0, (java.lang.String)null, false, isImmersionOnBoolean, focusColor, bannerItemBannerReleaseType, bannerItemBannerAppInfoIsSubscribe);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // Runs when the banner item or the whole AppInfo changed. The icon and both texts are
            // applied together, each possibly null when there is no AppInfo.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, bannerItemBannerAppInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameDesc, bannerItemBannerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, bannerItemBannerAppInfoAppName);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // Both text colors depend only on the immersion flag, so 0x20 or 0x400 selects this
            // block.
            com.mivarex.market.ViewBindingAdapter.setGameDescColor(this.tvGameDesc, isImmersionOnBoolean);
            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, isImmersionOnBoolean);
        }
    }
    /**
     * Called by the click listeners with their source id. It reads the current fields rather than
     * values from the last bind pass, and ignores the click when onClick or the banner item is
     * null.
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
            // Button click: passes the banner, a string resource resolved through the button's
            // resources, clickParams and a fixed -1 to downloadGame.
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
            // Row click: passes tabName, the clicked view, the banner, a fixed false, clickParams
            // and -1 to bannerJump.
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
