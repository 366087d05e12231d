/*
 * Implements the icon-left promotion row binding with a dirty bit mask. Setters and observed
 * changes set bits and request a rebind, and executeBindings snapshots and clears the mask, then
 * runs only the updates whose mask overlaps it. Two observable slots are used: slot 0 watches the
 * promotion view model, and slot 1 watches whatever data object it currently holds, re-registered
 * on each pass that reads it. The icon and texts follow the data. The action button also follows
 * focus colour, immersion and a data field change, while the text colours follow only immersion. A
 * click on the button forwards a download request to the click handler.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the shared listener object can call back into this
 * binding with its source id.
 */
public class GameItemIconLeft2BindingImpl extends GameItemIconLeft2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view at index 3, with no public field, that gets a test-icon tag from the promotion
     * data.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Action button at index 7: it takes the status from updateBtnStatus and holds the click
     * listener.
     */
    @NonNull
    private final com.mivarex.market.core.view.CommonProgressButton mboundView7;
    /**
     * Created once with source id 1 and attached to the action button on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback18;

    public GameItemIconLeft2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views by binding index for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameItemIconLeft2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Public fields take index 1 (icon), 2 (title), 4 (description), 5 (category) and 6
        // (size); indices 0, 3 and 7 are kept in private fields below.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.mivarex.market.core.view.CommonProgressButton) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGameCategory.setTag(null);
        this.tvGameDesc.setTag(null);
        this.tvGameSize.setTag(null);
        this.tvGameTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Runs after the listener exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit; every mask tested in executeBindings contains it,
                // so one pass refreshes all views and attaches the listener.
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
        boolean variableSet = true;
        // Ids map as 68 pageFrom, 34 focusColor, 74 promotion, 16 clickParams, 50 isImmersionOn,
        // 88 tabName and 64 onClick; any other id returns false.
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (34 == variableId) {
            // The Integer is auto-unboxed for the int parameter, so a null value here throws
            // NullPointerException.
            setFocusColor((java.lang.Integer) variable);
        }
        else if (74 == variableId) {
            setPromotion((com.mivarex.market.home.viewmodel.PromotionViewModel) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (50 == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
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
    public void setPageFrom(@Nullable VerticalAnalyticsKt PageFrom) {
        // Stores the value without setting a dirty bit or requesting a rebind, so this call alone
        // refreshes no view.
        this.mPageFrom = PageFrom;
    }
    @Override
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x32b, so a new colour re-runs the data reads and the
            // button update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPromotion(@Nullable com.mivarex.market.home.viewmodel.PromotionViewModel Promotion) {
        // Moves observable slot 0 to the new view model, so its later notifications reach
        // onFieldChange.
        updateRegistration(0, Promotion);
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bit 0x10 is in no executeBindings mask; click params are read only when the button
            // is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // Bit 0x20 reaches the button (0x32b), the category (0x223) and the three colour
            // adapters (0x220).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setTabName(@Nullable java.lang.String TabName) {
        // Stores the value without a dirty bit or rebind request.
        this.mTabName = TabName;
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x80 is in no executeBindings mask, because the handler is read only at click
            // time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the view model and slot 1 holds its current data object; returning true
        // asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePromotion((com.mivarex.market.home.viewmodel.PromotionViewModel) object, fieldId);
            case 1 :
                return onChangePromotionData((com.mivarex.market.core.data.Promotion) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromotion(com.mivarex.market.home.viewmodel.PromotionViewModel Promotion, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notification; other fields of the view model are
            // ignored.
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 3 sets bit 0x100, which only 0x32b contains. As a result, the button
            // refreshes but the icon and texts under 0x203 do not.
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a concurrent setter's bit survives for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.mivarex.bsamagent.butler.data.APPStatus appStatus = null;
        int focusColor = mFocusColor;
        com.mivarex.market.home.viewmodel.PromotionViewModel promotion = mPromotion;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        int releaseType = 0;
        boolean releaseTypeOne = false;
        java.lang.String promotionDataAppIcon = null;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        boolean isImmersionOnUnboxed = false;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String promotionDataBrief = null;
        java.lang.String promotionDataAppName = null;
        com.mivarex.market.core.data.Promotion promotionData = null;
        boolean isSubscribeP = false;

        // 0x32b covers promotion, data, focus colour, immersion, data field change and full
        // rebind, because the button needs values from all of them.
        if ((dirtyFlags & 0x32bL) != 0) {


            if (promotion != null) {
                // read promotion.data
                promotionData = promotion.getData();
            }

            // Re-registers slot 1 on whatever promotion.data is now, so notifications follow a
            // replaced data object.
            updateRegistration(1, promotionData);
            // read isImmersionOn as a primitive
            isImmersionOnUnboxed = safeUnbox(isImmersionOn);


            // With no data, status stays null, releaseType 0 and subscribe false, so
            // releaseTypeOne comes out false.
            if (promotionData != null) {
                // read promotion.data.appStatus
                appStatus = promotionData.getAppStatus();
                // read promotion.data.releaseType
                releaseType = promotionData.getReleaseType();
                // read promotion.data.isSubscribe
                isSubscribeP = promotionData.getIsSubscribe();
            }
            // promotion.data.releaseType == 1
            releaseTypeOne = releaseType == 1;

            // The icon and texts are read only under 0x203. When only colour or immersion changed,
            // they stay null, but the matching update below uses the same mask and so does not
            // run.
            if ((dirtyFlags & 0x203L) != 0) {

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
        // The listener is attached only on a full rebind, because the listener object never
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView7.setOnClickListener(mCallback18);
        }

        if ((dirtyFlags & 0x203L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, promotionDataAppIcon);
            // Receives the whole data object, which may be null.
            com.mivarex.market.core.ViewBindAdapter.innerTestIconTag(this.mboundView3, promotionData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameDesc, promotionDataBrief);
            // Passes the data object with a constant 4, the same constant the category adapter
            // receives.
            com.mivarex.market.ViewBindingAdapter.setSizeOrOnlineTime(this.tvGameSize, promotionData, 4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, promotionDataAppName);
        }
        if ((dirtyFlags & 0x32bL) != 0) {

            // Passes fixed values 0, a null string and false, along with the status, immersion,
            // colour, release-type and subscribe values derived above.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.mboundView7, appStatus, 0, (java.lang.String) null, false, isImmersionOnUnboxed, focusColor, releaseTypeOne, isSubscribeP);
        }
        // Runs for promotion, data, immersion or full-rebind changes, but not for colour or
        // field-3 changes.
        if ((dirtyFlags & 0x223L) != 0) {

            com.mivarex.market.ViewBindingAdapter.setCategoryOrSubscribe(this.tvGameCategory, promotionData, 4, false, isImmersionOnUnboxed);
        }
        // The colours depend only on immersion, so they rerun just for bit 0x20 or a full rebind.
        if ((dirtyFlags & 0x220L) != 0) {

            com.mivarex.market.ViewBindingAdapter.setGameDescColor(this.tvGameDesc, isImmersionOnUnboxed);
            com.mivarex.market.ViewBindingAdapter.setGameTagColor(this.tvGameSize, isImmersionOnUnboxed);
            com.mivarex.market.ViewBindingAdapter.setGameTitleColor(this.tvGameTitle, isImmersionOnUnboxed);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // promotion
        com.mivarex.market.home.viewmodel.PromotionViewModel promotion = mPromotion;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // promotion != null
        boolean promotionJavaLangObjectNull = false;



        // Nothing happens unless both a handler and a promotion are set.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            promotionJavaLangObjectNull = (promotion) != (null);
            if (promotionJavaLangObjectNull) {


                // getData() may be null and is passed through as is. The sub-source string is
                // looked up from the button's resources on each click.
                onClick.downloadGame(callbackArg_0, promotion.getData(), mboundView7.getResources().getString(R.string.task_subfrom_game_list), clickParams, -1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): promotion.data
        flag 3 (0x8L): focusColor
        flag 4 (0x10L): clickParams
        flag 5 (0x20L): isImmersionOn
        flag 7 (0x80L): onClick
        flag 8 (0x100L): promotion.data field change
        flag 9 (0x200L): null
    flag mapping end*/
}
