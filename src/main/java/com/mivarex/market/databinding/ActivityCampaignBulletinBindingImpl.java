/*
 * Concrete binding for the campaign bulletin screen; the constructor collects views with
 * mapBindings and hands them to the base class. For that lookup it uses an include table for the
 * banner layout and an id table for views that carry no expressions. Changes are tracked in a long
 * bitmask: each setter, and each observed property change on the data object, sets a bit and
 * requests a rebind. executeBindings takes and clears the mask under the lock, then updates only
 * the views whose bits are set. The nested banner binding receives the data and the other
 * variables, and the install button's click goes through one listener to onClick.downloadGame.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCampaignBulletinBindingImpl extends ActivityCampaignBulletinBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 entries match the slot count passed to mapBindings. The banner layout is included
        // under the view in slot 1 (collapsingToolbar), and its binding goes to slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"item_campaign_banner"},
            new int[] {8},
            new int[] {com.mivarex.market.R.layout.item_campaign_banner});
        // Views found by id instead of by binding tag fill slots 9 to 17. Slots 0 to 7 hold the
        // tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivarex.hostapi.R.id.coordinator, 9);
        sViewsWithIds.put(com.mivarex.hostapi.R.id.app_bar_layout, 10);
        sViewsWithIds.put(com.mivarex.market.R.id.shadowView, 11);
        sViewsWithIds.put(com.mivarex.market.R.id.toolbar, 12);
        sViewsWithIds.put(com.mivarex.bsamagent.butler.R.id.btnUp, 13);
        sViewsWithIds.put(com.mivarex.market.R.id.ll_bulletin_icon, 14);
        sViewsWithIds.put(2131362605, 15);
        sViewsWithIds.put(com.mivarex.market.R.id.rv_bulletin_detail, 16);
        sViewsWithIds.put(2131362409, 17);
    }
    /**
     * A single listener with source id 1, created in the constructor; every install-button click
     * comes back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    public ActivityCampaignBulletinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCampaignBulletinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the banner binding and slot 1 for the data object,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (com.mivarex.market.databinding.ItemCampaignBannerBinding) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (ezy.ui.layout.LoadingLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.lihang.ShadowLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings found these views by their binding tags; once the references are held, the
        // tags are cleared.
        this.acivIcon.setTag(null);
        this.actSize.setTag(null);
        this.actvName.setTag(null);
        this.btnInstall.setTag(null);
        this.collapsingToolbar.setTag(null);
        setContainedBinding(this.itemCampaignBanner);
        this.ivComment.setTag(null);
        this.loading.setTag(null);
        this.toolbarTitleTV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // The listener is created just before this, so the first executeBindings, driven by the
        // initial-bind bit, can attach it to btnInstall.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial-bind bit, and every mask tested in executeBindings contains
                // it, so this alone rebinds every view. The banner is invalidated too because it
                // keeps its own flags.
                mDirtyFlags = 0x40L;
        }
        itemCampaignBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any of this binding's bits is set or the banner still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemCampaignBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the one the matching setter passes to notifyPropertyChanged. Any other id
        // returns false, meaning the variable is not part of this layout; a value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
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
        // Only data is observed. Registering it in slot 1 replaces the previously observed object,
        // so its property changes reach onFieldChange case 1, while the other setters just store
        // and flag.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        // requestRebind schedules a pass rather than running it, so several setters called
        // together are handled by one executeBindings.
        super.requestRebind();
    }
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setRouteSource(@Nullable java.lang.String RouteSource) {
        this.mRouteSource = RouteSource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner binding gets the same owner, so both bindings follow one lifecycle.
        itemCampaignBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters and a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCampaignBanner((com.mivarex.market.databinding.ItemCampaignBannerBinding) object, fieldId);
            case 1 :
                return onChangeData((com.mivarex.market.core.data.CampaignDetailData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCampaignBanner(com.mivarex.market.databinding.ItemCampaignBannerBinding ItemCampaignBanner, int fieldId) {
        // Field id 0 on the banner is recorded as the banner bit 0x1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.CampaignDetailData Data, int fieldId) {
        // Field id 0 is treated like a new data object: bit 0x2 refreshes every data-derived view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter running during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.CampaignDetailData data = mData;
        int viewVisibilityData = 0;
        boolean tmpviewVisibilityData = false;
        com.mivarex.market.core.data.CampaignDetail campaignDetail = null;
        com.mivarex.bsamagent.butler.data.APPStatus appStatusData = null;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String appName = null;
        java.lang.String routeSource = mRouteSource;
        java.lang.String iconUrlData = null;
        java.lang.String titleText = null;

        // Data-derived values are read only when data, data.appStatus or the initial bind changed.
        // With null data every value keeps its default: null strings, null status and visibility
        // 0.
        if ((dirtyFlags & 0x62L) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {
                    if (data != null) {
                        // read data.appStatus
                        appStatusData = data.getAppStatus();
                    }
                if ((dirtyFlags & 0x42L) != 0) {
                        if (data != null) {
                            // read data.campaignDetail
                            campaignDetail = data.getCampaignDetail();
                        }


                        // Status 1 yields visibility 8 (View.GONE), hiding ivComment. Any other
                        // status, a null campaignDetail or null data leaves 0 (View.VISIBLE); e.g.
                        // status 2 keeps the icon shown.
                        if (campaignDetail != null) {
                            // read data.campaignDetail.appName
                            appName = campaignDetail.getAppName();
                            // read data.campaignDetail.actTitle
                            titleText = campaignDetail.getActTitle();
                            // read data.campaignDetail.appIcon
                            iconUrlData = campaignDetail.getAppIcon();
                            // read data.campaignDetail.commentStatus
                            int commentStatusData = campaignDetail.getCommentStatus();
                            // read (data.campaignDetail.commentStatus == 1)
                            tmpviewVisibilityData = (commentStatusData == 1);
                        }
                    // These branch bits go into the local copy only and record which side of
                    // commentStatus == 1 this pass took.
                    if((dirtyFlags & 0x42L) != 0) {
                        if(tmpviewVisibilityData) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read (data.campaignDetail.commentStatus == 1) ? 8 : 0
                        viewVisibilityData = ((tmpviewVisibilityData) ? (8) : (0));
                    }
            }
        }
        // The same data object is passed to the banner binding, so it refreshes together with the
        // header views.
        if ((dirtyFlags & 0x42L) != 0) {
            com.mivarex.market.ViewBindingAdapter.getSmallImageUrl(this.acivIcon, iconUrlData);
            com.mivarex.market.ViewBindingAdapter.setSubscribeOnlineTimeInCampaign(this.actSize, campaignDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actvName, appName);
            this.itemCampaignBanner.setData(data);
            this.ivComment.setVisibility(viewVisibilityData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitleTV, titleText);
        }
        // The listener is attached only on the initial bind. Later passes need not touch it,
        // because the callback reads the current variables at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnInstall.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Runs when data, its appStatus property or the initial bind changed. When data is
            // null, appStatusData is passed as null.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.btnInstall, appStatusData, 0, (java.lang.String)null, false, false, 0, false, false);
        }
        // Each variable is forwarded to the banner only when its own bit or the initial-bind bit
        // is set; e.g. 0x48 is onClick (0x8) plus 0x40.
        if ((dirtyFlags & 0x48L) != 0) {
            this.itemCampaignBanner.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.itemCampaignBanner.setRouteSource(routeSource);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.itemCampaignBanner.setClickParams(clickParams);
        }
        // Runs the banner's pending bindings in this same pass, after its variables were updated
        // above.
        executeBindingsOn(itemCampaignBanner);
    }
    /**
     * Reached from mCallback70 with source id 1. Fields are read at click time, so variables set
     * after the last rebind still apply. A null onClick makes the click do nothing; otherwise
     * downloadGame gets the clicked view, data, route source, click params and -1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String routeSource = mRouteSource;
        com.mivarex.market.core.data.CampaignDetailData data = mData;
        // onClick != null
        boolean onClickDownloadGameJavaLangObjectNull = false;



        onClickDownloadGameJavaLangObjectNull = (onClick) != (null);
        if (onClickDownloadGameJavaLangObjectNull) {




            onClick.downloadGame(callbackArg_0, data, routeSource, clickParams, -1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: itemCampaignBanner
        0x2L: data
        0x4L: clickParams
        0x8L: onClick
        0x10L: routeSource
        0x20L: data.appStatus
        0x40L: initial bind
        0x80L: commentStatus != 1
        0x100L: commentStatus == 1
    flag mapping end*/
}
