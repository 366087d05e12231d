/*
 * Implements the fragment_detail_with_h5 binding by recording which inputs changed in a bit mask
 * and re-applying only the affected view properties. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the mask under a lock,
 * reads the variables and updates the app name, back icon, tab colours, install button, comment
 * icon visibility and root background according to the bits set. The included right_title binding
 * is invalidated, given the lifecycle owner and executed together with this one. Bit 0x2000 means
 * a full refresh and is part of every mask executeBindings tests.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.CoreConstant;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.GameDetailData;
import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.ClickAdapter;
import com.mivarex.market.detail.R;

public class FragmentDetailWithH5BindingImpl extends FragmentDetailWithH5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; the right_title include sits inside slot 1 (the h5Title layout)
        // and its binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"right_title"},
            new int[] {9},
            new int[] {R.layout.right_title});
        // These three views are found by id rather than by tag and land in slots 8, 10 and 11;
        // executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.privacy_container, 8);
        sViewsWithIds.put(R.id.ll_detail, 10);
        sViewsWithIds.put(R.id.view_pager_detail, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The slot 5 frame layout is kept only so its tag can be cleared; no expression in
     * executeBindings updates it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public FragmentDetailWithH5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-element array by slot, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDetailWithH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 for data, 1 for its game details, 2 for
        // the included rightLayout, matching onFieldChange. Each cast pairs a slot with a view,
        // e.g. slot 6 is the install button and slot 4 the tab layout.
        super(bindingComponent, root, 3
            , (com.mivarex.market.core.view.MarqueeText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (com.mivarex.market.detail.databinding.RightTitleBinding) bindings[9]
            , (com.mivarex.market.core.view.tablayout.SlidingTabLayout) bindings[4]
            , (com.mivarex.market.core.view.ZoomViewPager) bindings[11]
            );
        // Tags on the bound views are cleared once their slots have been filled.
        this.appNameTV.setTag(null);
        this.btnUp.setTag(null);
        this.h5Title.setTag(null);
        this.installBtn.setTag(null);
        this.llComment.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Links the included right_title binding to this one as a contained binding.
        setContainedBinding(this.rightLayout);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, even before any
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x2000 alone matches every mask
                // in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs that binding at its end.
        if (rightLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; an id not handled here returns false, so the caller learns the
        // variable is not part of this layout. focusColor needs a non-null Integer, since the cast
        // result is unboxed to int.
        boolean variableSet = true;
        if (BR.focusColor == variableId) {
            setFocusColor((Integer) variable);
        }
        else if (BR.fromOutDeepLink == variableId) {
            setFromOutDeepLink((Boolean) variable);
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
            setOnClick((ClickAdapter) variable);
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
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // 0x8 is tested by the 0x320b and 0x2208 masks, so a new colour redraws the install
            // button and the selected tab colours.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.focusColor);
        super.requestRebind();
    }
    @Override
    public void setFromOutDeepLink(@Nullable Boolean FromOutDeepLink) {
        // Only stores the value, with no dirty bit, notification or rebind, and executeBindings
        // never reads it; setConstant, setOnClick, setClickParams and setLastInterfaceName behave
        // the same way.
        this.mFromOutDeepLink = FromOutDeepLink;
    }
    @Override
    public void setConstant(@Nullable CoreConstant Constant) {
        this.mConstant = Constant;
    }
    @Override
    public void setGameDetailBgImage(@Nullable String GameDetailBgImage) {
        this.mGameDetailBgImage = GameDetailBgImage;
        synchronized(this) {
            // 0x40 is tested only by the 0x2040 mask, so this triggers just the root background
            // update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.gameDetailBgImage);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable GameDetailData Data) {
        // Moves the observation on local field 0 to the new data object, so change events from it
        // arrive in onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is tested by 0x320b and 0x2003: the install button and the app name, both read
            // through data.getGameDetails().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickAdapter OnClick) {
        this.mOnClick = OnClick;
    }
    @Override
    public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
    }
    @Override
    public void setIsImmersionOn(@Nullable Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // 0x200 is tested by 0x320b, 0x2200 and 0x2208, so switching immersion redraws the
            // button, back icon, text colours and tab colours.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.isImmersionOn);
        super.requestRebind();
    }
    @Override
    public void setLastInterfaceName(@Nullable String LastInterfaceName) {
        this.mLastInterfaceName = LastInterfaceName;
    }
    @Override
    public void setIsBox(@Nullable Boolean IsBox) {
        this.mIsBox = IsBox;
        synchronized(this) {
            // 0x800 matches only the 0x2800 mask, which toggles the comment icon.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.isBox);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded because the included binding holds its own lifecycle owner.
        this.rightLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration; the boolean says
        // whether the change marked anything dirty. An unknown id falls through to false.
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
        // BR._all means the whole object changed. appStatus gets its own bit 0x1000, which only
        // the 0x320b mask tests, so a status change refreshes the install button alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.appStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGameDetails(com.mivarex.market.core.data.GameDetails DataGameDetails, int fieldId) {
        // Only a whole-object change of the game details is handled; other property ids return
        // false and mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightLayout(com.mivarex.market.detail.databinding.RightTitleBinding RightLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 appears in none of the masks in executeBindings; the included
                    // layout's own work is run by executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setter running during this pass sets bits
        // for the next pass instead of having them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every branch below uses the same snapshot.
        int focusColor = mFocusColor;
        java.lang.String gameDetailBgImage = mGameDetailBgImage;
        com.mivarex.market.core.data.GameDetailData data = mData;
        com.mivarex.market.core.data.GameDetails dataGameDetails = null;
        com.mivarex.bsamagent.butler.data.APPStatus dataAppStatus = null;
        boolean isImmersionOn = false;
        java.lang.Boolean isImmersionOn1 = mIsImmersionOn;
        boolean isBox = false;
        java.lang.Boolean isBox1 = mIsBox;
        boolean dataGameDetailsIsSubscribe = false;
        android.graphics.drawable.Drawable appCompatResourcesGetDrawableBtnUpContextAppIcBack = null;
        int getColorFromResourceTabLayoutTl_textUnselectColorGetColorFromResourceTabLayoutImmersiveDetailTag = 0;
        int getColorFromResourceTabLayoutWhith_14FFFFFFGetColorFromResourceTabLayoutBlack_1A000000 = 0;
        int getColorFromResourceAppNameTVWhiteGetColorFromResourceAppNameTVBlack_31373B = 0;
        int tlTipColortabNumNormalImmersiontabNumNormal = 0;
        int llCommentVisible = 0;
        int dataGameDetailsReleaseType = 0;
        boolean dataGameDetailsReleaseTypeEq1 = false;
        java.lang.String dataGameDetailsAppName = null;
        java.lang.String dataGameDetailsSize = null;
        int tlSelectColor = 0;

        // 0x320b covers data, game details, app status, focus colour, immersion and full refresh.
        // If data is null, every derived value keeps its default: no status, null size, not
        // subscribed and release type 0, so the comparison with 1 gives false.
        if ((dirtyFlags & 0x320bL) != 0) {

                    if (data != null) {
                        // read data.getAppStatus()
                        dataAppStatus = data.getAppStatus();
                        // read data.getGameDetails()
                        dataGameDetails = data.getGameDetails();
                    }
            // Observes the current game details on local field 1, or drops that observation when
            // they are null.
            updateRegistration(1, dataGameDetails);

            // read androidx.databinding.ViewDataBinding.safeUnbox(IsImmersionOn)
            isImmersionOn = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn1);

                    if (dataGameDetails != null) {
                        // read data.getGameDetails().getSize()
                        dataGameDetailsSize = dataGameDetails.getSize();
                        // read data.getGameDetails().getIsSubscribe()
                        dataGameDetailsIsSubscribe = dataGameDetails.getIsSubscribe();
                        // read data.getGameDetails().getReleaseType()
                        dataGameDetailsReleaseType = dataGameDetails.getReleaseType();
                    }


                    // read data.getGameDetails().getReleaseType() == 1
                    dataGameDetailsReleaseTypeEq1 = (dataGameDetailsReleaseType) == (1);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsBox)
            isBox = androidx.databinding.ViewDataBinding.safeUnbox(isBox1);
        }
        // 0x2003 lies inside 0x320b, so dataGameDetails has already been read above whenever this
        // block runs.
        if ((dirtyFlags & 0x2003L) != 0) {

                    if (dataGameDetails != null) {
                        // read data.getGameDetails().getAppName()
                        dataGameDetailsAppName = dataGameDetails.getAppName();
                    }
        }
        // isImmersionOn is already set here because 0x2200 lies inside 0x320b. True picks the
        // white back icon and the immersive tab colours; false picks the dark icon and the normal
        // colours.
        if ((dirtyFlags & 0x2200L) != 0) {


            if (isImmersionOn) {
                    // read com.mivarex.market.detail.R.drawable.iv_back_white
                    appCompatResourcesGetDrawableBtnUpContextAppIcBack = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUp.getContext(), R.drawable.iv_back_white);
                    // read com.mivarex.market.detail.R.color.tl_text_unselectColor
                    getColorFromResourceTabLayoutTl_textUnselectColorGetColorFromResourceTabLayoutImmersiveDetailTag = getColorFromResource(tabLayout, R.color.tl_text_unselectColor);
                    // read com.mivarex.market.detail.R.color.whith_14FFFFFF
                    getColorFromResourceTabLayoutWhith_14FFFFFFGetColorFromResourceTabLayoutBlack_1A000000 = getColorFromResource(tabLayout, R.color.whith_14FFFFFF);
                    // read com.mivarex.market.detail.R.color.white
                    getColorFromResourceAppNameTVWhiteGetColorFromResourceAppNameTVBlack_31373B = getColorFromResource(appNameTV, R.color.white);
                    // read com.mivarex.market.detail.R.color.tab_num_normal_immersion
                    tlTipColortabNumNormalImmersiontabNumNormal = getColorFromResource(tabLayout, R.color.tab_num_normal_immersion);
            }
            else {
                    // read com.mivarex.market.detail.R.drawable.app_ic_back
                    appCompatResourcesGetDrawableBtnUpContextAppIcBack = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUp.getContext(), R.drawable.app_ic_back);
                    // read com.mivarex.market.detail.R.color.immersive_detail_tag
                    getColorFromResourceTabLayoutTl_textUnselectColorGetColorFromResourceTabLayoutImmersiveDetailTag = getColorFromResource(tabLayout, R.color.immersive_detail_tag);
                    // read com.mivarex.market.detail.R.color.black_1A000000
                    getColorFromResourceTabLayoutWhith_14FFFFFFGetColorFromResourceTabLayoutBlack_1A000000 = getColorFromResource(tabLayout, R.color.black_1A000000);
                    // read com.mivarex.market.detail.R.color.black_31373B
                    getColorFromResourceAppNameTVWhiteGetColorFromResourceAppNameTVBlack_31373B = getColorFromResource(appNameTV, R.color.black_31373B);
                    // read com.mivarex.market.detail.R.color.tab_num_normal
                    tlTipColortabNumNormalImmersiontabNumNormal = getColorFromResource(tabLayout, R.color.tab_num_normal);
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {


            // Example: isBox left null unboxes to false, so the comment icon gets GONE and takes
            // no space.
            if (isBox) {
                    // read View.VISIBLE
                    llCommentVisible = android.view.View.VISIBLE;
            }
            else {
                    // read View.GONE
                    llCommentVisible = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x2208L) != 0) {


            // With immersion on, the selected tab text and indicator take focusColor; otherwise
            // they take a fixed resource colour, so focusColor reaches the tabs only in immersive
            // mode.
            if (isImmersionOn) {
                    tlSelectColor = focusColor;
            }
            else {
                    // read com.mivarex.market.detail.R.color.blue_0C92F3
                    tlSelectColor = getColorFromResource(tabLayout, R.color.blue_0C92F3);
            }
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            // A missing data object or missing game details passes a null name to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameTV, dataGameDetailsAppName);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            this.appNameTV.setTextColor(getColorFromResourceAppNameTVWhiteGetColorFromResourceAppNameTVBlack_31373B);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnUp, appCompatResourcesGetDrawableBtnUpContextAppIcBack);
            this.tabLayout.setTl_tip_color(tlTipColortabNumNormalImmersiontabNumNormal);
            this.tabLayout.setTl_textUnselectColor(getColorFromResourceTabLayoutTl_textUnselectColorGetColorFromResourceTabLayoutImmersiveDetailTag);
            this.tabLayout.setTl_underline_color(getColorFromResourceTabLayoutWhith_14FFFFFFGetColorFromResourceTabLayoutBlack_1A000000);
        }
        if ((dirtyFlags & 0x320bL) != 0) {

            // Runs whenever any input of the install button changes, including an appStatus event
            // alone (0x1000).
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.installBtn, dataAppStatus, 2, dataGameDetailsSize, false, isImmersionOn, focusColor, dataGameDetailsReleaseTypeEq1, dataGameDetailsIsSubscribe);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            this.llComment.setVisibility(llCommentVisible);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            // The image string is passed as is, including null when none has been set.
            com.mivarex.market.core.ViewBindAdapter.setGameDetailRootViewBg(this.mboundView0, gameDetailBgImage);
        }
        if ((dirtyFlags & 0x2208L) != 0) {

            this.tabLayout.setTl_indicator_color(tlSelectColor);
            this.tabLayout.setTl_textSelectColor(tlSelectColor);
        }
        // Runs the included right_title binding after this binding's own views have been updated.
        executeBindingsOn(rightLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
