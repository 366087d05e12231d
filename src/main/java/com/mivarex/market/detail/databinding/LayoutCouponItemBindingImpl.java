/*
 * Pushes a Coupon, a click handler, a validity string and a collapse flag into the coupon item
 * views, recomputing only the views tied to whichever variable changed. Each setter records its
 * own bit in mDirtyFlags and requests a rebind. The Coupon is also registered as watched field 0,
 * so a whole-object change notification from it sets bit 0x1 through onFieldChange.
 * executeBindings clears the flags and reads every coupon getter in one pass. It derives
 * visibilities and a text color from rxType and useType and hands most formatting to
 * ViewBindAdapter helpers. The click handler is wrapped in one reusable OnClickListenerImpl
 * attached to the getCoupon view.
 */
package com.mivarex.market.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class LayoutCouponItemBindingImpl extends LayoutCouponItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id at indices 15 to 26. Indices 0 to 14 are found through
        // binding tags, so mapBindings needs 27 slots in all.
        sViewsWithIds.put(R.id.coupon_title, 15);
        sViewsWithIds.put(R.id.coupon_layout_1, 16);
        sViewsWithIds.put(R.id.coupon_layout_2, 17);
        sViewsWithIds.put(R.id.tv_coupon_line, 18);
        sViewsWithIds.put(R.id.iv_robbed_all, 19);
        sViewsWithIds.put(R.id.rl_coupon_snap_up, 20);
        sViewsWithIds.put(R.id.rl_coupon_countdown, 21);
        sViewsWithIds.put(R.id.tv_coupon_star_2, 22);
        sViewsWithIds.put(R.id.tv_time_hour, 23);
        sViewsWithIds.put(R.id.tv_time_minute, 24);
        sViewsWithIds.put(R.id.tv_time_second, 25);
        sViewsWithIds.put(R.id.lin_operate, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mClickEventOnClickAndroidViewViewOnClickListener;

    public LayoutCouponItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutCouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Requests one local field, slot 0, for observing the Coupon. Array entries follow the
        // superclass parameter order: for example, index 11 becomes getCoupon and index 4 becomes
        // tvCouponValue.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            );
        // Clears tags only on views located by tag; the views located by id are left as they are.
        this.couponLayout.setTag(null);
        this.getCoupon.setTag(null);
        this.imageArrow.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.pbarCoutpon.setTag(null);
        this.tvCouponRobbed.setTag(null);
        this.tvCouponStar.setTag(null);
        this.tvCouponValue.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings (0x11, 0x12, 0x14, 0x18)
                // includes, so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. A value of the wrong type for a known id fails in the cast.
        if (BR.clickEvent == variableId) {
            setClickEvent((com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent) variable);
        }
        else if (BR.coupon == variableId) {
            setCoupon((com.mivarex.market.core.data.Coupon) variable);
        }
        else if (BR.termValidity == variableId) {
            setTermValidity((java.lang.String) variable);
        }
        else if (BR.isCollapse == variableId) {
            setIsCollapse((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent ClickEvent) {
        // Bit 0x2 limits the next pass to the listener branches. The handler itself is not
        // observed, so only another call changes it.
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    public void setCoupon(@Nullable com.mivarex.market.core.data.Coupon Coupon) {
        // Moves watch slot 0 from the previous Coupon to this one, or drops it for null, before
        // the field is replaced.
        updateRegistration(0, Coupon);
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }
    public void setTermValidity(@Nullable java.lang.String TermValidity) {
        this.mTermValidity = TermValidity;
        synchronized(this) {
            // Bit 0x4 drives only the mboundView8 text, so a new validity string leaves the
            // coupon-dependent views untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.termValidity);
        super.requestRebind();
    }
    public void setIsCollapse(@Nullable java.lang.Boolean IsCollapse) {
        this.mIsCollapse = IsCollapse;
        synchronized(this) {
            // Bit 0x8 reaches only the arrow image and the expand text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCollapse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the Coupon registered in setCoupon; it is the only slot because the
            // constructor asked for one local field.
            case 0 :
                return onChangeCoupon((com.mivarex.market.core.data.Coupon) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupon(com.mivarex.market.core.data.Coupon Coupon, int fieldId) {
        // Only a whole-object change marks the coupon dirty. A notification for a single property
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int couponRxType = 0;
        int rxTypeTextColor = 0;
        java.lang.String couponTitle = null;
        int couponCount = 0;
        long couponReceiveExpiredStart = 0;
        int rxTypeEq9View0View8 = 0;
        int couponUseType = 0;
        boolean couponLevelUp = false;
        java.lang.String couponFilterLevel = null;
        // Variables are copied into locals once, so the whole pass works from one set of values.
        com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent clickEvent = mClickEvent;
        com.mivarex.market.core.data.Coupon coupon = mCoupon;
        android.view.View.OnClickListener clickEventOnClickAndroidViewViewOnClickListener = null;
        boolean isReceive = false;
        int couponUseTypeEq1View8View0 = 0;
        int couponUseTypeEq1View0View8 = 0;
        int couponTotalCount = 0;
        java.lang.String termValidity = mTermValidity;
        int couponNullViewGONE = 0;
        boolean isCollapse = false;

        // 0x12 is the click-handler bit plus the refresh bit. With a null handler the listener
        // local stays null, and the click is removed below.
        if ((dirtyFlags & 0x12L) != 0) {

                if (clickEvent != null) {
                    // reuse the cached listener, pointed at the current click handler
                    if (mClickEventOnClickAndroidViewViewOnClickListener == null) {
                        mClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickEventOnClickAndroidViewViewOnClickListener = mClickEventOnClickAndroidViewViewOnClickListener.setValue(clickEvent);
                }
        }
        // 0x11 is the coupon bit plus the refresh bit. With a null Coupon every primitive keeps
        // its zero default and the strings stay null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (coupon != null) {
                    // read coupon.levelUp
                    couponLevelUp = coupon.getLevelUp();
                    // read coupon.couponCount
                    couponCount = coupon.getCouponCount();
                    // read coupon.receiveExpiredStart
                    couponReceiveExpiredStart = coupon.getReceiveExpiredStart();
                    // read coupon.rxType
                    couponRxType = coupon.getRxType();
                    // read coupon.useType
                    couponUseType = coupon.getUseType();
                    // read coupon.couponTotalCount
                    couponTotalCount = coupon.getCouponTotalCount();
                    // read coupon.filterLevel
                    couponFilterLevel = coupon.getFilterLevel();
                    // read coupon.couponCount
                    couponCount = coupon.getCouponCount();
                    // read coupon.couponTitle
                    couponTitle = coupon.getCouponTitle();
                    // read coupon.isReceive
                    isReceive = coupon.getIsReceive();
                }
        }
        // Worked case: rxType 9 makes view 2 VISIBLE and colors view 6 with ep_expand_color. Any
        // other value, including 0 from a null coupon, gives GONE and whith_B3FFFFFF.
        if ((dirtyFlags & 0x11L) != 0) {


            // read rxType == 9
            rxTypeEq9View0View8 = ((couponRxType) == (9)) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read couponUseType == 1
            couponUseTypeEq1View8View0 = ((couponUseType) == (1)) ? android.view.View.GONE : android.view.View.VISIBLE;
            // Complement of the line above: useType 1 shows view 5 and hides view 3, and every
            // other value does the opposite.
            couponUseTypeEq1View0View8 = ((couponUseType) == (1)) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read coupon == null
            couponNullViewGONE = (coupon == null) ? android.view.View.GONE : android.view.View.VISIBLE;
            // read rxType == 9 ? @color/ep_expand_color : @color/whith_B3FFFFFF
            rxTypeTextColor = ((couponRxType) == (9)) ? getColorFromResource(this.mboundView6, R.color.ep_expand_color) : getColorFromResource(this.mboundView6, R.color.whith_B3FFFFFF);
        }
        // Recomputed only when the collapse bit or the refresh bit is set; otherwise the local
        // keeps false and is not used.
        if ((dirtyFlags & 0x18L) != 0) {
            // read isCollapse, null counts as false
            isCollapse = androidx.databinding.ViewDataBinding.safeUnbox(mIsCollapse);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Passing null here, as happens for a null handler, removes any listener attached on
            // an earlier pass.
            this.getCoupon.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.mivarex.market.core.ViewBindAdapter.upgradeReceiveText(this.getCoupon, isReceive, couponCount, couponLevelUp, couponFilterLevel);
            // A null Coupon hides the block at index 1. The helpers below still run, with zero
            // defaults and a null coupon.
            this.mboundView1.setVisibility(couponNullViewGONE);
            com.mivarex.market.core.ViewBindAdapter.setDetailCouponBg(this.mboundView1, couponRxType);
            this.mboundView2.setVisibility(rxTypeEq9View0View8);
            this.mboundView3.setVisibility(couponUseTypeEq1View8View0);
            this.mboundView5.setVisibility(couponUseTypeEq1View0View8);
            this.mboundView6.setTextColor(rxTypeTextColor);
            com.mivarex.market.core.ViewBindAdapter.updateCouponRule(this.mboundView6, coupon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, couponTitle);
            // Progress and robbed count both take couponCount against couponTotalCount, for
            // example 30 of 100; ViewBindAdapter decides how each is shown.
            com.mivarex.market.core.ViewBindAdapter.getCouponProgress(this.pbarCoutpon, couponCount, couponTotalCount);
            com.mivarex.market.core.ViewBindAdapter.getCouponCount(this.tvCouponRobbed, couponCount, couponTotalCount);
            com.mivarex.market.core.ViewBindAdapter.getStartFightTime(this.tvCouponStar, couponReceiveExpiredStart);
            com.mivarex.market.core.ViewBindAdapter.updateDiscountText(this.tvCouponValue, coupon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Arrow image and expand text follow the same boolean, so they always change together.
            com.mivarex.market.core.ViewBindAdapter.setMoreImage(this.imageArrow, isCollapse);
            com.mivarex.market.core.ViewBindAdapter.setExpandText(this.tvWord, isCollapse);
        }
        // 0x14 is the validity bit plus the refresh bit; a null string leaves view 8 empty.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, termValidity);
        }
    }
    // Listener Stub Implementations
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent value;
        /**
         * Returns null for a null handler so the caller attaches no listener; otherwise it returns
         * this same instance with its target replaced.
         */
        public OnClickListenerImpl setValue(com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the handler stored by the latest setValue call.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): clickEvent
        flag 2 (0x4L): termValidity
        flag 3 (0x8L): isCollapse
        flag 4 (0x10L): null
    flag mapping end*/
}
