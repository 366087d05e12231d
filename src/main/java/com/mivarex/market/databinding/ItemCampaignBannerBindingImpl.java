/*
 * Drives a campaign banner item: an install button whose state follows the data's app status, and
 * an app row with icon, name and a text filled by setSubscribeOnlineTimeInCampaign, hidden when
 * the app id is 0. The data object is observed, so both setData and a change of its appStatus
 * property trigger a rebind. Setters and property callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears those bits and updates only the views whose masks
 * match. A click on the install button forwards the current onClick, data, route source and click
 * params to downloadGame.
 */
package com.mivarex.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ItemCampaignBannerBindingImpl extends ItemCampaignBannerBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions get slots 6 and 7, so the binding can still
     * expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.shadowLl, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Bits are 0x1 data, 0x2 clickParams, 0x4 onClick, 0x8 routeSource, 0x10 the data's appStatus
     * property and 0x20 full rebind; the field starts as all ones until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCampaignBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots: 0 the root, 1 to 5 the bound views and 6 and 7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCampaignBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed field: local field 0 is the data object that setData registers.
        super(bindingComponent, root, 1
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.itemInstallButtonInImg.setTag(null);
        this.itemRl.setTag(null);
        this.itemRlAcivIcon.setTag(null);
        this.itemRlActSize.setTag(null);
        this.itemRlActvName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every check in executeBindings includes 0x20, so this one bit redoes all views
                // and attaches the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are the layout's variable ids; unknown ids store nothing and return false.
        if (26 == variableId) {
            setData((com.mivarex.market.core.data.CampaignDetailData) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (82 == variableId) {
            setRouteSource((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.mivarex.market.core.data.CampaignDetailData Data) {
        // Drops the listener on the previous data object and listens on this one, so its later
        // property changes arrive through onFieldChange as local field 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bits 0x2, 0x4 and 0x8 appear in no executeBindings mask, so these three setters change no
     * view; their values are read only when the button is clicked.
     */
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setRouteSource(@Nullable java.lang.String RouteSource) {
        this.mRouteSource = RouteSource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data object, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.mivarex.market.core.data.CampaignDetailData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.CampaignDetailData Data, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            // A whole-object change marks 0x1 like setData, so both the button and the app row are
            // redone.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the base class to schedule a rebind.
            return true;
        }
        // 3: appStatus changed
        else if (fieldId == 3) {
            // An appStatus change marks only 0x10, which the button mask 0x31 covers but the row
            // mask 0x21 does not, so only the button is updated.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other property are ignored and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.mivarex.market.core.data.CampaignDetailData data = mData;
        com.mivarex.bsamagent.butler.data.APPStatus dataAppStatus = null;
        java.lang.String campaignDetailAppIcon = null;
        java.lang.String campaignDetailAppName = null;
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // routeSource
        java.lang.String routeSource = mRouteSource;
        // data.campaignDetail
        com.mivarex.market.core.data.CampaignDetail dataCampaignDetail = null;
        int androidxDatabindingViewDataBindingSafeUnboxCampaignDetailAppIDAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        // Stays 0 when data or campaignDetail is null, so the row is hidden then; for example,
        // appID 0 gives GONE and 42 gives VISIBLE.
        int campaignDetailAppID = 0;

        // 0x31 covers new data, an appStatus change or a full rebind; with null data the status
        // stays null and is still passed on.
        if ((dirtyFlags & 0x31L) != 0) {





                if (data != null) {
                    // read data.appStatus
                    dataAppStatus = data.getAppStatus();
                }
        }

        // 0x21 covers new data or a full rebind; an appStatus change alone skips reading the
        // campaign detail.
        if ((dirtyFlags & 0x21L) != 0) {






                if (data != null) {
                    // read data.campaignDetail
                    dataCampaignDetail = data.getCampaignDetail();
                }


                if (dataCampaignDetail != null) {
                    // read data.campaignDetail.appIcon
                    campaignDetailAppIcon = dataCampaignDetail.getAppIcon();
                    // read data.campaignDetail.appName
                    campaignDetailAppName = dataCampaignDetail.getAppName();
                    // read data.campaignDetail.appID
                    campaignDetailAppID = dataCampaignDetail.getAppID();
                }
                // read data.campaignDetail.appID == 0 ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxCampaignDetailAppIDAndroidViewViewGONEAndroidViewViewVISIBLE = campaignDetailAppID == 0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind; the callback reads the fields at click time, so it
            // never needs reattaching.
            this.itemInstallButtonInImg.setOnClickListener(mCallback42);
        }

        if ((dirtyFlags & 0x31L) != 0) {



            // Only the app status varies between calls; every other argument is fixed.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.itemInstallButtonInImg, dataAppStatus, 0, null, false, false, 0, false, false);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Icon, name and the itemRlActSize text are still set when the row is hidden.
            this.itemRl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCampaignDetailAppIDAndroidViewViewGONEAndroidViewViewVISIBLE);
            com.mivarex.market.ViewBindingAdapter.getSmallImageUrl(this.itemRlAcivIcon, campaignDetailAppIcon);
            com.mivarex.market.ViewBindingAdapter.setSubscribeOnlineTimeInCampaign(this.itemRlActSize, dataCampaignDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRlActvName, campaignDetailAppName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // data
        com.mivarex.market.core.data.CampaignDetailData data = mData;
        // routeSource
        java.lang.String routeSource = mRouteSource;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick.downloadGame(view, data, routeSource, clickParams, -1)
        java.lang.String routeSourceDownloadGameViewCvalueRouteSourceClickParamsNumberNeg1 = null;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParamsDownloadGameViewDataRouteSourceClickParamsNumberNeg1 = null;
        int numberNeg1 = 0;
        com.mivarex.market.adapter.OnClickAdapter onClickDownloadGameViewCvalueDataRouteSourceClickParamsNumberNeg1 = null;
        com.mivarex.market.core.data.CampaignDetailData dataDownloadGameViewCvalueRouteSourceClickParamsNumberNeg1 = null;



        // Without a click adapter the click does nothing; data, route source and click params are
        // passed even when null.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {








            clickParamsDownloadGameViewDataRouteSourceClickParamsNumberNeg1 = clickParams;
            routeSourceDownloadGameViewCvalueRouteSourceClickParamsNumberNeg1 = routeSource;
            dataDownloadGameViewCvalueRouteSourceClickParamsNumberNeg1 = data;
            // A fixed -1 is always passed as the last argument of downloadGame.
            numberNeg1 = -1;
            onClickDownloadGameViewCvalueDataRouteSourceClickParamsNumberNeg1 = onClick;
            onClickDownloadGameViewCvalueDataRouteSourceClickParamsNumberNeg1.downloadGame(callbackArg_0, dataDownloadGameViewCvalueRouteSourceClickParamsNumberNeg1, routeSourceDownloadGameViewCvalueRouteSourceClickParamsNumberNeg1, clickParamsDownloadGameViewDataRouteSourceClickParamsNumberNeg1, numberNeg1);
        }
    }
}
