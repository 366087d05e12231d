/*
 * Implements the gift-item binding. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later reads the bits and updates only the views that depend
 * on what changed. The bits are 0x1 gifts, 0x2 status, 0x4 clickEvent, 0x8 isCollapse, 0x10 a
 * change to the gift's CDKey property and 0x20 a full refresh. The Gifts object is observed as
 * local field 0, so a change inside it reaches onFieldChange and sets bits without any setter
 * call. mDirtyFlags is shared between the setters and executeBindings and is guarded by
 * synchronized(this).
 */
package com.mivarex.market.detail.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mivarex.market.core.ViewBindAdapter;
import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class LayoutGiftItemBindingImpl extends LayoutGiftItemBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13–19 of the bindings array for views that executeBindings never
        // writes. mapBindings finds these by id, and finds slots 0–12 by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_title, 13);
        sViewsWithIds.put(R.id.llayout_content, 14);
        sViewsWithIds.put(R.id.gift_content_method, 15);
        sViewsWithIds.put(R.id.gift_usage_method, 16);
        sViewsWithIds.put(R.id.iv_gift_robbed_all, 17);
        sViewsWithIds.put(R.id.rl_gift_snap_up, 18);
        sViewsWithIds.put(R.id.lin_operate, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views that take bound values but are not exposed publicly. mboundView5 shows the CDKey text,
     * and mboundView6 and mboundView7 are visible only for gift type 6.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // variables
    @Nullable
    private OnClickListenerImpl mClickEventOnClickAndroidViewViewOnClickListener;

    public LayoutGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 20 slots (indices 0–19), enough for the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable field, gifts. Each cast takes the bindings slot that
        // belongs to the matching parameter of the base constructor, in order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that were used to find the views while mapping, so those tags no longer
        // hold binding markers.
        this.exchangeCodeLayout.setTag(null);
        this.giftContentLayout.setTag(null);
        this.giftLayout.setTag(null);
        this.giftText.setTag(null);
        this.imageArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.pbarGift.setTag(null);
        this.receiveGift.setTag(null);
        this.tvGiftRobbed.setTag(null);
        this.tvWord.setTag(null);
        // Ties this binding to the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind; no view shows data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x20 appears in every mask tested in executeBindings,
                // so it alone makes every view rebind.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the CDKey-only bit 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.status == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException and a value
            // of another type throws ClassCastException.
            setStatus((int) variable);
        }
        else if (BR.gifts == variableId) {
            setGifts((com.mivarex.market.core.data.Gifts) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent) variable);
        }
        else if (BR.isCollapse == variableId) {
            setIsCollapse((java.lang.Boolean) variable);
        }
        else {
            // Returning false lets the caller see that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public void setGifts(@Nullable com.mivarex.market.core.data.Gifts Gifts) {
        // Registering before the field is stored moves the change listener from the old Gifts
        // object to the new one; null simply drops the observation.
        updateRegistration(0, Gifts);
        this.mGifts = Gifts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gifts);
        super.requestRebind();
    }
    public void setClickEvent(@Nullable com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    public void setIsCollapse(@Nullable java.lang.Boolean IsCollapse) {
        this.mIsCollapse = IsCollapse;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCollapse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id is reported as no change.
                return onChangeGifts((com.mivarex.market.core.data.Gifts) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGifts(com.mivarex.market.core.data.Gifts Gifts, int fieldId) {
        // A change to the whole object (BR._all) sets 0x1, which rebinds every view that depends
        // on gifts. A CDKey change sets only 0x10, so only the exchange-code views and the button
        // text are redrawn. Returning true asks the caller to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cDKey) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable giftLayoutAndroidDrawableShapeWelfareBgRoundVipGiftLayoutAndroidDrawableShapeWelfareBgRound = null;
        // Fields are read once into locals so that every view in this pass sees the same values.
        com.mivarex.market.core.data.Gifts gifts = mGifts;
        int status = mStatus;
        int giftsLimit = 0;
        Drawable giftContentLayoutAndroidDrawableShapeWelfareBgRoundLeftVipGiftContentLayoutAndroidDrawableShapeWelfareBgRoundLeft = null;
        int giftsGetGiftTypeInt6ViewVISIBLEViewGONE = 0;
        int giftsCount = 0;
        boolean giftsGetLevelUp = false;
        com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent clickEvent = mClickEvent;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        boolean safeUnboxIsCollapse = false;
        java.lang.String giftsCDKey = null;
        java.lang.String giftsTitle = null;
        java.lang.String giftsFilterLevel = null;
        java.lang.Boolean isCollapse = mIsCollapse;
        boolean giftsGetGiftTypeInt6 = false;
        int giftsGetGiftType = 0;

        // Mask 0x33 covers gifts, status, CDKey and a full refresh. The gift fields are re-read
        // even when only status changed, because setGiftBtnText needs them. With null gifts they
        // stay null, 0 and false.
        if ((dirtyFlags & 0x33L) != 0) {

                    if (gifts != null) {
                        // read gifts.filterLevel
                        giftsFilterLevel = gifts.getFilterLevel();
                        // read gifts.limit
                        giftsLimit = gifts.getLimit();
                        // read gifts.CDKey
                        giftsCDKey = gifts.getCDKey();
                        // read gifts.getLevelUp()
                        giftsGetLevelUp = gifts.getLevelUp();
                        // read gifts.getGiftType()
                        giftsGetGiftType = gifts.getGiftType();
                    }
                    // Styling by gift type is redone only on a new gift or a full refresh.
                    // Example: type 6 gives VISIBLE icons and the _vip backgrounds; type 3, or
                    // null gifts (type 0), gives GONE and the plain backgrounds.
                    if ((dirtyFlags & 0x21L) != 0) {
                        // read gifts.getGiftType() == 6
                        giftsGetGiftTypeInt6 = giftsGetGiftType == 6;
                        if (giftsGetGiftTypeInt6) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        // read (gifts.getGiftType() == 6)? View.VISIBLE : View.GONE
                        giftsGetGiftTypeInt6ViewVISIBLEViewGONE = (giftsGetGiftTypeInt6)? (View.VISIBLE): (View.GONE);
                        giftLayoutAndroidDrawableShapeWelfareBgRoundVipGiftLayoutAndroidDrawableShapeWelfareBgRound = AppCompatResources.getDrawable(this.giftLayout.getContext(), (giftsGetGiftTypeInt6)? (R.drawable.shape_welfare_bg_round_vip): (R.drawable.shape_welfare_bg_round));
                        giftContentLayoutAndroidDrawableShapeWelfareBgRoundLeftVipGiftContentLayoutAndroidDrawableShapeWelfareBgRoundLeft = AppCompatResources.getDrawable(this.giftContentLayout.getContext(), (giftsGetGiftTypeInt6)? (R.drawable.shape_welfare_bg_round_left_vip): (R.drawable.shape_welfare_bg_round_left));
                    }
                    // Title and count are read only when the gift itself changed, because a
                    // CDKey-only change leaves them untouched.
                    if ((dirtyFlags & 0x21L) != 0 && gifts != null) {
                        // read gifts.title
                        giftsTitle = gifts.getTitle();
                        // read gifts.count
                        giftsCount = gifts.getCount();
                    }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                    // When clickEvent is null the listener stays null, so the setOnClickListener
                    // call below removes any previous click handling.
                    if (clickEvent != null) {
                        // read clickEvent::onClick
                        androidViewViewOnClickListener = ((mClickEventOnClickAndroidViewViewOnClickListener == null) ? (mClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mClickEventOnClickAndroidViewViewOnClickListener)).setValue(clickEvent);
                    }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                    // read safeUnbox(isCollapse)
                    safeUnboxIsCollapse = ViewDataBinding.safeUnbox(isCollapse);
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

                    // Not run on a status-only change, because the code text and the exchange-code
                    // area depend only on CDKey.
                    ViewBindAdapter.isShowExchangeCode(this.exchangeCodeLayout, giftsCDKey);
                    TextViewBindingAdapter.setText(this.mboundView5, giftsCDKey);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                    ViewBindingAdapter.setBackground(this.giftContentLayout, giftContentLayoutAndroidDrawableShapeWelfareBgRoundLeftVipGiftContentLayoutAndroidDrawableShapeWelfareBgRoundLeft);
                    ViewBindingAdapter.setBackground(this.giftLayout, giftLayoutAndroidDrawableShapeWelfareBgRoundVipGiftLayoutAndroidDrawableShapeWelfareBgRound);
                    TextViewBindingAdapter.setText(this.giftText, giftsTitle);
                    this.mboundView6.setVisibility(giftsGetGiftTypeInt6ViewVISIBLEViewGONE);
                    this.mboundView7.setVisibility(giftsGetGiftTypeInt6ViewVISIBLEViewGONE);
                    // Progress and the count text come from limit and count; with null gifts both
                    // are 0.
                    ViewBindAdapter.getGiftProgress(this.pbarGift, giftsLimit, giftsCount);
                    ViewBindAdapter.getGiftCount(this.tvGiftRobbed, giftsLimit, giftsCount);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                    // The arrow image and the expand text switch together, both following the same
                    // collapse flag.
                    ViewBindAdapter.setMoreImage(this.imageArrow, safeUnboxIsCollapse);
                    ViewBindAdapter.setExpandText(this.tvWord, safeUnboxIsCollapse);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                    this.receiveGift.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x33L) != 0) {

                    // The button text depends on seven inputs, so it is redrawn when the gift, its
                    // code or the status changes, or on a full refresh.
                    ViewBindAdapter.setGiftBtnText(this.receiveGift, giftsCDKey, giftsGetGiftType, status, giftsLimit, giftsGetLevelUp, giftsFilterLevel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent value;
        public OnClickListenerImpl setValue(com.mivarex.market.detail.ui.GameDetailFragment.OnClickEvent value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener; otherwise it
            // returns this reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever handler was set most recently.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
