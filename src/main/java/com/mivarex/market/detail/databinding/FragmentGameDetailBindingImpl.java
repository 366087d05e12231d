/*
 * Keeps the views of a game detail screen in step with twelve variables: three observable models
 * (gifts, coupon, game details), a promotion, two colors, an immersion flag, two click handlers,
 * two strings and a box flag. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. The three models also report their own changes through onFieldChange, which
 * sets bits in the same way. executeBindings takes and clears the bits under the lock, works out
 * texts, colors and visibilities only for the groups whose bits are set, and writes them to the
 * views, often through ViewBindAdapter helpers. Clicks reach the fragment's OnClickEvent through
 * OnClickListenerImpl, and clicks on the promotion container go to ClickAdapter.bannerJump.
 */
package com.mivarex.market.detail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mivarex.market.ImageViewAdapterKt;
import com.mivarex.market.core.ViewBindAdapter;
import com.mivarex.market.core.data.Coupon;
import com.mivarex.market.core.data.DetailPromotion;
import com.mivarex.market.core.data.Feeds;
import com.mivarex.market.core.data.GameDetails;
import com.mivarex.market.core.data.Gifts;
import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.ClickAdapter;
import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.GameDetailFragment;

import java.util.List;

/**
 * Implements the callback Listener interface so that mCallback4, built with id 1, sends its clicks
 * to _internalCallbackOnClick on this object.
 */
public class FragmentGameDetailBindingImpl extends FragmentGameDetailBinding implements com.mivarex.market.detail.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 65 to 85 of the bindings array, so the constructor can cast
     * each slot to its view type.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings looks these views up by id and stores each one at the slot given here; the
        // slots below 65 hold the other views of the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 65);
        sViewsWithIds.put(R.id.welfare_layout, 66);
        sViewsWithIds.put(R.id.more_layout, 67);
        sViewsWithIds.put(R.id.iv_more, 68);
        sViewsWithIds.put(R.id.llayout_content, 69);
        sViewsWithIds.put(R.id.iv_gift_robbed_all, 70);
        sViewsWithIds.put(R.id.rl_gift_snap_up, 71);
        sViewsWithIds.put(R.id.coupon_layout_1, 72);
        sViewsWithIds.put(R.id.coupon_layout_2, 73);
        sViewsWithIds.put(R.id.tv_coupon_line, 74);
        sViewsWithIds.put(R.id.iv_robbed_all, 75);
        sViewsWithIds.put(R.id.rl_coupon_snap_up, 76);
        sViewsWithIds.put(R.id.rl_coupon_countdown, 77);
        sViewsWithIds.put(R.id.tv_coupon_star_2, 78);
        sViewsWithIds.put(R.id.tv_time_hour, 79);
        sViewsWithIds.put(R.id.tv_time_minute, 80);
        sViewsWithIds.put(R.id.tv_time_second, 81);
        sViewsWithIds.put(R.id.fl_content, 82);
        sViewsWithIds.put(R.id.relative_permission, 83);
        sViewsWithIds.put(R.id.iv_arrow, 84);
        sViewsWithIds.put(R.id.relative_privacy, 85);
    }
    // views
    private final RelativeLayout mboundView10;
    /**
     * Views that have no field in the base class are held here. Each name carries its slot in the
     * bindings array, so mboundView11 is bindings[11] and mboundView7 is bindings[7].
     */
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final LinearLayout mboundView16;
    private final LinearLayout mboundView2;
    private final TextView mboundView20;
    private final ImageView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView24;
    private final ImageView mboundView26;
    private final TextView mboundView3;
    private final RelativeLayout mboundView30;
    private final ImageView mboundView31;
    private final TextView mboundView32;
    private final TextView mboundView34;
    private final TextView mboundView35;
    private final TextView mboundView36;
    private final TextView mboundView37;
    private final TextView mboundView38;
    private final TextView mboundView4;
    private final View mboundView46;
    private final TextView mboundView47;
    private final TextView mboundView5;
    private final View mboundView51;
    private final View mboundView54;
    private final View mboundView58;
    private final View mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Created on the first pass with a non-null clickEvent and reused after that; later passes
     * only change its target through setValue.
     */
    private OnClickListenerImpl mClickEventOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word. It is cleared by invalidateAll and executeBindings and tested by
     * hasPendingBindings, but no update block in executeBindings reads it.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Inflated roots come through here. mapBindings walks the view tree into an array of 86 slots,
     * and the private constructor then casts the slots into fields.
     */
    public FragmentGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observable slots. They serve as local field ids 0 for
     * gifts, 1 for coupon and 2 for data in updateRegistration and onFieldChange. The cast array
     * entries become the named view fields of the base class, in the order its constructor
     * declares them.
     */
    private FragmentGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[82]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[25]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[67]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.ProgressBar) bindings[28]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[71]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[6]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[45]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[74]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[66]
            );
        // Each bound view's tag is cleared once the view is held in a field, because the lookup by
        // tag has already happened in mapBindings.
        this.exchangeCodeLayout.setTag(null);
        this.gamelistLine.setTag(null);
        this.getCoupon.setTag(null);
        this.giftContentMethod.setTag(null);
        this.giftLayout.setTag(null);
        this.giftText.setTag(null);
        this.giftUsageMethod.setTag(null);
        this.llGameSize.setTag(null);
        this.llVersion.setTag(null);
        // Views that only this class binds are taken from their slots and have their tags cleared
        // in the same way.
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView46 = (android.view.View) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (android.view.View) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView54 = (android.view.View) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView58 = (android.view.View) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.nsvRoot.setTag(null);
        this.pbarCoutpon.setTag(null);
        this.pbarGift.setTag(null);
        this.permissionLine.setTag(null);
        this.privacyLine.setTag(null);
        this.promotionPic.setTag(null);
        this.receiveGift.setTag(null);
        this.tvAppDescTV.setTag(null);
        this.tvAppGameSize.setTag(null);
        this.tvAppGameSizeTv.setTag(null);
        this.tvAppProvider.setTag(null);
        this.tvAppProviderTV.setTag(null);
        this.tvAppUpdateAt.setTag(null);
        this.tvAppUpdateAtTV.setTag(null);
        this.tvAppUpdateTV.setTag(null);
        this.tvAppVersion.setTag(null);
        this.tvAppVersionTv.setTag(null);
        this.tvCampaign.setTag(null);
        this.tvCouponRobbed.setTag(null);
        this.tvCouponStar.setTag(null);
        this.tvCouponValue.setTag(null);
        this.tvGiftRobbed.setTag(null);
        this.tvMore.setTag(null);
        this.tvName.setTag(null);
        this.tvPermission.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvUpdate.setTag(null);
        // Ties the root view to this binding so that the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 1);
        // mCallback4 is created before this call because the full pass it schedules attaches that
        // callback to mboundView10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces both words instead of OR-ing into them. 0x2000 alone reaches every update block
        // in executeBindings, because each mask there includes it, so any bits dropped here are
        // covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it here, so views keep their current values
        // until the pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any bit of either word is set, whether it came from a setter,
        // a field change or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a BR variable id to its typed setter and returns false for ids this layout does
        // not declare. A value of the wrong type throws ClassCastException, and a null passed for
        // either int color throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (BR.focusColor == variableId) {
            setFocusColor((int) variable);
        }
        else if (BR.preBgColor == variableId) {
            setPreBgColor((int) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent) variable);
        }
        else if (BR.detailPromotion == variableId) {
            setDetailPromotion((com.mivarex.market.core.data.DetailPromotion) variable);
        }
        else if (BR.gifts == variableId) {
            setGifts((com.mivarex.market.core.data.Gifts) variable);
        }
        else if (BR.isImmersionOn == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (BR.coupon == variableId) {
            setCoupon((com.mivarex.market.core.data.Coupon) variable);
        }
        else if (BR.isBox == variableId) {
            setIsBox((java.lang.Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.mivarex.market.detail.ClickAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((com.mivarex.market.core.data.GameDetails) variable);
        }
        else if (BR.promotionEndTime == variableId) {
            setPromotionEndTime((java.lang.String) variable);
        }
        else if (BR.termValidity == variableId) {
            setTermValidity((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFocusColor(int FocusColor) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // observers of the binding's own property, then request a rebind. focusColor feeds the
        // expand colors, tvMore and mboundView5 only while immersion is on, and it also goes to
        // mboundView3's background helper.
        this.mFocusColor = FocusColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.focusColor);
        super.requestRebind();
    }
    @Override
    public void setPreBgColor(int PreBgColor) {
        // preBgColor is passed to the welfare backgrounds of giftLayout, mboundView16 and
        // mboundView10 and to mboundView2's background. Bit 0x10 also makes the pass read the gift
        // type and the immersion flag, because those helpers need both.
        this.mPreBgColor = PreBgColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preBgColor);
        super.requestRebind();
    }
    @Override
    public void setClickEvent(@Nullable com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent ClickEvent) {
        // Bit 0x20 rebuilds the listener shared by getCoupon, receiveGift and tvMore. A null event
        // leaves those three views with a null listener.
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    @Override
    public void setDetailPromotion(@Nullable com.mivarex.market.core.data.DetailPromotion DetailPromotion) {
        // Bit 0x40 refreshes the promotion views. A null promotion hides mboundView10 and passes
        // null titles and a null picture URL to the views.
        this.mDetailPromotion = DetailPromotion;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detailPromotion);
        super.requestRebind();
    }
    @Override
    public void setGifts(@Nullable com.mivarex.market.core.data.Gifts Gifts) {
        // updateRegistration moves the change listener from the previous gifts object to this one,
        // so later notifications from it reach onFieldChange as slot 0. Passing null only removes
        // the old registration.
        updateRegistration(0, Gifts);
        this.mGifts = Gifts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gifts);
        super.requestRebind();
    }
    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        // A null value counts as false, because executeBindings unboxes it with safeUnbox. Bit
        // 0x80 recomputes every color and visibility that depends on immersion.
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isImmersionOn);
        super.requestRebind();
    }
    @Override
    public void setCoupon(@Nullable com.mivarex.market.core.data.Coupon Coupon) {
        // Registers the coupon in slot 1. Bit 0x2 refreshes the whole coupon card, including its
        // visibility, texts, progress and the receive button.
        updateRegistration(1, Coupon);
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }
    @Override
    public void setIsBox(@Nullable java.lang.Boolean IsBox) {
        this.mIsBox = IsBox;
    }
    @Override
    public void setClick(@Nullable com.mivarex.market.detail.ClickAdapter Click) {
        // Bit 0x200 matches no update mask in executeBindings. The value matters only because
        // _internalCallbackOnClick reads mClick at click time, so a new ClickAdapter takes effect
        // on the next tap.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.mivarex.market.core.data.GameDetails Data) {
        // Registers the game details in slot 2. Bit 0x4 refreshes the info rows, and because it is
        // part of mask 0x3005 it also refreshes the receive gift button.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setPromotionEndTime(@Nullable java.lang.String PromotionEndTime) {
        // Bit 0x400 only resets mboundView14's text.
        this.mPromotionEndTime = PromotionEndTime;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.promotionEndTime);
        super.requestRebind();
    }
    @Override
    public void setTermValidity(@Nullable java.lang.String TermValidity) {
        // Bit 0x800 only resets mboundView38's text.
        this.mTermValidity = TermValidity;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.termValidity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed model notifies, with localFieldId set to the slot given to
        // updateRegistration. Returning true asks for a rebind; returning false drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeGifts((com.mivarex.market.core.data.Gifts) object, fieldId);
            case 1 :
                return onChangeCoupon((com.mivarex.market.core.data.Coupon) object, fieldId);
            case 2 :
                return onChangeData((com.mivarex.market.core.data.GameDetails) object, fieldId);
        }
        // A slot number outside 0 to 2 has no registration in this class and is ignored.
        return false;
    }
    private boolean onChangeGifts(com.mivarex.market.core.data.Gifts Gifts, int fieldId) {
        // A whole-object notification (BR._all) sets 0x1 and rebinds every gift view. A cDKey
        // change sets only 0x1000, which reaches the exchange code views and the receive gift
        // button and nothing else. Notifications for other gift properties return false and update
        // no view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cDKey) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoupon(com.mivarex.market.core.data.Coupon Coupon, int fieldId) {
        // Only whole-object notifications count for the coupon. A change reported for a single
        // property, such as its count, leaves the card as it is until the object notifies BR._all
        // or setCoupon runs again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.GameDetails Data, int fieldId) {
        // As with the coupon, only BR._all from the game details sets 0x4; notifications for
        // single properties are dropped.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags. If a setter runs after the copy is taken, it sets
        // its bit again and requests another pass, so its change is picked up by that later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The fields are read once into locals so the whole pass works from one set of values,
        // even if a setter changes a field partway through.
        int focusColor = mFocusColor;
        int preBgColor = mPreBgColor;
        GameDetailFragment.OnClickEvent clickEvent = mClickEvent;
        DetailPromotion detailPromotion = mDetailPromotion;
        Gifts gifts = mGifts;
        Boolean isImmersionOn = mIsImmersionOn;
        Coupon coupon = mCoupon;
        ClickAdapter click = mClick;
        GameDetails data = mData;
        String promotionEndTime = mPromotionEndTime;
        String termValidity = mTermValidity;

        // Stays null when clickEvent is null, and that null is then set as the listener on
        // getCoupon, receiveGift and tvMore.
        OnClickListenerImpl clickEventOnClickListener = null;
        // Mask 0x2020 means clickEvent changed or a full pass is running.
        if ((dirtyFlags & 0x2020L) != 0) {
                if (clickEvent != null) {
                    if (mClickEventOnClickAndroidViewViewOnClickListener == null) {
                        mClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // read clickEvent::onClick
                    clickEventOnClickListener = mClickEventOnClickAndroidViewViewOnClickListener.setValue(clickEvent);
                }
        }

        // Promotion values start out null and 0, which is what the views receive when
        // detailPromotion is null.
        String promotionPicUrl = null;
        String promotionSubTitle = null;
        String promotionMainTitle = null;
        int promotionVisibility = 0;
        // Mask 0x2040 means detailPromotion changed or a full pass is running.
        if ((dirtyFlags & 0x2040L) != 0) {
                if (detailPromotion != null) {
                    // read detailPromotion.picUrl
                    promotionPicUrl = detailPromotion.getPicUrl();
                    // read detailPromotion.subTitle
                    promotionSubTitle = detailPromotion.getSubTitle();
                    // read detailPromotion.mainTitle
                    promotionMainTitle = detailPromotion.getMainTitle();
                }
                // read (detailPromotion) == (null)
                boolean detailPromotionIsNull = detailPromotion == null;
            if((dirtyFlags & 0x2040L) != 0) {
                if(detailPromotionIsNull) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
                // read (detailPromotion) == (null) ? View.GONE : View.VISIBLE
                promotionVisibility = detailPromotionIsNull ? View.GONE : View.VISIBLE;
        }

        // Gift values start out null, 0 or false, and the views receive these when gifts is null.
        String giftsTitle = null;
        int giftsCount = 0;
        int giftsVisibility = 0;
        String giftsFilterLevel = null;
        boolean giftsLevelUp = false;
        String giftsCDKey = null;
        int giftsLimit = 0;
        int giftsGiftType = 0;
        int giftTypeVisibility = 0;
        // Mask 0x3095 joins gifts, the CD key, data, preBgColor, isImmersionOn and a full pass.
        // Each of these bits leads to a block further down that needs the gift type.
        if ((dirtyFlags & 0x3095L) != 0) {
            // Title, count and the null-based visibility are only used by the views refreshed
            // under 0x2001.
            if ((dirtyFlags & 0x2001L) != 0) {
                if (gifts != null) {
                    // read gifts.title
                    giftsTitle = gifts.getTitle();
                    // read gifts.count
                    giftsCount = gifts.getCount();
                }
                    // read (gifts) == (null) ? View.GONE : View.VISIBLE
                    giftsVisibility = gifts == null ? View.GONE : View.VISIBLE;
            }
            // Mask 0x3005 covers gifts, its CD key, data and a full pass. These fields feed the
            // receive gift button, whose text also depends on the game data, so they are read
            // again when only data changed.
            if ((dirtyFlags & 0x3005L) != 0) {
                if (gifts != null) {
                    // read gifts.filterLevel
                    giftsFilterLevel = gifts.getFilterLevel();
                    // read gifts.levelUp
                    giftsLevelUp = gifts.getLevelUp();
                    // read gifts.CDKey
                    giftsCDKey = gifts.getCDKey();
                    // read gifts.limit
                    giftsLimit = gifts.getLimit();
                }
            }
            // Read every time this block runs, because the welfare backgrounds, mboundView21 and
            // the receive gift button all use it. A null gifts object leaves the type at 0.
            if (gifts != null) {
                    // read gifts.giftType
                    giftsGiftType = gifts.getGiftType();
            }
            // Only computed here when gifts changed. A pass that only changed isImmersionOn gets
            // this value from the 0x10000 step further down instead.
            if ((dirtyFlags & 0x2001L) != 0) {
                    // read gifts.giftType == 6 ? View.VISIBLE : View.GONE
                    giftTypeVisibility = giftsGiftType == 6 ? View.VISIBLE : View.GONE;
            }
        }

        // These colors keep 0 unless the pass has 0x80 or 0x2000, and they are only applied to
        // views under that same condition, so the zeros never reach a view.
        boolean isImmersionOnBoolean = false;
        int permissionLineBgColor = 0;
        int tvPermissionTextColor = 0;
        int mboundView58BgColor = 0;
        int tvAppVersionTvTextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView46BgColor = 0;
        int gamelistLineBgColor = 0;
        int mboundView36TextColor = 0;
        int giftTextTextColor = 0;
        int mboundView14TextColor = 0;
        int tvAppGameSizeTvTextColor = 0;
        int tvAppProviderTextColor = 0;
        int mboundView38TextColor = 0;
        int mboundView13TextColor = 0;
        int tvAppUpdateAtTVTextColor = 0;
        int mboundView24TextColor = 0;
        int mboundView51BgColor = 0;
        int mboundView22TextColor = 0;
        int mboundView37TextColor = 0;
        int tvAppProviderTVTextColor = 0;
        int tvAppUpdateTVTextColor = 0;
        int privacyLineBgColor = 0;
        int tvUpdateTextColor = 0;
        int mboundView47TextColor = 0;
        int tvAppDescTVTextColor = 0;
        int tvPrivacyTextColor = 0;
        int mboundView54BgColor = 0;
        int giftContentMethodTextColor = 0;
        int tvAppVersionTextColor = 0;
        int tvAppGameSizeTextColor = 0;
        int mboundView11TextColor = 0;
        int mboundView7BgColor = 0;
        int mboundView12TextColor = 0;
        int tvNameTextColor = 0;
        int giftUsageMethodTextColor = 0;
        int tvAppUpdateAtTextColor = 0;
        // Mask 0x2099 covers every block that reads the immersion flag: the color block, the focus
        // color block, the welfare backgrounds and mboundView21. safeUnbox turns a null
        // isImmersionOn into false.
        if ((dirtyFlags & 0x2099L) != 0) {
                // read isImmersionOn.booleanValue()
                isImmersionOnBoolean = ViewDataBinding.safeUnbox(isImmersionOn);
            // When gifts or immersion changed and the flag is false, this sets 0x10000. The gift
            // type visibility step further down tests that bit.
            if((dirtyFlags & 0x2081L) != 0) {
                if(isImmersionOnBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x2080L) != 0) {
                if(isImmersionOnBoolean) {
                        dirtyFlags |= 0x80000L | 0x800000L | 0x2000000L | 0x20000000L | 0x80000000L | 0x200000000L
                                | 0x800000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x80000000000L
                                | 0x200000000000L | 0x2000000000000L | 0x8000000000000L | 0x200000000000000L
                                | 0x2000000000000000L | 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000L | 0x400000L | 0x1000000L | 0x10000000L | 0x40000000L | 0x100000000L
                                | 0x400000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L
                                | 0x100000000000L | 0x1000000000000L | 0x4000000000000L | 0x100000000000000L
                                | 0x1000000000000000L | 0x4000000000000000L;
                }
            }
            if((dirtyFlags & 0x2088L) != 0) {
                if(isImmersionOnBoolean) {
                        dirtyFlags |= 0x200000L | 0x20000000000000L | 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000L | 0x10000000000000L | 0x40000000000000L;
                }
            }
            // Each color has one resource for immersion and one for normal display, and
            // getColorFromResource resolves it against the view's context. Only a pass with 0x80
            // or 0x2000 gets here, so a focusColor change alone leaves these colors as they were.
            if ((dirtyFlags & 0x2080L) != 0) {
                permissionLineBgColor = isImmersionOnBoolean ? getColorFromResource(permissionLine, R.color.whith_14FFFFFF) : getColorFromResource(permissionLine, R.color.detail_line);
                tvPermissionTextColor = isImmersionOnBoolean ? getColorFromResource(tvPermission, R.color.ep_expand_color) : getColorFromResource(tvPermission, R.color.tv_update_color);
                mboundView58BgColor = isImmersionOnBoolean ? getColorFromResource(mboundView58, R.color.whith_14FFFFFF) : getColorFromResource(mboundView58, R.color.detail_line);
                tvAppVersionTvTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppVersionTv, R.color.ep_expand_color) : getColorFromResource(tvAppVersionTv, R.color.tv_update_color);
                mboundView4TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView4, R.color.white) : getColorFromResource(mboundView4, R.color.black_31373B);
                mboundView46BgColor = isImmersionOnBoolean ? getColorFromResource(mboundView46, R.color.whith_14FFFFFF) : getColorFromResource(mboundView46, R.color.detail_line);
                gamelistLineBgColor = isImmersionOnBoolean ? getColorFromResource(gamelistLine, R.color.whith_14FFFFFF) : getColorFromResource(gamelistLine, R.color.detail_line);
                mboundView36TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView36, R.color.black_CC000000) : getColorFromResource(mboundView36, R.color.black_31373B);
                giftTextTextColor = isImmersionOnBoolean ? getColorFromResource(giftText, R.color.white) : getColorFromResource(giftText, R.color.black_31373B);
                mboundView14TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView14, R.color.whith_B3FFFFFF) : getColorFromResource(mboundView14, R.color.immersive_detail_tag);
                tvAppGameSizeTvTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppGameSizeTv, R.color.ep_expand_color) : getColorFromResource(tvAppGameSizeTv, R.color.tv_update_color);
                tvAppProviderTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppProvider, R.color.whith_66FFFFFF) : getColorFromResource(tvAppProvider, R.color.immersive_detail_tag);
                mboundView38TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView38, R.color.black_66000000) : getColorFromResource(mboundView38, R.color.immersive_detail_tag);
                mboundView13TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView13, R.color.whith_80FFFFFF) : getColorFromResource(mboundView13, R.color.gray_595E62);
                tvAppUpdateAtTVTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppUpdateAtTV, R.color.ep_expand_color) : getColorFromResource(tvAppUpdateAtTV, R.color.tv_update_color);
                mboundView24TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView24, R.color.whith_80FFFFFF) : getColorFromResource(mboundView24, R.color.immersive_detail_tag);
                mboundView51BgColor = isImmersionOnBoolean ? getColorFromResource(mboundView51, R.color.whith_14FFFFFF) : getColorFromResource(mboundView51, R.color.detail_line);
                mboundView22TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView22, R.color.whith_80FFFFFF) : getColorFromResource(mboundView22, R.color.immersive_detail_tag);
                mboundView37TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView37, R.color.black_66000000) : getColorFromResource(mboundView37, R.color.immersive_detail_tag);
                tvAppProviderTVTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppProviderTV, R.color.ep_expand_color) : getColorFromResource(tvAppProviderTV, R.color.tv_update_color);
                tvAppUpdateTVTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppUpdateTV, R.color.ep_expand_color) : getColorFromResource(tvAppUpdateTV, R.color.gray_595E62);
                privacyLineBgColor = isImmersionOnBoolean ? getColorFromResource(privacyLine, R.color.whith_14FFFFFF) : getColorFromResource(privacyLine, R.color.detail_line);
                tvUpdateTextColor = isImmersionOnBoolean ? getColorFromResource(tvUpdate, R.color.tv_update_color_immersion) : getColorFromResource(tvUpdate, R.color.tv_update_color);
                mboundView47TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView47, R.color.tv_update_color_immersion) : getColorFromResource(mboundView47, R.color.tv_update_color);
                tvAppDescTVTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppDescTV, R.color.ep_expand_color) : getColorFromResource(tvAppDescTV, R.color.gray_595E62);
                tvPrivacyTextColor = isImmersionOnBoolean ? getColorFromResource(tvPrivacy, R.color.ep_expand_color) : getColorFromResource(tvPrivacy, R.color.tv_update_color);
                mboundView54BgColor = isImmersionOnBoolean ? getColorFromResource(mboundView54, R.color.whith_14FFFFFF) : getColorFromResource(mboundView54, R.color.detail_line);
                giftContentMethodTextColor = isImmersionOnBoolean ? getColorFromResource(giftContentMethod, R.color.whith_B3FFFFFF) : getColorFromResource(giftContentMethod, R.color.gray_595E62);
                tvAppVersionTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppVersion, R.color.whith_66FFFFFF) : getColorFromResource(tvAppVersion, R.color.immersive_detail_tag);
                tvAppGameSizeTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppGameSize, R.color.whith_66FFFFFF) : getColorFromResource(tvAppGameSize, R.color.immersive_detail_tag);
                mboundView11TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView11, R.color.white) : getColorFromResource(mboundView11, R.color.black_31373B);
                mboundView7BgColor = isImmersionOnBoolean ? getColorFromResource(mboundView7, R.color.whith_14FFFFFF) : getColorFromResource(mboundView7, R.color.detail_line);
                mboundView12TextColor = isImmersionOnBoolean ? getColorFromResource(mboundView12, R.color.whith_80FFFFFF) : getColorFromResource(mboundView12, R.color.gray_595E62);
                tvNameTextColor = isImmersionOnBoolean ? getColorFromResource(tvName, R.color.whith_B3FFFFFF) : getColorFromResource(tvName, R.color.black_B2000000);
                giftUsageMethodTextColor = isImmersionOnBoolean ? getColorFromResource(giftUsageMethod, R.color.whith_B3FFFFFF) : getColorFromResource(giftUsageMethod, R.color.gray_595E62);
                tvAppUpdateAtTextColor = isImmersionOnBoolean ? getColorFromResource(tvAppUpdateAt, R.color.whith_66FFFFFF) : getColorFromResource(tvAppUpdateAt, R.color.immersive_detail_tag);
            }
        }

        // Coupon values start at defaults. With a null coupon, useType and rxType stay 0, so
        // mboundView32 is set visible while mboundView34 and mboundView31 are set to GONE, but
        // their container mboundView30 is GONE as well.
        String couponTitle = null;
        String couponFilterLevel = null;
        boolean couponLevelUp = false;
        boolean couponIsReceive = false;
        long couponReceiveExpiredStart = 0L;
        int couponRxType = 0;
        int couponCount = 0;
        int couponTotalCount = 0;
        int couponVisibility = 0;
        int useTypeOneVisibility = 0;
        int useTypeOtherVisibility = 0;
        int rxTypeNineVisibility = 0;
        int mboundView35TextColor = 0;
        // Mask 0x2002 means the coupon changed, was notified as a whole, or a full pass is
        // running.
        if ((dirtyFlags & 0x2002L) != 0) {
                int couponUseType = 0;
                if (coupon != null) {
                    // read coupon.couponCount
                    couponCount = coupon.getCouponCount();
                    // read coupon.useType
                    couponUseType = coupon.getUseType();
                    // read coupon.couponTitle
                    couponTitle = coupon.getCouponTitle();
                    // read coupon.levelUp
                    couponLevelUp = coupon.getLevelUp();
                    // read coupon.isReceive
                    couponIsReceive = coupon.getIsReceive();
                    // read coupon.rxType
                    couponRxType = coupon.getRxType();
                    // read coupon.couponTotalCount
                    couponTotalCount = coupon.getCouponTotalCount();
                    // read coupon.filterLevel
                    couponFilterLevel = coupon.getFilterLevel();
                    // read coupon.receiveExpiredStart
                    couponReceiveExpiredStart = coupon.getReceiveExpiredStart();
                }
                boolean couponIsNull = coupon == null;
                // useType 1 shows mboundView34 instead of mboundView32. rxType 9 shows
                // mboundView31 and switches mboundView35's text color.
                boolean useTypeIsOne = couponUseType == 1;
                boolean rxTypeIsNine = couponRxType == 9;
                // read (coupon) == (null) ? View.GONE : View.VISIBLE
                couponVisibility = couponIsNull ? View.GONE : View.VISIBLE;
            if((dirtyFlags & 0x2002L) != 0) {
                if(rxTypeIsNine) {
                        dirtyFlags |= 0x8000000L | 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L | 0x400000000000L;
                }
            }
                useTypeOneVisibility = useTypeIsOne ? View.VISIBLE : View.GONE;
                useTypeOtherVisibility = useTypeIsOne ? View.GONE : View.VISIBLE;
                // This color does not depend on immersion: rxType 9 gives ep_expand_color and any
                // other value gives whith_B3FFFFFF.
                mboundView35TextColor = rxTypeIsNine ? getColorFromResource(mboundView35, R.color.ep_expand_color) : getColorFromResource(mboundView35, R.color.whith_B3FFFFFF);
                rxTypeNineVisibility = rxTypeIsNine ? View.VISIBLE : View.GONE;
        }

        // Game data values start at null or 0. With null data, status 0 keeps the size and version
        // rows visible, and releaseType 0 hides mboundView2.
        int dataStatus = 0;
        String feedTitle = null;
        String dataSize = null;
        String dataVersionName = null;
        String dataProvider = null;
        String dataReleaseTypeDesc = null;
        String dataReleasePeriodDesc = null;
        String dataUpdateTime = null;
        int releaseTypeVisibility = 0;
        int statusVisibility = 0;
        // The info rows need only data, but dataStatus is read under the wider mask because the
        // receive gift button needs it when gifts or the CD key changed.
        if ((dirtyFlags & 0x3005L) != 0) {
            if ((dirtyFlags & 0x2004L) != 0) {
                int dataReleaseType = 0;
                List<Feeds> dataFeeds = null;
                if (data != null) {
                    // read data.releasePeriodDesc
                    dataReleasePeriodDesc = data.getReleasePeriodDesc();
                    // read data.updateTime
                    dataUpdateTime = data.getUpdateTime();
                    // read data.size
                    dataSize = data.getSize();
                    // read data.versionName
                    dataVersionName = data.getVersionName();
                    // read data.provider
                    dataProvider = data.getProvider();
                    // read data.releaseType
                    dataReleaseType = data.getReleaseType();
                    // read data.releaseTypeDesc
                    dataReleaseTypeDesc = data.getReleaseTypeDesc();
                    // read data.feeds
                    dataFeeds = data.getFeeds();
                }
                // getFromList returns null for a null or empty list instead of throwing, so with
                // no feeds feedTitle stays null and tvCampaign's text is cleared.
                Feeds firstFeed = null;
                if (dataFeeds != null) {
                    // read data.feeds[0]
                    firstFeed = getFromList(dataFeeds, 0);
                }
                // read data.releaseType == 1 ? View.VISIBLE : View.GONE
                releaseTypeVisibility = dataReleaseType == 1 ? View.VISIBLE : View.GONE;
                if (firstFeed != null) {
                    // read data.feeds[0].title
                    feedTitle = firstFeed.getTitle();
                }
            }
            // Read whenever this block runs, even if data itself is unchanged, so the receive gift
            // button gets the current status.
            if (data != null) {
                // read data.status
                dataStatus = data.getStatus();
            }
            if ((dirtyFlags & 0x2004L) != 0) {
                // Status 3 hides llGameSize, llVersion, mboundView51 and mboundView54; any other
                // status shows them.
                boolean statusIsThree = dataStatus == 3;
                if((dirtyFlags & 0x2004L) != 0) {
                    if(statusIsThree) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read data.status == 3 ? View.GONE : View.VISIBLE
                statusVisibility = statusIsThree ? View.GONE : View.VISIBLE;
            }
        }

        // Runs for a focusColor change, an immersion change or a full pass. While immersion is
        // off, a focusColor change only applies the blue resource again.
        int tvAppDescTVExpandColor = 0;
        int giftContentMethodExpandColor = 0;
        int tvMoreTextColor = 0;
        int giftUsageMethodExpandColor = 0;
        int tvAppUpdateTVExpandColor = 0;
        int mboundView5TextColor = 0;
        if ((dirtyFlags & 0x2088L) != 0) {
                // focus color while immersion is on, default blue otherwise
                tvAppDescTVExpandColor = isImmersionOnBoolean ? focusColor : getColorFromResource(tvAppDescTV, R.color.blue_0C92F3);
                giftContentMethodExpandColor = isImmersionOnBoolean ? focusColor : getColorFromResource(giftContentMethod, R.color.blue_0C92F3);
                tvMoreTextColor = isImmersionOnBoolean ? focusColor : getColorFromResource(tvMore, R.color.blue_0C92F3);
                giftUsageMethodExpandColor = isImmersionOnBoolean ? focusColor : getColorFromResource(giftUsageMethod, R.color.blue_0C92F3);
                tvAppUpdateTVExpandColor = isImmersionOnBoolean ? focusColor : getColorFromResource(tvAppUpdateTV, R.color.blue_0C92F3);
                mboundView5TextColor = isImmersionOnBoolean ? focusColor : getColorFromResource(mboundView5, R.color.blue_0C92F3);
        }

        // Example: gifts unchanged with giftType 6, and isImmersionOn set to false. The pass
        // carries 0x80, so the type was read as 6 while the 0x2001 step was skipped. 0x10000 was
        // then set, so this step gives VISIBLE and mboundView21 is shown.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read gifts.giftType == 6 ? View.VISIBLE : View.GONE
                giftTypeVisibility = giftsGiftType == 6 ? View.VISIBLE : View.GONE;
        }
        int mboundView21Visibility = 0;
        // Immersion always hides mboundView21; otherwise the view follows the giftType == 6 test.
        if ((dirtyFlags & 0x2081L) != 0) {
                // read isImmersionOn ? View.GONE : (gifts.giftType == 6 ? View.VISIBLE : View.GONE)
                mboundView21Visibility = isImmersionOnBoolean ? View.GONE : giftTypeVisibility;
        }
        // batch finished
        if ((dirtyFlags & 0x3001L) != 0) {
            // The CD key drives both the exchange code layout and mboundView20's text. A null
            // gifts object passes null to both.
            ViewBindAdapter.isShowExchangeCode(this.exchangeCodeLayout, giftsCDKey);
            TextViewBindingAdapter.setText(this.mboundView20, giftsCDKey);
        }
        // Applies the colors computed under 0x2080. Background colors are wrapped into
        // ColorDrawables before they are set.
        if ((dirtyFlags & 0x2080L) != 0) {
            ViewBindingAdapter.setBackground(this.gamelistLine, Converters.convertColorToDrawable(gamelistLineBgColor));
            this.giftContentMethod.setTextColor(giftContentMethodTextColor);
            this.giftText.setTextColor(giftTextTextColor);
            this.giftUsageMethod.setTextColor(giftUsageMethodTextColor);
            this.mboundView11.setTextColor(mboundView11TextColor);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.mboundView13.setTextColor(mboundView13TextColor);
            this.mboundView14.setTextColor(mboundView14TextColor);
            this.mboundView22.setTextColor(mboundView22TextColor);
            this.mboundView24.setTextColor(mboundView24TextColor);
            this.mboundView36.setTextColor(mboundView36TextColor);
            this.mboundView37.setTextColor(mboundView37TextColor);
            this.mboundView38.setTextColor(mboundView38TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            ViewBindingAdapter.setBackground(this.mboundView46, Converters.convertColorToDrawable(mboundView46BgColor));
            this.mboundView47.setTextColor(mboundView47TextColor);
            ViewBindingAdapter.setBackground(this.mboundView51, Converters.convertColorToDrawable(mboundView51BgColor));
            ViewBindingAdapter.setBackground(this.mboundView54, Converters.convertColorToDrawable(mboundView54BgColor));
            ViewBindingAdapter.setBackground(this.mboundView58, Converters.convertColorToDrawable(mboundView58BgColor));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(mboundView7BgColor));
            ViewBindingAdapter.setBackground(this.permissionLine, Converters.convertColorToDrawable(permissionLineBgColor));
            ViewBindingAdapter.setBackground(this.privacyLine, Converters.convertColorToDrawable(privacyLineBgColor));
            this.tvAppDescTV.setTextColor(tvAppDescTVTextColor);
            this.tvAppGameSize.setTextColor(tvAppGameSizeTextColor);
            this.tvAppGameSizeTv.setTextColor(tvAppGameSizeTvTextColor);
            this.tvAppProvider.setTextColor(tvAppProviderTextColor);
            this.tvAppProviderTV.setTextColor(tvAppProviderTVTextColor);
            this.tvAppUpdateAt.setTextColor(tvAppUpdateAtTextColor);
            this.tvAppUpdateAtTV.setTextColor(tvAppUpdateAtTVTextColor);
            this.tvAppUpdateTV.setTextColor(tvAppUpdateTVTextColor);
            this.tvAppVersion.setTextColor(tvAppVersionTextColor);
            this.tvAppVersionTv.setTextColor(tvAppVersionTvTextColor);
            this.tvName.setTextColor(tvNameTextColor);
            this.tvPermission.setTextColor(tvPermissionTextColor);
            this.tvPrivacy.setTextColor(tvPrivacyTextColor);
            this.tvUpdate.setTextColor(tvUpdateTextColor);
        }
        // The same listener, or null, goes to all three views.
        if ((dirtyFlags & 0x2020L) != 0) {
            this.getCoupon.setOnClickListener(clickEventOnClickListener);
            this.receiveGift.setOnClickListener(clickEventOnClickListener);
            this.tvMore.setOnClickListener(clickEventOnClickListener);
        }
        // updateCouponRule and updateDiscountText receive the coupon object itself, which may be
        // null. The progress and robbed-count helpers get the current and total counts.
        if ((dirtyFlags & 0x2002L) != 0) {
            ViewBindAdapter.upgradeReceiveText(this.getCoupon, couponIsReceive, couponCount, couponLevelUp, couponFilterLevel);
            this.mboundView30.setVisibility(couponVisibility);
            ViewBindAdapter.setDetailCouponBg(this.mboundView30, couponRxType);
            this.mboundView31.setVisibility(rxTypeNineVisibility);
            this.mboundView32.setVisibility(useTypeOtherVisibility);
            this.mboundView34.setVisibility(useTypeOneVisibility);
            this.mboundView35.setTextColor(mboundView35TextColor);
            ViewBindAdapter.updateCouponRule(this.mboundView35, coupon);
            TextViewBindingAdapter.setText(this.mboundView36, couponTitle);
            ViewBindAdapter.getCouponProgress(this.pbarCoutpon, couponCount, couponTotalCount);
            ViewBindAdapter.getCouponCount(this.tvCouponRobbed, couponCount, couponTotalCount);
            ViewBindAdapter.getStartFightTime(this.tvCouponStar, couponReceiveExpiredStart);
            ViewBindAdapter.updateDiscountText(this.tvCouponValue, coupon);
        }
        // Expand colors apply to the four expandable texts, alongside mboundView5's and tvMore's
        // text colors.
        if ((dirtyFlags & 0x2088L) != 0) {
            this.giftContentMethod.setEp_expand_color(giftContentMethodExpandColor);
            this.giftUsageMethod.setEp_expand_color(giftUsageMethodExpandColor);
            ViewBindAdapter.setTestGameBg(this.mboundView3, focusColor, isImmersionOnBoolean);
            this.mboundView5.setTextColor(mboundView5TextColor);
            this.tvAppDescTV.setEp_expand_color(tvAppDescTVExpandColor);
            this.tvAppUpdateTV.setEp_expand_color(tvAppUpdateTVExpandColor);
            this.tvMore.setTextColor(tvMoreTextColor);
        }
        // Mask 0x2091 means gifts, preBgColor, immersion or a full pass. The gift type is passed
        // along with the colors, and a null gifts object passes 0.
        if ((dirtyFlags & 0x2091L) != 0) {
            ViewBindAdapter.setWelfareBgLeft(this.giftLayout, isImmersionOnBoolean, preBgColor, giftsGiftType);
            ViewBindAdapter.setWelfareBg(this.mboundView16, isImmersionOnBoolean, preBgColor, giftsGiftType);
        }
        // The gift views get their title, visibility and progress from limit and count.
        // mboundView26 follows the giftType == 6 test.
        if ((dirtyFlags & 0x2001L) != 0) {
            TextViewBindingAdapter.setText(this.giftText, giftsTitle);
            this.mboundView16.setVisibility(giftsVisibility);
            this.mboundView26.setVisibility(giftTypeVisibility);
            ViewBindAdapter.getGiftProgress(this.pbarGift, giftsLimit, giftsCount);
            ViewBindAdapter.getGiftCount(this.tvGiftRobbed, giftsLimit, giftsCount);
        }
        // Applies the game data. The status-based visibility is shared by two rows and two further
        // views, and the size and update time go through ViewBindAdapter helpers.
        if ((dirtyFlags & 0x2004L) != 0) {
            this.llGameSize.setVisibility(statusVisibility);
            this.llVersion.setVisibility(statusVisibility);
            this.mboundView2.setVisibility(releaseTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, dataReleaseTypeDesc);
            TextViewBindingAdapter.setText(this.mboundView5, dataReleasePeriodDesc);
            this.mboundView51.setVisibility(statusVisibility);
            this.mboundView54.setVisibility(statusVisibility);
            ViewBindAdapter.setGameSize(this.tvAppGameSizeTv, dataSize);
            TextViewBindingAdapter.setText(this.tvAppProviderTV, dataProvider);
            ViewBindAdapter.getTime(this.tvAppUpdateAtTV, dataUpdateTime);
            TextViewBindingAdapter.setText(this.tvAppVersionTv, dataVersionName);
            TextViewBindingAdapter.setText(this.tvCampaign, feedTitle);
        }
        // Only a full pass sets 0x2000, and mCallback4 never changes, so attaching it once is
        // enough.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mboundView10.setOnClickListener(mCallback4);
        }
        // Refreshes the promotion container's visibility, its two titles and its picture.
        if ((dirtyFlags & 0x2040L) != 0) {
            this.mboundView10.setVisibility(promotionVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, promotionMainTitle);
            TextViewBindingAdapter.setText(this.mboundView12, promotionSubTitle);
            ImageViewAdapterKt.loadPromotionIcon(this.promotionPic, promotionPicUrl);
        }
        if ((dirtyFlags & 0x2090L) != 0) {
            // Passes a fixed type of 100 where giftLayout and mboundView16 receive the gift type.
            ViewBindAdapter.setWelfareBg(this.mboundView10, isImmersionOnBoolean, preBgColor, 100);
            ViewBindAdapter.setTestGameBg(this.mboundView2, isImmersionOnBoolean, preBgColor);
        }
        // Only promotionEndTime's bit or a full pass resets this text.
        if ((dirtyFlags & 0x2400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, promotionEndTime);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            this.mboundView21.setVisibility(mboundView21Visibility);
        }
        // Only termValidity's bit or a full pass resets this text.
        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView38, termValidity);
        }
        // The button text combines the CD key, the gift type, the limit, the level fields and the
        // game status, so it is refreshed when gifts, its CD key or data change.
        if ((dirtyFlags & 0x3005L) != 0) {
            ViewBindAdapter.setGiftBtnText(this.receiveGift, giftsCDKey, giftsGiftType, dataStatus, giftsLimit, giftsLevelUp, giftsFilterLevel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detailPromotion
        com.mivarex.market.core.data.DetailPromotion detailPromotion = mDetailPromotion;
        // click != null
        boolean click = false;
        // click
        com.mivarex.market.detail.ClickAdapter click_1 = mClick;

        // Only one callback (id 1, mCallback4) exists, so sourceId is not checked. mClick and
        // mDetailPromotion are read when the click happens. With no ClickAdapter the click does
        // nothing, and a null promotion is passed on as null.
        click = (click_1) != (null);
        if (click) {

            click_1.bannerJump(callbackArg_0, detailPromotion, 1, false);
        }

    }
    /**
     * Listener wrapper whose target can be swapped. setValue returns null for a null target, so a
     * view is given no listener instead of one with nothing to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent value;
        public OnClickListenerImpl setValue(com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null while this object is installed, because executeBindings only
            // calls setValue with a non-null clickEvent.
            this.value.onClick(arg0);
        }
    }
}
