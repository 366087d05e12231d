/*
 * Binds the main activity's layout: it resolves 37 view slots once, hands them to the superclass
 * as typed references, and keeps one rebindable variable, the click handler. Setting the handler
 * marks a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits
 * under the object lock and attaches one shared listener to two views. The constructor's
 * invalidateAll call forces the first pass, so it runs even if no handler is ever supplied, which
 * leaves both views with a null listener.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ActivityAppMainBindingImpl extends ActivityAppMainBinding  {

    /**
     * Null because no included layouts carry their own bindings here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array that mapBindings fills; ids cover
        // indices 3 to 36, while slots 0, 1 and 2 are not listed and are found by mapBindings
        // through view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.installed_banner_root, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.searchTip, 5);
        sViewsWithIds.put(R.id.tv_banner, 6);
        sViewsWithIds.put(R.id.text_message_num, 7);
        sViewsWithIds.put(R.id.animation_view, 8);
        sViewsWithIds.put(R.id.fl_content, 9);
        sViewsWithIds.put(R.id.home_selected_animation, 10);
        sViewsWithIds.put(R.id.game_selected_animation, 11);
        sViewsWithIds.put(R.id.apps_selected_animation, 12);
        sViewsWithIds.put(R.id.rank_selected_animation, 13);
        sViewsWithIds.put(R.id.welfare_selected_animation, 14);
        sViewsWithIds.put(R.id.mine_selected_animation, 15);
        sViewsWithIds.put(R.id.rg_menu, 16);
        sViewsWithIds.put(R.id.rb_home, 17);
        sViewsWithIds.put(R.id.home_icon, 18);
        sViewsWithIds.put(R.id.home_tv, 19);
        sViewsWithIds.put(R.id.rb_game, 20);
        sViewsWithIds.put(R.id.game_icon, 21);
        sViewsWithIds.put(R.id.game_tv, 22);
        sViewsWithIds.put(R.id.rb_apps, 23);
        sViewsWithIds.put(R.id.apps_icon, 24);
        sViewsWithIds.put(R.id.apps_tv, 25);
        sViewsWithIds.put(R.id.rb_rank, 26);
        sViewsWithIds.put(R.id.rank_icon, 27);
        sViewsWithIds.put(R.id.rank_tv, 28);
        sViewsWithIds.put(R.id.rb_welfare, 29);
        sViewsWithIds.put(R.id.welfare_icon, 30);
        sViewsWithIds.put(R.id.welfare_tv, 31);
        sViewsWithIds.put(R.id.rb_mine, 32);
        sViewsWithIds.put(R.id.my_icon, 33);
        sViewsWithIds.put(R.id.text_update_red_point, 34);
        sViewsWithIds.put(R.id.my_tv, 35);
        sViewsWithIds.put(R.id.player_container, 36);
    }
    // listeners
    private OnClickListenerImpl mClickEventHandleClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed click handler and bit 0x2 a full invalidation; starting at -1L sets
     * every bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count, one more than the highest index used, 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityAppMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to its view type in the layout; the order follows the
        // superclass constructor's parameters, not slot numbers, and the 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (com.kyle.radiogrouplib.NestedRadioLayout) bindings[23]
            , (com.kyle.radiogrouplib.NestedRadioLayout) bindings[20]
            , (com.kyle.radiogrouplib.NestedRadioLayout) bindings[17]
            , (com.kyle.radiogrouplib.NestedRadioLayout) bindings[32]
            , (com.kyle.radiogrouplib.NestedRadioLayout) bindings[26]
            , (com.kyle.radiogrouplib.NestedRadioLayout) bindings[29]
            , (com.kyle.radiogrouplib.NestedRadioGroup) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (com.mivarex.market.core.view.banner.TextBannerView) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the markers on the three tag-located views; setRootTag then stores this binding
        // on the root view.
        this.layoutDownload.setTag(null);
        this.messageCenter.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes
                // the 0x3 test, so the listener is rebound anyway.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the one variable id this binding accepts; any other id changes nothing and returns
        // false so the caller knows the variable was not taken.
        if (15 == variableId) {
            setClickEvent((com.mivarex.market.AppMainActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.mivarex.market.AppMainActivity.OnClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks hear about id 15 before the rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps bits set while this pass runs for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.AppMainActivity.OnClickEvent clickEvent = mClickEvent;
        OnClickListenerImpl clickEventHandleClickAndroidViewViewOnClickListener = null;
        // Example: after setClickEvent(handler) the flags are 0x1; 0x1 & 0x3 is nonzero, so the
        // cached listener is wrapped around handler. With a null handler this block is skipped and
        // the listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickEvent != null) {
            // reuse the cached listener, creating it on first use
            if (mClickEventHandleClickAndroidViewViewOnClickListener == null) {
                mClickEventHandleClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue hands back the same cached instance, so repeated passes reuse one object
            // and only swap its delegate.
            clickEventHandleClickAndroidViewViewOnClickListener = mClickEventHandleClickAndroidViewViewOnClickListener.setValue(clickEvent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, and handleClick is passed whichever view was clicked;
            // a null listener here removes any earlier one.
            this.layoutDownload.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
            this.messageCenter.setOnClickListener(clickEventHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivarex.market.AppMainActivity.OnClickEvent value;
        public OnClickListenerImpl setValue(com.mivarex.market.AppMainActivity.OnClickEvent value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because views only receive this instance after setValue was
            // given a non-null handler.
            this.value.handleClick(view); 
        }
    }

}
