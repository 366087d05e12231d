/*
 * Binds one rank-list row by pushing a PromotionViewModel's data into an icon, four text views and
 * a progress button, and by sending clicks on the row and on the button to an OnClickAdapter.
 * Setters store variables and set bits in mDirtyFlags. executeBindings then takes and clears those
 * bits and refreshes only the views whose mask matches. The view model and its data object are
 * observed through local field slots 0 and 1, so their change notifications reach onFieldChange
 * and set more bits. Click handling reads the current variables at click time, not during binding.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

/**
 * Implements the listener interface whose _internalCallbackOnClick receives the source id given to
 * each OnClickListener built in the constructor.
 */
public class GameItemRankBindingImpl extends GameItemRankBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout taken from bindings[0]; it also serves as the whole-row click target.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click proxies created once in the constructor: mCallback64 carries source id 2 and goes on
     * the button, and mCallback63 carries source id 1 and goes on the root row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public GameItemRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects seven tagged views into an array indexed by
        // binding index; this layout has no includes and no id-only views, so both tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GameItemRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives slot 0 for observing promotion and slot 1 for
        // promotion.data. Array indices 1 to 6 feed the named views, and index 0 is the root kept
        // below.
        super(bindingComponent, root, 2
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.button.setTag(null);
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGameCategory.setTag(null);
        this.tvGameDesc.setTag(null);
        this.tvGameSize.setTag(null);
        this.tvGameTitle.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback64 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x100 alone. That bit lies inside both masks
                // 0x183 and 0x103 and is the only bit the listener block tests, so the next pass
                // re-applies every view and attaches both click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter. Any id this layout does not declare
        // returns false and stores nothing, and an object of the wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (74 == variableId) {
            setPromotion((com.mivarex.market.home.viewmodel.PromotionViewModel) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (71 == variableId) {
            // A null Integer throws NullPointerException when it is unboxed for setPosIndex(int).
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
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    @Override
    public void setPromotion(@Nullable com.mivarex.market.home.viewmodel.PromotionViewModel Promotion) {
        // Moves the slot 0 observer from the previous view model to this one, or drops it for
        // null. Later notifications from the view model then reach onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Promotion);
        this.mPromotion = Promotion;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new view model refreshes every data-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        // Schedules executeBindings rather than running it inline, so several setter calls in a
        // row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bit 0x8 is outside both executeBindings masks, so nothing is redrawn; the new value
            // is read at the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            // Bit 0x10 is likewise outside both masks, so posIndex only matters when a click is
            // handled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setTabName(@Nullable java.lang.String TabName) {
        // Like setPageFrom, stores only, with no dirty bit and no rebind.
        this.mTabName = TabName;
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x40 is outside both masks; the adapter is read at click time and the listeners
            // themselves never change.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks the base class
        // to rebind, and false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangePromotion((com.mivarex.market.home.viewmodel.PromotionViewModel) object, fieldId);
            case 1 :
                return onChangePromotionData((com.mivarex.market.core.data.Promotion) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromotion(com.mivarex.market.home.viewmodel.PromotionViewModel Promotion, int fieldId) {
        // Field id 0 reports a change to the whole view model and sets bit 0x1; any other field id
        // is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePromotionData(com.mivarex.market.core.data.Promotion PromotionData, int fieldId) {
        // Field 0 sets 0x2, which falls in both masks and causes a full refresh. Field 3 sets
        // 0x80, which only 0x183 includes, so only the button state is recomputed. Other field ids
        // are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.core.data.Promotion promotionData = null;
        java.lang.String promotionDataAppIcon = null;
        // Copies the variables into locals so the whole pass works on one snapshot.
        com.mivarex.market.home.viewmodel.PromotionViewModel promotion = mPromotion;
        com.mivarex.bsamagent.butler.data.APPStatus promotionDataAppStatus = null;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        int releaseType = 0;
        int posIndex = mPosIndex;
        boolean promotionDataIsSubscribe = false;
        java.lang.String promotionDataBrief = null;
        boolean releaseTypeInt1 = false;
        java.lang.String promotionDataAppName = null;

        // 0x183 covers promotion, promotion.data, data field 3 and the initial bit. For example,
        // dirtyFlags 0x80 enters here and the button block below, but fails 0x103, so the icon and
        // texts stay as they were.
        if ((dirtyFlags & 0x183L) != 0) {



                if (promotion != null) {
                    // read promotion.data
                    promotionData = promotion.getData();
                }
                // Re-registers slot 1 on the current data object on every matching pass. Replacing
                // the view model therefore moves the data observer to the new data, and null data
                // drops it.
                updateRegistration(1, promotionData);


                if ((dirtyFlags & 0x183L) != 0) {
                    // With null data, status stays null, releaseType stays 0 and isSubscribe stays
                    // false, so releaseTypeInt1 below becomes false.
                    if (promotionData != null) {
                        // read promotion.data.appStatus
                        promotionDataAppStatus = promotionData.getAppStatus();
                        // read promotion.data.releaseType
                        releaseType = promotionData.getReleaseType();
                        // read promotion.data.isSubscribe
                        promotionDataIsSubscribe = promotionData.getIsSubscribe();
                    }


                    // read promotion.data.releaseType == 1
                    releaseTypeInt1 = (releaseType) == (1);
                }
                // 0x103 leaves out 0x80, so a field-3 change on the data does not reread the icon,
                // brief or name.
                if (((dirtyFlags & 0x103L) != 0)) {
                    if (promotionData != null) {
                        // read promotion.data.appIcon
                        promotionDataAppIcon = promotionData.getAppIcon();
                        // read promotion.data.brief
                        promotionDataBrief = promotionData.getBrief();
                        // read promotion.data.appName
                        promotionDataAppName = promotionData.getAppName();
                    }
                }
        }

        // Only invalidateAll sets 0x100 after construction, so the listeners are attached on the
        // first pass and after each invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.button.setOnClickListener(mCallback64);
            this.mboundView0.setOnClickListener(mCallback63);
        }

        if ((dirtyFlags & 0x183L) != 0) {

            // Only the status, the releaseType == 1 test and the subscription state vary here; the
            // other arguments are fixed at 0, null or false.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, promotionDataAppStatus, 0, (java.lang.String) null, (boolean) false, (boolean) false, 0, releaseTypeInt1, promotionDataIsSubscribe);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, promotionDataAppIcon);
            // The category and size views receive the whole data object, which may be null, rather
            // than a single field.
            com.mivarex.market.ViewBindingAdapter.setCategoryOrSubscribeByPromotion(this.tvGameCategory, promotionData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameDesc, promotionDataBrief);
            com.mivarex.market.ViewBindingAdapter.setSizeOrOnlineTimeByPromotion(this.tvGameSize, promotionData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, promotionDataAppName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = null;
        // promotion != null
        boolean promotionJavaLangObjectNull = false;
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = null;
        // posIndex
        int posIndex = 0;
        // promotion
        com.mivarex.market.home.viewmodel.PromotionViewModel promotion = null;



        // Source id 1, the row, opens details, and source id 2, the button, starts a download; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick
                onClick = mOnClick;
                // clickParams
                clickParams = mClickParams;
                // posIndex
                posIndex = mPosIndex;
                // promotion
                promotion = mPromotion;



                onClickJavaLangObjectNull = (onClick) != (null);
                promotionJavaLangObjectNull = (promotion) != (null);
                // Nothing happens when either the adapter or the view model is null;
                // promotion.getData() is passed on as returned.
                if (onClickJavaLangObjectNull && promotionJavaLangObjectNull) {




                    onClick.onToDetail(promotion.getData(), clickParams, posIndex);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick
                onClick = mOnClick;
                // clickParams
                clickParams = mClickParams;
                // posIndex
                posIndex = mPosIndex;
                // promotion
                promotion = mPromotion;



                onClickJavaLangObjectNull = (onClick) != (null);
                promotionJavaLangObjectNull = (promotion) != (null);
                if (onClickJavaLangObjectNull && promotionJavaLangObjectNull) {




                    // Passes the clicked view and the string resource task_subfrom_rank_list,
                    // resolved through the button's resources, along with the data, click params
                    // and position.
                    onClick.downloadGame(callbackArg_0, promotion.getData(), button.getResources().getString(R.string.task_subfrom_rank_list), clickParams, posIndex);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): promotion.data
        flag 3 (0x8L): clickParams
        flag 4 (0x10L): posIndex
        flag 6 (0x40L): onClick
        flag 7 (0x80L): promotion.data property with field id 3
        flag 8 (0x100L): null
    flag mapping end*/
}
