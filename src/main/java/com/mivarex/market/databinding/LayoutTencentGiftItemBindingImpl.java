/*
 * Binds one gift-list row to its data: an item model whose nested app info drives the progress
 * button, a separate app info that fills the icon, name, category, size and description texts, and
 * a collapse flag that switches the arrow image and the more text. Setters and observed-field
 * callbacks only record bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views whose mask matches. Observation uses
 * three local slots: 0 for the item, 1 for the app info and 2 for the item's nested app info,
 * which is re-registered on every pass that reads it. Button clicks come back through one callback
 * object to _internalCallbackOnClick, which reads the click adapter, item and click params at
 * click time.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutTencentGiftItemBindingImpl extends LayoutTencentGiftItemBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values get fixed slots 9 to 11, after the root and
        // tagged views at 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.rv_gift_item, 10);
        sViewsWithIds.put(R.id.lin_operate, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTencentGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root and eight tagged views at 0 to 8, plus the three id-only
        // views mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTencentGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the count of observable local slots, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each view carried for mapBindings; the view fields were already assigned
        // by the super constructor.
        this.button.setTag(null);
        this.imageArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGameCategory.setTag(null);
        this.tvGameDesc.setTag(null);
        this.tvGameSize.setTag(null);
        this.tvName.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x200 so the first executeBindings pass sets every view, including the
        // click listener, which is attached only under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask tested in
                // executeBindings and alone covers all views.
                mDirtyFlags = 0x200L;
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
        // Returns false for an id this layout does not declare, so callers can tell the value was
        // not applied; an accepted value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (23 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setAppInfoItem((com.mivarex.market.home.viewmodel.TencentGiftsModel) variable);
        }
        else if (1 == variableId) {
            setAppInfo((com.mivarex.market.core.data.AppInfo) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (48 == variableId) {
            setIsCollapse((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
            this.mClickParams = ClickParams;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(16);
            // No mask in executeBindings tests bit 0x8; click params are read only when the button
            // is clicked.
            super.requestRebind();
        }
        public void setCount(@Nullable java.lang.Integer Count) {
            // Only stores the value, with no dirty bit, notification or rebind, so changing count
            // alone leaves the views as they are.
            this.mCount = Count;
        }
        public void setAppInfoItem(@Nullable com.mivarex.market.home.viewmodel.TencentGiftsModel AppInfoItem) {
            // Points slot 0 observation at the new model before storing it, so its change events
            // reach onChangeAppInfoItem.
            updateRegistration(0, AppInfoItem);
            this.mAppInfoItem = AppInfoItem;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        public void setAppInfo(@Nullable com.mivarex.market.core.data.AppInfo AppInfo) {
            // Slot 1 now observes this app info, whose whole-object changes set 0x2 in
            // onChangeAppInfo.
            updateRegistration(1, AppInfo);
            this.mAppInfo = AppInfo;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
            this.mOnClick = OnClick;
            synchronized(this) {
                // 0x20 also lies outside every mask; the adapter is read only at click time.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(64);
            super.requestRebind();
        }
        public void setIsCollapse(@Nullable java.lang.Boolean IsCollapse) {
            this.mIsCollapse = IsCollapse;
            synchronized(this) {
                // 0x40 lies only inside the 0x240 mask, so a collapse change updates just the
                // arrow and the more text.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are those given to updateRegistration; returning true asks the base class to
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppInfoItem((com.mivarex.market.home.viewmodel.TencentGiftsModel) object, fieldId);
            case 1 :
                return onChangeAppInfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
            case 2 :
                return onChangeAppInfoItemAppinfo((com.mivarex.market.core.data.AppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppInfoItem(com.mivarex.market.home.viewmodel.TencentGiftsModel AppInfoItem, int fieldId) {
        // Only field id 0 marks the row dirty; any other field id from the item returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppInfo(com.mivarex.market.core.data.AppInfo AppInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppInfoItemAppinfo(com.mivarex.market.core.data.AppInfo AppInfoItemAppinfo, int fieldId) {
        // Field ids 0, 86 and 3 each get their own bit, all inside the 0x385 mask that refreshes
        // the button; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter that runs during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.home.viewmodel.TencentGiftsModel appInfoItem = mAppInfoItem;
        // These defaults reach the button when the item or its app info is null: no status, not
        // subscribed, and release type 0, so boolean1 is false.
        boolean boolean1 = false;
        boolean appInfoItemAppinfoIsSubscribe = false;
        int appInfoItemAppinfoReleaseType = 0;
        com.mivarex.bsamagent.butler.data.APPStatus appInfoItemAppinfoAppStatus = null;
        com.mivarex.market.core.data.AppInfo appInfo = mAppInfo;
        java.lang.String appInfoSize = null;
        java.lang.String appInfoCategoryName = null;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String appInfoTitle = null;
        java.lang.Boolean isCollapse = mIsCollapse;
        java.lang.String appInfoAppName = null;
        java.lang.String appInfoAppIcon = null;

        // 0x385 = 0x200 | 0x100 | 0x80 | 0x4 | 0x1. A new item alone gives 0x1 & 0x385 = 0x1, so
        // the nested app info is read again, while 0x1 & 0x202 = 0 leaves the text views alone.
        if ((dirtyFlags & 0x385L) != 0) {
                // read appInfoItem.appinfo
                com.mivarex.market.core.data.AppInfo appInfoItemAppinfo = null;
                if (appInfoItem != null) {
                    appInfoItemAppinfo = appInfoItem.getAppinfo();
                }
                // Re-registers slot 2 on the app info just read, so its field changes still arrive
                // after the item swaps its app info.
                updateRegistration(2, appInfoItemAppinfo);

                // read appInfoItem.appinfo != null
                boolean appInfoItemAppinfoNull = (appInfoItemAppinfo) != (null);
                if(appInfoItemAppinfoNull) {
                        // read appInfoItem.appinfo.appStatus
                        appInfoItemAppinfoAppStatus = appInfoItemAppinfo.getAppStatus();
                        // read appInfoItem.appinfo.isSubscribe
                        appInfoItemAppinfoIsSubscribe = appInfoItemAppinfo.isSubscribe();
                        // read appInfoItem.appinfo.releaseType
                        appInfoItemAppinfoReleaseType = appInfoItemAppinfo.getReleaseType();
                }

                // read appInfoItem.appinfo.releaseType == 1
                boolean1 = (appInfoItemAppinfoReleaseType) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x202L) != 0) {
            // Reached on a new app info or a full rebind; when appInfo is null, all five strings
            // stay null and are passed to the adapters as null.
            if (appInfo != null) {
                // read appInfo.size
                appInfoSize = appInfo.getSize();
                // read appInfo.categoryName
                appInfoCategoryName = appInfo.getCategoryName();
                // read appInfo.title
                appInfoTitle = appInfo.getTitle();
                // read appInfo.appName
                appInfoAppName = appInfo.getAppName();
                // read appInfo.appIcon
                appInfoAppIcon = appInfo.getAppIcon();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {
            // Set only under the full-rebind bit, because mCallback0 never changes after
            // construction.
            this.button.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x385L) != 0) {
            // The zero, null and false arguments are fixed; only the status, the release-type test
            // and the subscribe flag come from the item's app info.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, appInfoItemAppinfoAppStatus, 0, (java.lang.String)null, false, false, 0, boolean1, appInfoItemAppinfoIsSubscribe);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // safeUnbox turns a null collapse flag into false instead of throwing.
            com.mivarex.market.core.ViewBindAdapter.setTencentMoreImage(this.imageArrow, androidx.databinding.ViewDataBinding.safeUnbox(isCollapse));
            com.mivarex.market.ViewBindingAdapter.setMoreText(this.tvWord, androidx.databinding.ViewDataBinding.safeUnbox(isCollapse));
        }
        if ((dirtyFlags & 0x202L) != 0) {
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivIcon, appInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameCategory, appInfoCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameDesc, appInfoTitle);
            com.mivarex.market.core.ViewBindAdapter.setGameSize(this.tvGameSize, appInfoSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, appInfoAppName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.home.viewmodel.TencentGiftsModel appInfoItem = mAppInfoItem;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // appInfoItem != null
        boolean appInfoItemJavaLangObjectNull = false;

        // Nothing happens unless both the adapter and the item are set; the item's app info is
        // passed even when it is null.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {

            appInfoItemJavaLangObjectNull = (appInfoItem) != (null);
            if (appInfoItemJavaLangObjectNull) {

                // The source string is resolved from the button's resources on each click,
                // alongside the click params read above.
                onClick.downloadGame(callbackArg_0, appInfoItem.getAppinfo(), button.getResources().getString(com.mivarex.market.R.string.task_subfrom_game_list), clickParams, -1);
            }
        }
    }
}
