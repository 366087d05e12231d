/*
 * Binds a game detail screen's data into its views through Android data binding. Each setter that
 * affects views records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object's lock and recomputes only the view groups whose mask
 * includes a dirty bit. The data object, its nested gameDetails object and the included
 * right_title binding are tracked as local fields 0, 1 and 2, and their change callbacks arrive
 * through onFieldChange. The included binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 28 binding slots. Slot 11, the RelativeLayout kept as mboundView11, hosts
        // the included right_title layout, whose binding lands in slot 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(11, 
            new String[] {"right_title"},
            new int[] {17},
            new int[] {R.layout.right_title});
        // Views that carry no binding expression are found by id and placed in slots 16 to 27.
        // mapBindings fills the lower slots from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 16);
        sViewsWithIds.put(R.id.fullPlayerContainer, 18);
        sViewsWithIds.put(R.id.coordinatorLayout, 19);
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(R.id.collapsingToolbar, 21);
        sViewsWithIds.put(R.id.app_status_bar, 22);
        sViewsWithIds.put(R.id.ll_detail_mask, 23);
        sViewsWithIds.put(R.id.ll_detail, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.btnUp, 26);
        sViewsWithIds.put(R.id.view_pager_detail, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array of 28 view
        // references indexed by slot. The private constructor then casts those entries into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: data, data.gameDetails and rightLayout,
        // matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (com.mivarex.market.core.view.MarqueeText) bindings[3]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.mivarex.market.detail.databinding.RightTitleBinding) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mivarex.market.core.view.tablayout.SlidingTabLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[16]
            , (com.mivarex.market.core.view.ZoomViewPager) bindings[27]
            );
        // Binding tags are cleared once their views are captured, so the tags don't remain on the
        // views as stale values.
        this.appNameTV.setTag(null);
        this.button.setTag(null);
        this.installBtn.setTag(null);
        this.ivIcon.setTag(null);
        this.ivTitleIcon.setTag(null);
        this.llComment.setTag(null);
        this.llScore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.onlineTimeDesc.setTag(null);
        this.reservations.setTag(null);
        // Links the included binding to this one, so changes in it are routed back through
        // onFieldChange as local field 2.
        setContainedBinding(this.rightLayout);
        this.scrollContentLl.setTag(null);
        this.tabLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with the full-rebind bit, so every view is filled
        // before the screen is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Nothing is lost this way, because the full-rebind
                // bit belongs to every group mask tested in executeBindings except 0x4100, and
                // 0x4100 only rebinds the title text.
                mDirtyFlags = 0x4000L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        rightLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (rightLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated BR id. Any id not listed returns false. Each cast throws if
        // the value has the wrong type, and the (int) cast for focusColor throws on null.
        boolean variableSet = true;
        if (BR.focusColor == variableId) {
            setFocusColor((int) variable);
        }
        else if (BR.fromOutDeepLink == variableId) {
            setFromOutDeepLink((java.lang.Boolean) variable);
        }
        else if (BR.constant == variableId) {
            setConstant((com.mivarex.market.core.CoreConstant) variable);
        }
        else if (BR.gameDetailBgImage == variableId) {
            setGameDetailBgImage((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((com.mivarex.market.core.data.GameDetailData) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((com.mivarex.market.detail.ClickAdapter) variable);
        }
        else if (BR.appTitle == variableId) {
            setAppTitle((java.lang.String) variable);
        }
        else if (BR.clickParams == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (BR.isImmersionOn == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (BR.lastInterfaceName == variableId) {
            setLastInterfaceName((java.lang.String) variable);
        }
        else if (BR.isBox == variableId) {
            setIsBox((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFocusColor(int FocusColor) {
        // Sets bit 0x8. That bit is in masks 0x640b and 0x4408, so the action buttons, the score
        // colors and the tab selection colors are recomputed.
        this.mFocusColor = FocusColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.focusColor);
        super.requestRebind();
    }
    @Override
    public void setFromOutDeepLink(@Nullable java.lang.Boolean FromOutDeepLink) {
        // Only stores the value: no dirty bit is set and no rebind is requested. The same holds
        // for setConstant, setGameDetailBgImage, setOnClick, setClickParams and
        // setLastInterfaceName.
        this.mFromOutDeepLink = FromOutDeepLink;
    }
    @Override
    public void setConstant(@Nullable com.mivarex.market.core.CoreConstant Constant) {
        this.mConstant = Constant;
    }
    @Override
    public void setGameDetailBgImage(@Nullable java.lang.String GameDetailBgImage) {
        this.mGameDetailBgImage = GameDetailBgImage;
    }
    @Override
    public void setData(@Nullable com.mivarex.market.core.data.GameDetailData Data) {
        // Moves observation in local slot 0 to the new object, or drops it on null. This ensures
        // property changes from the current data reach onChangeData and those from a replaced
        // instance do not.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.detail.ClickAdapter OnClick) {
        this.mOnClick = OnClick;
    }
    @Override
    public void setAppTitle(@Nullable java.lang.String AppTitle) {
        // Bit 0x100 is only in mask 0x4100, so only the title text is rebound.
        this.mAppTitle = AppTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.appTitle);
        super.requestRebind();
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
    }
    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        // Bit 0x400 is in every mask that picks colors, so toggling immersion recolors the tabs,
        // title, app name, score and buttons.
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isImmersionOn);
        super.requestRebind();
    }
    @Override
    public void setLastInterfaceName(@Nullable java.lang.String LastInterfaceName) {
        this.mLastInterfaceName = LastInterfaceName;
    }
    @Override
    public void setIsBox(@Nullable java.lang.Boolean IsBox) {
        // Bit 0x1000 is only in mask 0x5000, so only the comment area's visibility is recomputed.
        this.mIsBox = IsBox;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.isBox);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so any lifecycle-aware observers in the included layout follow the same owner
        // as this binding.
        rightLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots passed to updateRegistration. Returning
        // true marks the change as handled and leads the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.mivarex.market.core.data.GameDetailData) object, fieldId);
            case 1 :
                return onChangeDataGameDetails((com.mivarex.market.core.data.GameDetails) object, fieldId);
            case 2 :
                return onChangeRightLayout((com.mivarex.market.detail.databinding.RightTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.GameDetailData Data, int fieldId) {
        // A whole-object change marks all data-driven groups. A change to appStatus alone sets
        // 0x2000, which appears only in mask 0x640b, so only the two buttons are rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.appStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGameDetails(com.mivarex.market.core.data.GameDetails DataGameDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in masks 0x640b, 0x4403 and 0x4003, which cover every value read
                    // from gameDetails.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightLayout(com.mivarex.market.detail.databinding.RightTitleBinding RightLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No mask tested in executeBindings includes 0x4. The included layout is
                    // brought up to date by the executeBindingsOn call at the end of each pass
                    // instead.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a setter that runs mid-pass
        // sets fresh bits and triggers another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so one pass works from a single consistent set of
        // inputs.
        int focusColor = mFocusColor;
        com.mivarex.market.core.data.GameDetailData data = mData;
        java.lang.String appTitle = mAppTitle;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        java.lang.Boolean isBox = mIsBox;
        com.mivarex.market.core.data.GameDetails dataGameDetails = null;
        com.mivarex.bsamagent.butler.data.APPStatus appStatus = null;
        boolean isImmersionOnSafeUnbox = false;
        java.lang.String dataGameDetailsOnlineTimeDesc = null;
        int dataGameDetailsReleaseType = 0;
        float dataGameDetailsScore = 0f;
        java.lang.String dataGameDetailsAppName = null;
        java.lang.String dataGameDetailsAppIcon = null;
        boolean dataGameDetailsReleaseTypeOne = false;
        boolean dataGameDetailsScoreGreaterThanZero = false;
        int reservationsVisibility = 0;
        int scoreVisibility = 0;
        int buttonReleaseType = 0;
        boolean dataGameDetailsIsSubscribe = false;
        java.lang.String dataGameDetailsSize = null;
        boolean isRelease = false;
        int tabLayoutUnderlineColor = 0;
        int tabLayoutUnselectColor = 0;
        int tvTitleTextColor = 0;
        int appNameTVTextColor = 0;
        int tabLayoutTipColor = 0;
        int llCommentVisibility = 0;
        int tabLayoutSelectColor = 0;
        int scoreTextColor = 0;
        java.lang.String scoreText = null;

        // Mask 0x640b is the union of every group that reads data, gameDetails, appStatus,
        // focusColor or immersion. The masks 0x4408, 0x4400, 0x4403 and 0x4003 are all subsets of
        // it, so the values they need are always computed here first.
        if ((dirtyFlags & 0x640bL) != 0) {

                if (data != null) {
                    // read data.appStatus
                    appStatus = data.getAppStatus();
                    // read data.gameDetails
                    dataGameDetails = data.getGameDetails();
                }

                // Re-registered on every pass, so a newly returned gameDetails instance is
                // observed and a replaced one is dropped. A null value clears slot 1.
                updateRegistration(1, dataGameDetails);
                // read safeUnbox(isImmersionOn)
                isImmersionOnSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
            // These higher bits record which branch was taken. They exist only in the local copy,
            // and none of the masks tested later include them.
            if((dirtyFlags & 0x4408L) != 0) {
                if(isImmersionOnSafeUnbox) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x4400L) != 0) {
                if(isImmersionOnSafeUnbox) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }

                // Mask 0x4403 includes the immersion bit, because bindTag also receives the
                // immersion flag.
                if((dirtyFlags & 0x4403L) != 0) {

                        if (dataGameDetails != null) {
                            // read data.gameDetails.onlineTimeDesc
                            dataGameDetailsOnlineTimeDesc = dataGameDetails.getOnlineTimeDesc();
                        }
                }
                if((dirtyFlags & 0x4003L) != 0) {

                        // When data or gameDetails is null, the defaults stay: release type 0,
                        // score 0f, and a null name and icon. That default yields the
                        // score-visible layout with the fallback score text.
                        if (dataGameDetails != null) {
                            // read data.gameDetails.releaseType
                            dataGameDetailsReleaseType = dataGameDetails.getReleaseType();
                            // read data.gameDetails.score
                            dataGameDetailsScore = dataGameDetails.getScore();
                            // read data.gameDetails.appName
                            dataGameDetailsAppName = dataGameDetails.getAppName();
                            // read data.gameDetails.appIcon
                            dataGameDetailsAppIcon = dataGameDetails.getAppIcon();
                        }

                    // read data.gameDetails.releaseType == 1
                    dataGameDetailsReleaseTypeOne = (dataGameDetailsReleaseType) == (1);
                    // read data.gameDetails.score > 0
                    dataGameDetailsScoreGreaterThanZero = (dataGameDetailsScore) > (0);
                        if((dirtyFlags & 0x4003L) != 0) {
                            if(dataGameDetailsReleaseTypeOne) {
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x1000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x800000000L;
                            }
                        }
                        if((dirtyFlags & 0x4003L) != 0) {
                            if(dataGameDetailsScoreGreaterThanZero) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }

                    // read data.gameDetails.releaseType == 1 ? View.VISIBLE : View.GONE
                    reservationsVisibility = ((dataGameDetailsReleaseTypeOne) ? (View.VISIBLE) : (View.GONE));
                    // read data.gameDetails.releaseType == 1 ? View.GONE : View.VISIBLE
                    scoreVisibility = ((dataGameDetailsReleaseTypeOne) ? (View.GONE) : (View.VISIBLE));
                }

                // This runs whenever 0x640b is dirty. It reads releaseType a second time into
                // buttonReleaseType, because the read above happens only under the narrower 0x4003
                // mask.
                if (dataGameDetails != null) {
                    // read data.gameDetails.isSubscribe
                    dataGameDetailsIsSubscribe = dataGameDetails.getIsSubscribe();
                    // read data.gameDetails.releaseType
                    buttonReleaseType = dataGameDetails.getReleaseType();
                    // read data.gameDetails.size
                    dataGameDetailsSize = dataGameDetails.getSize();
                }

            // A null gameDetails leaves buttonReleaseType at 0, so isRelease is false.
            isRelease = (buttonReleaseType) == (1);
            if((dirtyFlags & 0x4400L) != 0) {
                // safeUnbox turns a null isImmersionOn into false, so a missing flag selects the
                // non-immersive color resources.
                tabLayoutUnderlineColor = ((isImmersionOnSafeUnbox) ? (getColorFromResource(tabLayout, R.color.whith_14FFFFFF)) : (getColorFromResource(tabLayout, R.color.detail_line)));
                tabLayoutUnselectColor = ((isImmersionOnSafeUnbox) ? (getColorFromResource(tabLayout, R.color.tl_text_unselectColor)) : (getColorFromResource(tabLayout, R.color.immersive_detail_tag)));
                tvTitleTextColor = getColorFromResource(tvTitle, ((isImmersionOnSafeUnbox) ? (R.color.tl_text_unselectColor) : (R.color.immersive_detail_tag)));
                if(isImmersionOnSafeUnbox) {
                        appNameTVTextColor = getColorFromResource(appNameTV, R.color.white);
                }
                else {
                        appNameTVTextColor = getColorFromResource(appNameTV, R.color.black_31373B);
                }
                tabLayoutTipColor = getColorFromResource(tabLayout, ((isImmersionOnSafeUnbox) ? (R.color.tab_num_normal_immersion) : (R.color.tab_num_normal)));
            }
        }

        if((dirtyFlags & 0x5000L) != 0) {

                // read !safeUnbox(isBox)
                boolean notIsBox = !androidx.databinding.ViewDataBinding.safeUnbox(isBox);

            if((dirtyFlags & 0x5000L) != 0) {
                if(notIsBox) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                llCommentVisibility = ((notIsBox) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            // In immersive mode the caller's focusColor is used as is. Otherwise a fixed blue
            // resource is used, and focusColor affects only the buttons and setScoreColor.
            if (isImmersionOnSafeUnbox) {
                    tabLayoutSelectColor = focusColor;
            } else {
                    tabLayoutSelectColor = getColorFromResource(tabLayout, R.color.blue_0C92F3);
            }
            scoreTextColor = ((isImmersionOnSafeUnbox) ? (focusColor) : (getColorFromResource(mboundView7, R.color.blue_0C92F3)));
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            // a score of zero or less is shown as 5
            scoreText = ((dataGameDetailsScoreGreaterThanZero) ? (java.lang.String.valueOf(dataGameDetailsScore)) : (java.lang.String.valueOf(5)));
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameTV, dataGameDetailsAppName);
            // The same icon address feeds two loaders, one for the large header icon and one for
            // the small title icon.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.ivIcon, dataGameDetailsAppIcon);
            com.mivarex.market.ImageViewAdapterKt.loadSmallNormalAppIcon(this.ivTitleIcon, dataGameDetailsAppIcon);
            // The score row and the title share scoreVisibility, and onlineTimeDesc and
            // reservations share reservationsVisibility, so exactly one of the two pairs is
            // visible.
            this.llScore.setVisibility(scoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, scoreText);
            this.onlineTimeDesc.setVisibility(reservationsVisibility);
            this.reservations.setVisibility(reservationsVisibility);
            this.tvTitle.setVisibility(scoreVisibility);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            this.appNameTV.setTextColor(appNameTVTextColor);
            this.tabLayout.setTl_tip_color(tabLayoutTipColor);
            this.tabLayout.setTl_textUnselectColor(tabLayoutUnselectColor);
            this.tabLayout.setTl_underline_color(tabLayoutUnderlineColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
        if ((dirtyFlags & 0x640bL) != 0) {

            // Both buttons receive the same status, immersion, color, release and subscription
            // inputs. They differ only in the mode argument (4 versus 2) and in the size text,
            // which only installBtn gets.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.button, appStatus, 4, (java.lang.String) null, false, isImmersionOnSafeUnbox, focusColor, isRelease, dataGameDetailsIsSubscribe);
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.installBtn, appStatus, 2, dataGameDetailsSize, false, isImmersionOnSafeUnbox, focusColor, isRelease, dataGameDetailsIsSubscribe);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            this.llComment.setVisibility(llCommentVisibility);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            // The adapter receives focusColor and the immersion flag together, so it can choose
            // the score background for either mode.
            com.mivarex.market.core.ViewBindAdapter.setScoreColor(this.mboundView6, focusColor, isImmersionOnSafeUnbox);
            this.mboundView7.setTextColor(scoreTextColor);
            this.tabLayout.setTl_indicator_color(tabLayoutSelectColor);
            this.tabLayout.setTl_textSelectColor(tabLayoutSelectColor);
        }
        if ((dirtyFlags & 0x4403L) != 0) {

            com.mivarex.market.core.ViewBindAdapter.bindTag(this.onlineTimeDesc, dataGameDetailsOnlineTimeDesc, isImmersionOnSafeUnbox);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

            // The title's text comes only from appTitle, while its visibility and color are set by
            // the score and immersion groups above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, appTitle);
        }
        // Runs every pass, whatever the flags are, so the included right_title layout applies its
        // own pending changes together with this one.
        executeBindingsOn(rightLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: data.gameDetails
        0x4L: rightLayout
        0x8L: focusColor
        0x100L: appTitle
        0x400L: isImmersionOn
        0x1000L: isBox
        0x2000L: data.appStatus
        0x4000L: full rebind
        higher bits: branch markers set while binding
    flag mapping end*/
}
