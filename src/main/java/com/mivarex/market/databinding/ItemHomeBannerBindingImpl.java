/*
 * Binds a BannerModel to a home banner row. The row has a banner image and a description, a
 * container shown or hidden by banner.bindApp, and an app name and progress-button state taken
 * from the banner's AppInfo. Each setter stores a value, ORs a bit into mDirtyFlags and requests a
 * rebind. onFieldChange sets bits when the observed banner model or its AppInfo reports a change.
 * executeBindings takes and clears the bits, then updates only the views whose mask matches. Two
 * click listeners call back into _internalCallbackOnClick by source id, which reads the current
 * fields at click time.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

/**
 * Implements the callback Listener so that both click listeners built in the constructor call back
 * into this instance with their source id.
 */
public class ItemHomeBannerBindingImpl extends ItemHomeBannerBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings is told there are no included layouts and no views found by
     * id alone.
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.mivarex.market.core.view.CommonProgressButton mboundView5;
    /**
     * mCallback79 has source id 2 and goes on the progress button mboundView5; mCallback78 has
     * source id 1 and goes on the root frame mboundView0.
     */
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback78;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 6 tagged views into an array indexed by tag number. The private
     * constructor then casts each slot by position, e.g. slot 4 becomes tvDescription and slot 3
     * tvName as passed to super.
     */
    public ItemHomeBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the banner model and slot 1 its
        // AppInfo, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.mivarex.market.core.view.CommonProgressButton) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 given here are the cases switched on in _internalCallbackOnClick.
        mCallback78 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind, so the views and listeners are set even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 rather than ORing it in. That bit is in every mask tested by
     * executeBindings, so a full pass runs, and it is the only bit that attaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including before the first executeBindings clears
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, e.g. 64 to setOnClick, and returns false for
        // any other id. An object of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (21 == variableId) {
            setConstant((com.mivarex.market.core.CoreConstant) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (6 == variableId) {
            setBannerItem((com.mivarex.market.viewmodels.BannerModel) variable);
        }
        else if (71 == variableId) {
            setPosIndex((java.lang.Integer) variable);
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
     * Only stores the value; unlike the setters below it sets no dirty bit and requests no rebind.
     */
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }

    /**
     * Like setPageFrom, only stores the value.
     */
    public void setConstant(@Nullable com.mivarex.market.core.CoreConstant Constant) {
        this.mConstant = Constant;
    }

    /**
     * Bit 0x10 is in none of the masks in executeBindings, so the pass it requests changes no
     * view; mClickParams is read when a click happens.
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
     * updateRegistration(0, ...) moves the change listener from the old model to the new one
     * before the field is stored, so onFieldChange slot 0 hears only this model. Bit 0x1 is in
     * masks 0x401, 0x703 and 0x403, so the image, visibility, description, button and name are all
     * refreshed.
     */
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Like the bits of setTabName (0x40) and setOnClick (0x80), bit 0x20 is outside every mask;
     * posIndex is only used on a root click.
     */
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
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

    /**
     * localFieldId is the slot given to updateRegistration. A true result makes the base class
     * schedule a rebind; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for all properties and marks the same 0x1 bit as setBannerItem; other field
     * ids return false.
     */
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 maps to 0x2, 3 to 0x100 and 86 to 0x200. All three are inside mask 0x703 and
     * refresh the button, but only 0x2 is also in 0x403 and refreshes the app name.
     */
    private boolean onChangeBannerItemBannerAppInfo(com.mivarex.market.core.data.AppInfo BannerItemBannerAppInfo, int fieldId) {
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

    /**
     * The flags are copied and cleared under the lock, so a setter that runs during this pass
     * leaves its bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        int posIndex = mPosIndex;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        com.mivarex.market.core.data.Banners bannerItemBanner = null;
        com.mivarex.market.core.data.AppInfo bannerItemBannerAppInfo = null;
        boolean bannerItemBannerBindApp = false;
        java.lang.String bannerItemBannerUrl = null;
        java.lang.String bannerItemBannerDescription = null;
        int bannerItemBannerBindAppViewVISIBLEViewGONE = 0;
        java.lang.String bannerItemBannerAppInfoAppName = null;
        boolean bannerItemBannerAppInfoSubscribe = false;
        int bannerItemBannerAppInfoReleaseType = 0;
        com.mivarex.bsamagent.butler.data.APPStatus bannerItemBannerAppInfoAppStatus = null;
        boolean bannerItemBannerAppInfoReleaseTypeInt1 = false;

        // 0x703 is 0x400 | 0x200 | 0x100 | 0x2 | 0x1, the full-rebind, app-info and banner-model
        // bits. Any of them means the banner and its AppInfo must be read again.
        if ((dirtyFlags & 0x703L) != 0) {

                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerItemBanner = bannerItem.getBanner();
                }
            // The banner's own fields change only with a new banner model (0x1) or a full rebind
            // (0x400), so app-info bits alone skip this block and bindApp stays false.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (bannerItemBanner != null) {
                        // read bannerItem.banner.bindApp
                        bannerItemBannerBindApp = bannerItemBanner.isBindApp();
                        // read bannerItem.banner.url
                        bannerItemBannerUrl = bannerItemBanner.getUrl();
                        // read bannerItem.banner.description
                        bannerItemBannerDescription = bannerItemBanner.getDescription();
                    }
                if((dirtyFlags & 0x401L) != 0) {
                    if(bannerItemBannerBindApp) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read bannerItem.banner.bindApp ? View.VISIBLE : View.GONE
                bannerItemBannerBindAppViewVISIBLEViewGONE = ((bannerItemBannerBindApp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // A null banner model or banner leaves appInfo null.
                if (bannerItemBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerItemBannerAppInfo = bannerItemBanner.getAppInfo();
                }
            // Registering slot 1 on each pass keeps the listener on whichever AppInfo the current
            // banner holds; passing null drops the previous one.
            updateRegistration(1, bannerItemBannerAppInfo);

            // The app name needs only 0x403; the field bits 0x100 and 0x200 leave it as is.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (bannerItemBannerAppInfo != null) {
                        // read bannerItem.banner.appInfo.appName
                        bannerItemBannerAppInfoAppName = bannerItemBannerAppInfo.getAppName();
                    }
            }

                // Without AppInfo, subscribe stays false, releaseType stays 0 and appStatus stays
                // null, so the releaseType == 1 test below is false.
                if (bannerItemBannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.subscribe
                    bannerItemBannerAppInfoSubscribe = bannerItemBannerAppInfo.isSubscribe();
                    // read bannerItem.banner.appInfo.releaseType
                    bannerItemBannerAppInfoReleaseType = bannerItemBannerAppInfo.getReleaseType();
                    // read bannerItem.banner.appInfo.appStatus
                    bannerItemBannerAppInfoAppStatus = bannerItemBannerAppInfo.getAppStatus();
                }

                // read bannerItem.banner.appInfo.releaseType == 1
                bannerItemBannerAppInfoReleaseTypeInt1 = ((bannerItemBannerAppInfoReleaseType) == (1));
        }
        // Listeners are attached only on a full rebind; setter calls never reattach them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView0.setOnClickListener(mCallback78);
            this.mboundView5.setOnClickListener(mCallback79);
        }
        // The image loads from banner.url with the default banner drawable for both drawable
        // arguments and 9f last. The container is VISIBLE when bindApp is true, so a banner with
        // bindApp false gets GONE.
        if ((dirtyFlags & 0x401L) != 0) {

                // read AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_home_banner_default)
                com.mivarex.market.ImageViewAdapterKt.loadImage(mboundView1, bannerItemBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_home_banner_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_home_banner_default), 9f);
            this.mboundView2.setVisibility(bannerItemBannerBindAppViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, bannerItemBannerDescription);
        }
        if ((dirtyFlags & 0x703L) != 0) {

            // Only the app status, the releaseType == 1 result and the subscribe flag vary here;
            // every other argument is a fixed value.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.mboundView5, bannerItemBannerAppInfoAppStatus, 1, (java.lang.String) null, false, false, 0, bannerItemBannerAppInfoReleaseTypeInt1, bannerItemBannerAppInfoSubscribe);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, bannerItemBannerAppInfoAppName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is a click on the root frame, 2 a click on the progress button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // tabName
                java.lang.String tabName = mTabName;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
                // posIndex
                int posIndex = mPosIndex;
                // onClick != null
                boolean javaLangObjectNullOnClick = false;
                // bannerItem != null
                boolean javaLangObjectNullBannerItem = false;

                javaLangObjectNullOnClick = (onClick) != (null);
                javaLangObjectNullBannerItem = (bannerItem) != (null);
                // The click does nothing unless both onClick and bannerItem are non-null;
                // bannerItem.getBanner() is passed without its own null check.
                if (javaLangObjectNullOnClick && javaLangObjectNullBannerItem) {

                    // read onClick.bannerJump(tabName, view, bannerItem.banner, false, clickParams, posIndex)
                    onClick.bannerJump(tabName, callbackArg_0, bannerItem.getBanner(), false, clickParams, posIndex);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
                // onClick != null
                boolean javaLangObjectNullOnClick = false;
                // bannerItem != null
                boolean javaLangObjectNullBannerItem = false;

                javaLangObjectNullOnClick = (onClick) != (null);
                javaLangObjectNullBannerItem = (bannerItem) != (null);
                // Same null guard; the button passes a string looked up from the button's
                // resources and -1, and uses neither tabName nor posIndex.
                if (javaLangObjectNullOnClick && javaLangObjectNullBannerItem) {

                    // read onClick.downloadGame(view, bannerItem.banner, mboundView5.getResources().getString(R.string.task_subfrom_home_banner), clickParams, -1)
                    onClick.downloadGame(callbackArg_0, bannerItem.getBanner(), mboundView5.getResources().getString(R.string.task_subfrom_home_banner), clickParams, -1);
                }
                break;
            }
        }
    }
}
