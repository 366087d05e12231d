/*
 * Binds one banner list item to its views (a clickable frame, a rounded game icon, two round
 * labels, a name text and a progress button) and keeps them in step with a BannerModel and several
 * plain settings. Setters and observed-change callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The model's nested app info is observed on its own, so a change inside it
 * refreshes the views without the model being replaced. Clicks on the frame, the icon and the
 * button all reach _internalCallbackOnClick, which reads the current fields and forwards to the
 * OnClickAdapter.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.bsamagent.butler.data.APPStatus;
import com.mivarex.market.R;

/**
 * Implements the click-listener interface so that the three per-view listeners made in the
 * constructor can call back here, each with its own source id.
 */
public class ItemTencentZoneBindingImpl extends ItemTencentZoneBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id, so every bound view is found through
        // its tag when the view tree is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.mivarex.market.core.view.textview.RoundTextView mboundView2;
    @NonNull
    private final com.mivarex.market.core.view.textview.RoundTextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback68;

    public ItemTencentZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an array of 7 slots; the indices 0 to
        // 6 match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTencentZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the banner model and slot 1 for its app info,
        // matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags removes the markers that were used to find these views, so later tag
        // use on them starts from null.
        this.button.setTag(null);
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.mivarex.market.core.view.textview.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.mivarex.market.core.view.textview.RoundTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.mivarex.market.generated.callback.OnClickListener(this, 3);
        mCallback67 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // Sets only the full-refresh bit, so the first executeBindings attaches the click
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit; every mask tested in executeBindings includes it,
                // so one pass after this touches every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a nested app-info change, means a bind pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to the typed setters below; an unknown id returns false so the
        // caller can tell this layout has no such variable, and a value of the wrong type fails
        // with ClassCastException at the cast.
        boolean variableSet = true;
        if (34 == variableId) {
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

    @Override
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        // Same pattern in each setter below: store the field, set its own dirty bit under the
        // lock, notify observers with the property id, then request a rebind, so several setter
        // calls before the next frame merge into one executeBindings.
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setBannerItem(@Nullable com.mivarex.market.viewmodels.BannerModel BannerItem) {
        // Moves the observer from the previous model to the new one, or drops it on null, so later
        // property changes on the model come back through onFieldChange as local field 0.
        updateRegistration(0, BannerItem);
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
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
        // Dispatches on which observed slot raised the change; returning true tells the library
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerItem((com.mivarex.market.viewmodels.BannerModel) object, fieldId);
            case 1 :
                return onChangeBannerItemBannerAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerItem(com.mivarex.market.viewmodels.BannerModel BannerItem, int fieldId) {
        // Id 0 is the library's id for a change to the whole object; changes to other properties
        // of the model return false and cause no rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter racing with this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once so the whole pass works on one consistent set of
        // values.
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        com.mivarex.market.viewmodels.BannerModel bannerItem = mBannerItem;
        int posIndex = mPosIndex;
        java.lang.String tabName = mTabName;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = false;
        int isImmersionOnIsEpExpandColorMboundView5AndroidColorBlack = 0;
        java.lang.String bannerIconAppIcon = null;
        java.lang.String bannerAppInfoAppName = null;
        int bannerAppInfoTgzTag = 0;
        APPStatus appInfoAppStatus = null;
        com.mivarex.market.core.data.Banners bannerBanner = null;
        com.mivarex.market.core.data.AppInfo bannerAppInfo = null;

        // Mask 0x210 is the immersion bit or full refresh. For example, after only
        // setIsImmersionOn(true) the flags are 0x10: this block picks ep_expand_color, the 0x303
        // and 0x203 blocks are skipped, and only the name's text colour changes.
        if ((dirtyFlags & 0x210L) != 0) {



                // read isImmersionOn
                androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
            if((dirtyFlags & 0x210L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn) ? @color/ep_expand_color : @color/black_CC000000
                isImmersionOnIsEpExpandColorMboundView5AndroidColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxIsImmersionOn) ? (getColorFromResource(mboundView5, R.color.ep_expand_color)) : (getColorFromResource(mboundView5, R.color.black_CC000000)));
        }
        // batch finished
        if ((dirtyFlags & 0x303L) != 0) {



                // A null at any step of bannerItem, banner, appInfo leaves icon, status and name
                // null and tgzTag 0; these defaults still reach the adapters, so the views are
                // reset rather than left stale.
                if (bannerItem != null) {
                    // read bannerItem.banner
                    bannerBanner = bannerItem.getBanner();
                }


                if (bannerBanner != null) {
                    // read bannerItem.banner.appInfo
                    bannerAppInfo = bannerBanner.getAppInfo();
                }
                // Registering even when appInfo is null drops the observer on a previous app info;
                // a non-null one is watched in slot 1, so its changes come through
                // onChangeBannerItemBannerAppInfo.
                updateRegistration(1, bannerAppInfo);


                if (bannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.appIcon
                    bannerIconAppIcon = bannerAppInfo.getAppIcon();
                    // read bannerItem.banner.appInfo.appStatus
                    appInfoAppStatus = bannerAppInfo.getAppStatus();
                }

            // 0x203 leaves out 0x100, so the name and tgzTag are read only when the model, the app
            // info object or a full refresh is dirty.
            if ((dirtyFlags & 0x203L) != 0) {

                if (bannerAppInfo != null) {
                    // read bannerItem.banner.appInfo.appName
                    bannerAppInfoAppName = bannerAppInfo.getAppName();
                    // read bannerItem.banner.appInfo.tgzTag
                    bannerAppInfoTgzTag = bannerAppInfo.getTgzTag();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on full refresh; they read the fields at click time, so
            // data changes need no re-attaching.
            this.button.setOnClickListener(mCallback69);
            this.ivGameIcon.setOnClickListener(mCallback68);
            this.mboundView1.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0x303L) != 0) {

            // The button's look follows both the app status and the icon string; both are null
            // when the app info chain is broken.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateColorfulBtnStatus(this.button, appInfoAppStatus, bannerIconAppIcon);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // The icon is loaded with a corner radius of 9.0f, and mboundView2's background is
            // derived from the same icon string.
            com.mivarex.market.ImageViewAdapterKt.loadCornerImage(this.ivGameIcon, bannerIconAppIcon, 9.0f);
            com.mivarex.market.core.ViewBindAdapter.dynamicBackgroundColor(this.mboundView2, bannerIconAppIcon);
            com.mivarex.market.core.ViewBindAdapter.gameIconTag(this.mboundView4, bannerAppInfoTgzTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, bannerAppInfoAppName);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // The colour computed above is ep_expand_color when immersion is true, and
            // black_CC000000 when it is false or null, because safeUnbox turns null into false.
            this.mboundView5.setTextColor(isImmersionOnIsEpExpandColorMboundView5AndroidColorBlack);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listeners made in the constructor: 1 is the frame mboundView1,
        // 2 the game icon, 3 the button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // bannerAppForm
                java.lang.String bannerAppForm = null;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = null;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = null;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = null;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem.banner
                com.mivarex.market.core.data.Banners bannerItemBanner = null;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;
                // posIndex
                int posIndex = 0;



                // Fields are read at click time, not at bind time, so a click always uses the
                // latest values; tabName is passed as bannerJump's first argument.
                clickParams = mClickParams;
                bannerAppForm = mTabName;
                onClick = mOnClick;
                bannerItem = mBannerItem;
                posIndex = mPosIndex;

                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                // Nothing happens when there is no adapter or no model; the banner itself may
                // still be null and is passed on as it is.
                if (onClickJavaLangObjectNull) {
                    if (bannerItemJavaLangObjectNull) {


                        bannerItemBanner = bannerItem.getBanner();

                        // Cases 1 and 2 make the same call, so the adapter can tell the frame and
                        // the icon apart only by the clicked view in callbackArg_0.
                        onClick.bannerJump(bannerAppForm, callbackArg_0, bannerItemBanner, false, clickParams, posIndex);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // bannerAppForm
                java.lang.String bannerAppForm = null;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = null;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = null;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = null;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem.banner
                com.mivarex.market.core.data.Banners bannerItemBanner = null;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;
                // posIndex
                int posIndex = 0;



                clickParams = mClickParams;
                bannerAppForm = mTabName;
                onClick = mOnClick;
                bannerItem = mBannerItem;
                posIndex = mPosIndex;

                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull) {
                    if (bannerItemJavaLangObjectNull) {


                        bannerItemBanner = bannerItem.getBanner();

                        onClick.bannerJump(bannerAppForm, callbackArg_0, bannerItemBanner, false, clickParams, posIndex);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;
                // button.getResources().getString(R.string.task_subfrom_game_list)
                java.lang.String buttonGetResourcesGetStringRStringTask_subfrom_game_list = null;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = null;
                // bannerItem
                com.mivarex.market.viewmodels.BannerModel bannerItem = null;
                // button
                com.mivarex.market.core.view.CommonProgressButton button = null;
                // posIndex
                int posIndex = 0;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = null;
                // bannerItem.banner
                com.mivarex.market.core.data.Banners bannerItemBanner = null;
                // button.getResources()
                android.content.res.Resources buttonResources = null;



                onClick = mOnClick;
                bannerItem = mBannerItem;
                button = this.button;
                posIndex = mPosIndex;
                clickParams = mClickParams;

                onClickJavaLangObjectNull = (onClick) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if (onClickJavaLangObjectNull) {
                    if (bannerItemJavaLangObjectNull) {


                        bannerItemBanner = bannerItem.getBanner();
                        buttonResources = button.getResources();

                        // The source string is fetched from the button's resources on every click,
                        // so it follows the current configuration.
                        buttonGetResourcesGetStringRStringTask_subfrom_game_list = buttonResources.getString(R.string.task_subfrom_game_list);

                        // Unlike the other two branches, the button starts a download and passes
                        // no tab name, only the resource string as the source.
                        onClick.downloadGame(callbackArg_0, bannerItemBanner, buttonGetResourcesGetStringRStringTask_subfrom_game_list, clickParams, posIndex);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerItem
        flag 1 (0x2L): bannerItem.banner.appInfo
        flag 3 (0x8L): clickParams
        flag 4 (0x10L): isImmersionOn
        flag 5 (0x20L): posIndex
        flag 6 (0x40L): tabName
        flag 7 (0x80L): onClick
        flag 8 (0x100L): bannerItem.banner.appInfo.tgzTag
        flag 9 (0x200L): null
        flag 10 (0x400L): isImmersionOn false
        flag 11 (0x800L): isImmersionOn true
    flag mapping end*/
    //end
}
