/*
 * Binds three promotion view models (promotionOne, promotionTwo and promotion) to three groups of
 * icon, title and button views, and turns clicks on those views into detail or download requests.
 * Each setter stores its value, and the model setters also register the model as an observed slot,
 * set a bit in mDirtyFlags and request a rebind. onFieldChange sets bits when an observed model or
 * its data object reports a change. executeBindings takes and clears the bits, rereads only the
 * groups whose bits are set and pushes name, icon, button status and visibility into the views.
 * The six click listeners all call _internalCallbackOnClick, which reads the fields at click time.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

/**
 * Implements the click callback listener so that every wrapped OnClickListener created in the
 * constructor routes back into _internalCallbackOnClick with its own source id.
 */
public class GameItemRankTop3BindingImpl extends GameItemRankTop3Binding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null: the layout has no included layouts and no views that are mapped by id
     * alone, so mapBindings finds every bound view through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigned in a static block so that every instance shares the same null tables that are
        // passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView1, mboundView5 and mboundView9 only receive click listeners and no data. They open
     * the detail request for promotionTwo, promotionOne and promotion in that order.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The numbers in the field names do not match the source ids: mCallback38 to mCallback43 carry
     * ids 1 to 6. For example, mCallback43 carries id 6 and mCallback39 carries id 2, as assigned
     * in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array, indexes 0 to 12, which the
     * private constructor below casts into typed views.
     */
    public GameItemRankTop3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GameItemRankTop3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots; updateRegistration uses ids 0 to 5 for the
        // three models and their three data objects. The array indexes after it must match the
        // order of the parent constructor's parameters.
        super(bindingComponent, root, 6
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[8]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[4]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other code.
        this.button.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.ivGameIcon.setTag(null);
        this.ivGameIcon2.setTag(null);
        this.ivGameIcon3.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rankBg.setTag(null);
        this.tvGameTitle.setTag(null);
        this.tvGameTitle2.setTag(null);
        this.tvGameTitle3.setTag(null);
        // setRootTag attaches this binding to the root view, which lets a later bind on the same
        // view reuse this instance.
        setRootTag(root);
        // listeners
        mCallback39 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // The id given to each wrapper is the case that _internalCallbackOnClick takes. Ids 1, 3
        // and 5 are detail requests and ids 2, 4 and 6 are download requests for the three
        // entries.
        mCallback43 = new com.mivarex.market.generated.callback.OnClickListener(this, 6);
        mCallback42 = new com.mivarex.market.generated.callback.OnClickListener(this, 5);
        mCallback40 = new com.mivarex.market.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.mivarex.market.generated.callback.OnClickListener(this, 4);
        // This call must come after the listeners are created: it sets flag 0x4000, and the first
        // executeBindings attaches the listeners only when that flag is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed in. It replaces the all-ones start value from
                // the field initializer with the single full-rebind bit, and that bit is in every
                // mask tested in executeBindings.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind only schedules executeBindings; the views change on a later pass, not
        // inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. setPageFrom, setConstant and setTabName set no bit,
            // so they never make this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids to typed setters and returns false for an id it does not know, so the
     * caller can tell the variable is not part of this layout. A value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (77 == variableId) {
            setPromotionOne((com.mivarex.market.home.viewmodel.PromotionViewModel) variable);
        }
        else if (21 == variableId) {
            setConstant((com.mivarex.market.core.CoreConstant) variable);
        }
        else if (88 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (78 == variableId) {
            setPromotionTwo((com.mivarex.market.home.viewmodel.PromotionViewModel) variable);
        }
        else if (74 == variableId) {
            setPromotion((com.mivarex.market.home.viewmodel.PromotionViewModel) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit, no notification and no rebind. executeBindings and the
     * click handler here never read mPageFrom.
     */
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    public void setPromotionOne(@Nullable com.mivarex.market.home.viewmodel.PromotionViewModel PromotionOne) {
        // Registering before storing moves the observer from the previous model to this one, so
        // that later changes arrive at onChangePromotionOne through slot 0. Passing null removes
        // the registration.
        updateRegistration(0, PromotionOne);
        this.mPromotionOne = PromotionOne;
        synchronized(this) {
            // Bit 0x1 is in masks 0x5011 and 0x4011, so the next pass rereads promotionOne's data
            // object, re-registers it and refreshes the name, icon and button of that entry.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 77, the same id that setVariable maps to
        // promotionOne, has changed.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Like setPageFrom, this stores the value without a dirty bit or rebind, and nothing in this
     * class reads mConstant or mTabName.
     */
    public void setConstant(@Nullable com.mivarex.market.core.CoreConstant Constant) {
        this.mConstant = Constant;
    }
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No mask in executeBindings contains 0x200. The bit only causes a pass, because the
            // click handler reads mOnClick at the moment of each click.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setPromotionTwo(@Nullable com.mivarex.market.home.viewmodel.PromotionViewModel PromotionTwo) {
        // Slot 2 belongs to the promotionTwo model. Slot 1 is kept for its data object, which
        // executeBindings registers.
        updateRegistration(2, PromotionTwo);
        this.mPromotionTwo = PromotionTwo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setPromotion(@Nullable com.mivarex.market.home.viewmodel.PromotionViewModel Promotion) {
        // Slot 3 belongs to the promotion model, and slot 5 belongs to its data object.
        updateRegistration(3, Promotion);
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bit 0x400 is in no mask, like the onClick bit: clickParams is read when a click
            // happens, not during binding.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration: 0, 2 and 3 are the models, and
        // 1, 4 and 5 are their data objects. An unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePromotionOne((com.mivarex.market.home.viewmodel.PromotionViewModel) object, fieldId);
            case 1 :
                return onChangePromotionTwoData((com.mivarex.market.core.data.Promotion) object, fieldId);
            case 2 :
                return onChangePromotionTwo((com.mivarex.market.home.viewmodel.PromotionViewModel) object, fieldId);
            case 3 :
                return onChangePromotion((com.mivarex.market.home.viewmodel.PromotionViewModel) object, fieldId);
            case 4 :
                return onChangePromotionOneData((com.mivarex.market.core.data.Promotion) object, fieldId);
            case 5 :
                return onChangePromotionData((com.mivarex.market.core.data.Promotion) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromotionOne(com.mivarex.market.home.viewmodel.PromotionViewModel PromotionOne, int fieldId) {
        // fieldId 0 is the change notification for the whole object. Any other property id on the
        // model is ignored and returns false, so a change to a single model property does not
        // cause a rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionTwoData(com.mivarex.market.core.data.Promotion PromotionTwoData, int fieldId) {
        // A whole-object change on the data sets 0x2, which covers name, icon, visibility and
        // button. Property 3 sets only 0x800, which is in mask 0x4806 but not in 0x4006, so only
        // the button status is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionTwo(com.mivarex.market.home.viewmodel.PromotionViewModel PromotionTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotion(com.mivarex.market.home.viewmodel.PromotionViewModel Promotion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionOneData(com.mivarex.market.core.data.Promotion PromotionOneData, int fieldId) {
        // Same split for promotionOne's data object: 0x10 refreshes the whole entry, while
        // property 3 sets 0x1000, which is in 0x5011 (button status) but not in 0x4011 (name and
        // icon).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionData(com.mivarex.market.core.data.Promotion PromotionData, int fieldId) {
        // Same split for promotion's data object: 0x20 covers everything, and property 3 sets
        // 0x2000, which reaches only the button3 status through mask 0x6028.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and gets its own pass, and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals gives the whole pass one consistent set of values, even
        // if a setter runs part way through it.
        com.mivarex.market.home.viewmodel.PromotionViewModel promotionOne = mPromotionOne;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        com.mivarex.market.home.viewmodel.PromotionViewModel promotionTwo = mPromotionTwo;
        com.mivarex.market.home.viewmodel.PromotionViewModel promotion = mPromotion;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        java.lang.String promotionOnePromotionAppName = null;
        com.mivarex.bsamagent.butler.data.APPStatus promotionOnePromotionAppStatus = null;
        java.lang.String promotionOnePromotionAppIcon = null;
        boolean promotionOnePromotionIsReleased = false;
        boolean promotionOnePromotionIsSubscribe = false;
        java.lang.String promotionTwoPromotionAppName = null;
        java.lang.String promotionTwoPromotionAppIcon = null;
        com.mivarex.market.core.data.Promotion promotionTwoPromotion = null;
        int promotionThreeHideViewGone = 0;
        boolean promotionTwoHide = false;
        int promotionTwoHideViewGone = 0;
        int promotionThreeHideViewAlpha = 0;
        com.mivarex.bsamagent.butler.data.APPStatus promotionTwoPromotionAppStatus = null;
        com.mivarex.market.core.data.Promotion promotionThreePromotion = null;
        com.mivarex.bsamagent.butler.data.APPStatus promotionThreePromotionAppStatus = null;
        java.lang.String promotionThreePromotionAppIcon = null;
        boolean promotionThreeHide = false;
        java.lang.String promotionThreePromotionAppName = null;
        int promotionTwoHideViewAlpha = 0;
        boolean promotionThreePromotionIsReleased = false;
        com.mivarex.market.core.data.Promotion promotionOnePromotion = null;
        boolean promotionTwoPromotionIsReleased = false;
        boolean promotionTwoPromotionIsSubscribe = false;
        boolean promotionThreePromotionIsSubscribe = false;
        int promotionOnePromotionReleaseType = 0;
        int promotionTwoPromotionReleaseType = 0;
        int promotionThreePromotionReleaseType = 0;

        // 0x5011 is full rebind 0x4000, property-3 change 0x1000, data change 0x10 and model
        // change 0x1. For example, a lone 0x1000 enters this block and updates the button, while
        // the 0x4011 test below fails.
        if ((dirtyFlags & 0x5011L) != 0) {



                // read promotionOne.data
                promotionOnePromotion = (promotionOne != null) ? promotionOne.getData() : null;
                // Registers the current data object in slot 4, replacing the previous one. When
                // the model is null, null is registered and slot 4 stops observing.
                updateRegistration(4, promotionOnePromotion);


                // With null data the defaults remain: status null, releaseType 0, and so not
                // released and not subscribed.
                if (promotionOnePromotion != null) {
                    // read promotionOne.data.appStatus
                    promotionOnePromotionAppStatus = promotionOnePromotion.getAppStatus();
                    // read promotionOne.data.releaseType
                    promotionOnePromotionReleaseType = promotionOnePromotion.getReleaseType();
                    // read promotionOne.data.isSubscribe
                    promotionOnePromotionIsSubscribe = promotionOnePromotion.getIsSubscribe();
                }


                // read promotionOne.data.releaseType == 1
                promotionOnePromotionIsReleased = (promotionOnePromotionReleaseType) == (1);
            // Name and icon are reread only for full, model or whole-data changes. A lone
            // property-3 change leaves them as they were.
            if((dirtyFlags & 0x4011L) != 0) {


                    if (promotionOnePromotion != null) {
                        // read promotionOne.data.appName
                        promotionOnePromotionAppName = promotionOnePromotion.getAppName();
                        // read promotionOne.data.appIcon
                        promotionOnePromotionAppIcon = promotionOnePromotion.getAppIcon();
                    }
            }
        }
        // 0x4806 is full rebind, property-3 change 0x800, model 0x4 and data 0x2. promotionTwo is
        // read through the same steps as the first entry, plus the hide flag.
        if ((dirtyFlags & 0x4806L) != 0) {



                // read promotionTwo.data
                promotionTwoPromotion = (promotionTwo != null) ? promotionTwo.getData() : null;
                // The data object of promotionTwo goes into slot 1, so that
                // onChangePromotionTwoData receives its changes.
                updateRegistration(1, promotionTwoPromotion);


                // When the data or the model is null, hide stays false, so this entry stays
                // VISIBLE with a null name and icon.
                if (promotionTwoPromotion != null) {
                    // read promotionTwo.data.appName
                    promotionTwoPromotionAppName = promotionTwoPromotion.getAppName();
                    // read promotionTwo.data.hide
                    promotionTwoHide = promotionTwoPromotion.getHide();
                    // read promotionTwo.data.releaseType
                    promotionTwoPromotionReleaseType = promotionTwoPromotion.getReleaseType();
                    // read promotionTwo.data.appStatus
                    promotionTwoPromotionAppStatus = promotionTwoPromotion.getAppStatus();
                    // read promotionTwo.data.appIcon
                    promotionTwoPromotionAppIcon = promotionTwoPromotion.getAppIcon();
                    // read promotionTwo.data.isSubscribe
                    promotionTwoPromotionIsSubscribe = promotionTwoPromotion.getIsSubscribe();
                }
            if((dirtyFlags & 0x4006L) != 0) {
                if(promotionTwoHide) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read promotionTwo.data.hide ? View.GONE : View.VISIBLE
                promotionTwoHideViewGone = ((promotionTwoHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read promotionTwo.data.hide ? View.GONE : View.VISIBLE
                promotionTwoHideViewAlpha = ((promotionTwoHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read promotionTwo.data.releaseType == 1
                promotionTwoPromotionIsReleased = (promotionTwoPromotionReleaseType) == (1);
        }
        // The promotion model uses mask 0x6028: full rebind, property-3 change 0x2000, model 0x8
        // and data 0x20. The locals named promotionThree hold values taken from mPromotion.
        if ((dirtyFlags & 0x6028L) != 0) {



                // read promotion.data
                promotionThreePromotion = (promotion != null) ? promotion.getData() : null;
                // The data object of promotion goes into slot 5, which onFieldChange sends to
                // onChangePromotionData.
                updateRegistration(5, promotionThreePromotion);


                if (promotionThreePromotion != null) {
                    // read promotion.data.hide
                    promotionThreeHide = promotionThreePromotion.getHide();
                    // read promotion.data.appName
                    promotionThreePromotionAppName = promotionThreePromotion.getAppName();
                    // read promotion.data.appIcon
                    promotionThreePromotionAppIcon = promotionThreePromotion.getAppIcon();
                    // read promotion.data.isSubscribe
                    promotionThreePromotionIsSubscribe = promotionThreePromotion.getIsSubscribe();
                    // read promotion.data.appStatus
                    promotionThreePromotionAppStatus = promotionThreePromotion.getAppStatus();
                    // read promotion.data.releaseType
                    promotionThreePromotionReleaseType = promotionThreePromotion.getReleaseType();
                }
            if((dirtyFlags & 0x4028L) != 0) {
                if(promotionThreeHide) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read promotion.data.hide ? View.GONE : View.VISIBLE
                promotionThreeHideViewGone = ((promotionThreeHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read promotion.data.hide ? View.GONE : View.VISIBLE
                promotionThreeHideViewAlpha = ((promotionThreeHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read promotion.data.releaseType == 1
                promotionThreePromotionIsReleased = ((promotionThreePromotionReleaseType) == (1));
        }
        // The listeners are attached only on a full rebind. Setting onClick or clickParams later
        // needs no new listener, because the handler reads those fields when it runs.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.button.setOnClickListener(mCallback41);
            this.button2.setOnClickListener(mCallback39);
            this.button3.setOnClickListener(mCallback43);
            this.mboundView1.setOnClickListener(mCallback38);
            this.mboundView5.setOnClickListener(mCallback40);
            this.mboundView9.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x5011L) != 0) {

            // The constant arguments are the same for all three buttons. Only status, released
            // (releaseType == 1) and subscribed come from the data. For example, releaseType 2
            // passes false.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, promotionOnePromotionAppStatus, 3, (java.lang.String) null, false, false, 0, promotionOnePromotionIsReleased, promotionOnePromotionIsSubscribe);
        }
        // A single hide flag drives the button, the icon and the title. Example: hide true gives
        // View.GONE on all three, but the icon is still loaded and the text is still set into the
        // hidden views.
        if ((dirtyFlags & 0x4006L) != 0) {

            this.button2.setVisibility(promotionTwoHideViewGone);
            this.ivGameIcon2.setVisibility(promotionTwoHideViewAlpha);
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon2, promotionTwoPromotionAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle2, promotionTwoPromotionAppName);
            this.tvGameTitle2.setVisibility(promotionTwoHideViewGone);
        }
        // Uses the wider mask, so a property-3 change on promotionTwo's data refreshes the button
        // even though visibility, icon and title are skipped.
        if ((dirtyFlags & 0x4806L) != 0) {

            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button2, promotionTwoPromotionAppStatus, 3, (java.lang.String) null, false, false, 0, promotionTwoPromotionIsReleased, promotionTwoPromotionIsSubscribe);
        }
        if ((dirtyFlags & 0x4028L) != 0) {

            this.button3.setVisibility(promotionThreeHideViewGone);
            this.ivGameIcon3.setVisibility(promotionThreeHideViewAlpha);
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon3, promotionThreePromotionAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle3, promotionThreePromotionAppName);
            this.tvGameTitle3.setVisibility(promotionThreeHideViewGone);
        }
        if ((dirtyFlags & 0x6028L) != 0) {

            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button3, promotionThreePromotionAppStatus, 3, (java.lang.String) null, false, false, 0, promotionThreePromotionIsReleased, promotionThreePromotionIsSubscribe);
        }
        // The first entry has no visibility binding, so its views stay visible whatever its data
        // holds. Only its icon and title are set here.
        if ((dirtyFlags & 0x4011L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivGameIcon, promotionOnePromotionAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, promotionOnePromotionAppName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current fields when the click happens, so the most recent setter
        // values are used even before a rebind. Any unknown source id does nothing.
        switch(sourceId) {
            // Id 1 comes from mboundView1 and opens the detail for promotionTwo's data at position
            // 1.
            case 1: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // promotionTwo != null
                boolean promotionTwoJavaLangObjectNull = false;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // promotionTwo
                com.mivarex.market.home.viewmodel.PromotionViewModel promotionTwo = mPromotionTwo;



                // Both checks must pass, or the click does nothing. getData() is not checked, so a
                // null data object is passed on to onToDetail.
                onClickJavaLangObjectNull = (onClick) != (null);
                promotionTwoJavaLangObjectNull = (promotionTwo) != (null);
                if (onClickJavaLangObjectNull) {




                    if (promotionTwoJavaLangObjectNull) {


                        onClick.onToDetail(promotionTwo.getData(), clickParams, 1);
                    }
                }
                break;
            }
            // Id 2 comes from button2 and asks for a download of promotionTwo's data at position
            // 1.
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // button2.getResources().getString(R.string.task_subfrom_rank_list)
                java.lang.String button2GetResourcesGetStringRTaskSubfromRankList = null;
                // promotionTwo != null
                boolean promotionTwoJavaLangObjectNull = false;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // promotionTwo
                com.mivarex.market.home.viewmodel.PromotionViewModel promotionTwo = mPromotionTwo;
                // promotionTwo.data
                com.mivarex.market.core.data.Promotion promotionTwoData = null;
                // button2.getResources()
                android.content.res.Resources button2GetResources = null;



                onClickJavaLangObjectNull = (onClick) != (null);
                promotionTwoJavaLangObjectNull = (promotionTwo) != (null);
                if (onClickJavaLangObjectNull) {




                    if (promotionTwoJavaLangObjectNull) {


                        // read onClick.downloadGame(callbackArg_0, promotionTwo.data, button2.getResources().getString(R.string.task_subfrom_rank_list), clickParams, 1)
                        promotionTwoData = promotionTwo.getData();
                        // read button2.getResources()
                        button2GetResources = button2.getResources();
                        // read button2.getResources().getString(R.string.task_subfrom_rank_list)
                        button2GetResourcesGetStringRTaskSubfromRankList = button2GetResources.getString(R.string.task_subfrom_rank_list);

                        // Passes the clicked view, the data object, a string looked up through
                        // button2's resources, clickParams (which may be null) and the position.
                        onClick.downloadGame(callbackArg_0, promotionTwoData, button2GetResourcesGetStringRTaskSubfromRankList, clickParams, 1);
                    }
                }
                break;
            }
            // Id 3 comes from mboundView5 and opens the detail for promotionOne's data at position
            // 0.
            case 3: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // promotionOne != null
                boolean promotionOneJavaLangObjectNull = false;
                // promotionOne
                com.mivarex.market.home.viewmodel.PromotionViewModel promotionOne = mPromotionOne;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;



                onClickJavaLangObjectNull = (onClick) != (null);
                promotionOneJavaLangObjectNull = (promotionOne) != (null);
                if (onClickJavaLangObjectNull) {




                    if (promotionOneJavaLangObjectNull) {


                        onClick.onToDetail(promotionOne.getData(), clickParams, 0);
                    }
                }
                break;
            }
            // Id 4 comes from button and asks for a download of promotionOne's data at position 0,
            // with the string read through button's resources.
            case 4: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // promotionOne != null
                boolean promotionOneJavaLangObjectNull = false;
                // promotionOne
                com.mivarex.market.home.viewmodel.PromotionViewModel promotionOne = mPromotionOne;
                // button.getResources().getString(R.string.task_subfrom_rank_list)
                java.lang.String buttonGetResourcesGetStringRTaskSubfromRankList = null;
                // promotionOne.data
                com.mivarex.market.core.data.Promotion promotionOneData = null;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // button.getResources()
                android.content.res.Resources buttonGetResources = null;



                onClickJavaLangObjectNull = (onClick) != (null);
                promotionOneJavaLangObjectNull = (promotionOne) != (null);
                if (onClickJavaLangObjectNull) {




                    if (promotionOneJavaLangObjectNull) {


                        // read onClick.downloadGame(callbackArg_0, promotionOne.data, button.getResources().getString(R.string.task_subfrom_rank_list), clickParams, 0)
                        promotionOneData = promotionOne.getData();
                        // read button.getResources()
                        buttonGetResources = button.getResources();
                        // read button.getResources().getString(R.string.task_subfrom_rank_list)
                        buttonGetResourcesGetStringRTaskSubfromRankList = buttonGetResources.getString(R.string.task_subfrom_rank_list);

                        onClick.downloadGame(callbackArg_0, promotionOneData, buttonGetResourcesGetStringRTaskSubfromRankList, clickParams, 0);
                    }
                }
                break;
            }
            // Id 5 comes from mboundView9 and opens the detail for promotion's data at position 2.
            case 5: {
                // localize variables for thread safety
                // promotion != null
                boolean promotionJavaLangObjectNull = false;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // promotion
                com.mivarex.market.home.viewmodel.PromotionViewModel promotion = mPromotion;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;



                onClickJavaLangObjectNull = (onClick) != (null);
                promotionJavaLangObjectNull = (promotion) != (null);
                if (onClickJavaLangObjectNull) {




                    if (promotionJavaLangObjectNull) {


                        onClick.onToDetail(promotion.getData(), clickParams, 2);
                    }
                }
                break;
            }
            // Id 6 comes from button3 and asks for a download of promotion's data at position 2,
            // with the string read through button3's resources.
            case 6: {
                // localize variables for thread safety
                // button3.getResources().getString(R.string.task_subfrom_rank_list)
                java.lang.String button3GetResourcesGetStringRTaskSubfromRankList = null;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // promotion != null
                boolean promotionJavaLangObjectNull = false;
                // promotion
                com.mivarex.market.home.viewmodel.PromotionViewModel promotion = mPromotion;
                // promotion.data
                com.mivarex.market.core.data.Promotion promotionData = null;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // button3.getResources()
                android.content.res.Resources button3GetResources = null;



                onClickJavaLangObjectNull = (onClick) != (null);
                promotionJavaLangObjectNull = (promotion) != (null);
                if (onClickJavaLangObjectNull) {




                    if (promotionJavaLangObjectNull) {


                        // read onClick.downloadGame(callbackArg_0, promotion.data, button3.getResources().getString(R.string.task_subfrom_rank_list), clickParams, 2)
                        promotionData = promotion.getData();
                        // read button3.getResources()
                        button3GetResources = button3.getResources();
                        // read button3.getResources().getString(R.string.task_subfrom_rank_list)
                        button3GetResourcesGetStringRTaskSubfromRankList = button3GetResources.getString(R.string.task_subfrom_rank_list);

                        onClick.downloadGame(callbackArg_0, promotionData, button3GetResourcesGetStringRTaskSubfromRankList, clickParams, 2);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotionOne
        flag 1 (0x2L): promotionTwo.promotionData
        flag 2 (0x4L): promotionTwo
        flag 3 (0x8L): promotion
        flag 4 (0x10L): promotionOne.promotionData
        flag 5 (0x20L): promotion.promotionData
        flag 9 (0x200L): onClick
        flag 10 (0x400L): clickParams
        flag 11 (0x800L): promotionTwo.promotionData (field 3)
        flag 12 (0x1000L): promotionOne.promotionData (field 3)
        flag 13 (0x2000L): promotion.promotionData (field 3)
        flag 14 (0x4000L): null
        flag 15 (0x8000L): promotion.promotionData.hide ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): promotion.promotionData.hide ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): promotionTwo.promotionData.hide ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): promotionTwo.promotionData.hide ? View.GONE : View.VISIBLE
    flag mapping end*/
}
