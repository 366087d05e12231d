/*
 * Connects the coupon screen's search box and exchange view to one
 * MyCouponActivity.OnClickListener. Setting that listener sets dirty bit 0x1 and requests a
 * rebind. executeBindings then wraps the listener in four small adapter classes and installs them
 * on the views. The adapters turn the click, editor-action, focus-change and text-change callbacks
 * into calls on the same listener. They are created once per binding and refilled on later passes,
 * and clearing the listener removes all five registrations on the next pass.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class ActivityMineCouponBindingImpl extends ActivityMineCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views fill slots 4 to 7 of the eight-slot array from mapBindings; slot 0
        // is the root, and slots 1 to 3 are the toolbar frame, the search box and the exchange
        // view, found by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rlayout_exchange, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickEventOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnEditorActionListenerImpl mClickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    @Nullable
    private OnFocusChangeListenerImpl mClickEventOnFocusChangeAndroidViewViewOnFocusChangeListener;
    @Nullable
    private OnTextChangedImpl mClickEventOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public ActivityMineCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMineCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.mivarex.market.core.view.tablayout.SlidingTabLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.mivarex.market.core.view.ZoomViewPager) bindings[7]
            );
        this.etSearch.setTag(null);
        this.exchange.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tlToolbar.setTag(null);
        // setRootTag records this binding on the root view so a later bind on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; assigning it discards the all-ones initial
                // value, and because executeBindings tests mask 0x3, the first pass installs
                // whatever listener is set by then.
                mDirtyFlags = 0x2L;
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
        // Id 15 is the only variable this layout accepts; any other id returns false and leaves
        // the state unchanged.
        if (15 == variableId) {
            setClickEvent((com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 15 and schedules a pass of executeBindings; the views keep
        // their previous listeners until that pass runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener clickEvent = mClickEvent;
        OnEditorActionListenerImpl clickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        OnTextChangedImpl clickEventOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnFocusChangeListenerImpl clickEventOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnClickListenerImpl clickEventOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When clickEvent is null, the four locals stay null, so the block below passes
                // null to every setter and the views lose their listeners.
                if (clickEvent != null) {
                    // listener wrappers are created once and reused across rebinds
                    clickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener = ((mClickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mClickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mClickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(clickEvent);

                    clickEventOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mClickEventOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mClickEventOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mClickEventOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(clickEvent);

                    clickEventOnFocusChangeAndroidViewViewOnFocusChangeListener = ((mClickEventOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mClickEventOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mClickEventOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(clickEvent);

                    clickEventOnClickAndroidViewViewOnClickListener = ((mClickEventOnClickAndroidViewViewOnClickListener == null) ? (mClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventOnClickAndroidViewViewOnClickListener).setValue(clickEvent);
                }
        }
        // Example: setClickEvent(listener) sets bit 0x1, and 0x1 & 0x3 is nonzero, so the search
        // box gets editor-action, focus, click and text-changed handlers, and the exchange view
        // shares the search box's OnClickListenerImpl.
        if ((dirtyFlags & 0x3L) != 0) {

            this.etSearch.setOnEditorActionListener(clickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
            this.etSearch.setOnFocusChangeListener(clickEventOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.etSearch.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
            // The before-change, after-change and two-way slots are passed as null, so only
            // onTextChanged reaches the listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, clickEventOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.exchange.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener value;
        /**
         * Returns this for a non-null value and null otherwise, so the caller's single expression
         * yields either a ready listener or null to hand to the view.
         */
        public OnClickListenerImpl setValue(com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Forwards editor actions to the listener and returns its result, which tells the TextView
     * whether the action was handled.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener value;
        public OnEditorActionListenerImpl setValue(com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener value;
        public OnFocusChangeListenerImpl setValue(com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    /**
     * Implements the data binding OnTextChanged callback instead of a TextWatcher;
     * TextViewBindingAdapter.setTextWatcher builds the watcher around it.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener value;
        public OnTextChangedImpl setValue(com.mivarex.market.mine.coupon.MyCouponActivity.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
