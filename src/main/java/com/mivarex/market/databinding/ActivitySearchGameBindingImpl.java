/*
 * Connects the activity_search_game view tree to ActivitySearchGameBinding and routes UI events to
 * the OnClickEvent handler. The two included layouts take slots 3 and 4, the search field slot 5,
 * and the clear icon and cancel label slots 1 and 2. Setting the handler raises dirty flag 0x4,
 * and invalidateAll raises 0x8. On either flag, executeBindings wraps the handler in three
 * reusable listener objects for the EditText and passes it to both included bindings. Flag 0x8
 * alone also installs the two click callbacks. Invalidation, pending checks, the lifecycle owner
 * and execution are all forwarded to the included bindings.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the slots of activity_search_game.
 */
public class ActivitySearchGameBindingImpl extends ActivitySearchGameBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The root, index 0, includes two layouts, which land at slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_search", "layout_has_search_result"},
            new int[] {3, 4},
            new int[] {com.mivarex.market.R.layout.layout_home_search, com.mivarex.market.R.layout.layout_has_search_result});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the search field is found by id. The clear icon and cancel label still fill slots 1
        // and 2, and the constructor clears their tags as it does for the root.
        sViewsWithIds.put(com.mivarex.market.R.id.et_search, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click callback with source id 1, set on clearText; _internalCallbackOnClick switches on that
     * id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2, set on tvCancel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // variables
    @Nullable
    private OnEditorActionListenerImpl mClickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    /**
     * Like the editor-action wrapper, this is created on first need in executeBindings and then
     * kept. A handler change only retargets it.
     */
    @Nullable
    private OnFocusChangeListenerImpl mClickEventOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Cached adapter for the after-text hook, reused across rebinds in the same way.
     */
    @Nullable
    private AfterTextChangedImpl mClickEventAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public ActivitySearchGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: the root, clear icon, cancel label, two included bindings and
        // the search field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one each for homeSearch and hasSearchResult (flags 0x1
        // and 0x2).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (com.mivarex.market.databinding.LayoutHasSearchResultBinding) bindings[4]
            , (com.mivarex.market.databinding.LayoutHomeSearchBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearText.setTag(null);
        this.tvCancel.setTag(null);
        // Registering the included bindings makes their rebind requests go through this binding.
        setContainedBinding(this.homeSearch);
        setContainedBinding(this.hasSearchResult);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Both callbacks exist before invalidateAll queues the first pass, whose 0x8 branch
        // installs them on the clear icon and cancel label.
        mCallback2 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no variable behind it and triggers the click listener setup. Because 0xc
                // includes 0x8, it also runs the handler branch. Example: right after construction
                // the flags are 0x8 and the handler is null, so both included layouts and the
                // EditText receive null.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views.
        homeSearch.invalidateAll();
        hasSearchResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this binding's own flags
        // are clear.
        if (homeSearch.hasPendingBindings()) {
            return true;
        }
        if (hasSearchResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id this binding accepts, the same id setClickEvent passes to
        // notifyPropertyChanged; any other id returns false. The cast throws ClassCastException
        // for a value of another type.
        if (15 == variableId) {
            setClickEvent((com.mivarex.market.search.SearchGameActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.mivarex.market.search.SearchGameActivity.OnClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // OR-ing keeps any other pending flags. 0x4 makes the next pass retarget the listeners
            // and pass the handler on.
            mDirtyFlags |= 0x4L;
        }
        // Observers of property id 15 are told the handler changed before the rebind is requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings are given the same owner as this one.
        homeSearch.setLifecycleOwner(lifecycleOwner);
        hasSearchResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The included bindings use local fields 0 and 1, but no change from them triggers a
        // rebind here. They refresh themselves through executeBindingsOn below.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setClickEvent after this point sets 0x4 again
            // and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every use in this pass sees the same handler.
        com.mivarex.market.search.SearchGameActivity.OnClickEvent clickEvent = mClickEvent;
        OnEditorActionListenerImpl clickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        OnFocusChangeListenerImpl clickEventOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        AfterTextChangedImpl clickEventAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        // 0xc is 0x4 | 0x8. With a null handler the three locals stay null, so the EditText ends
        // up with no listeners. Example: flags 0x4 with a handler set yield the cached wrappers,
        // each now pointing at that handler.
        if ((dirtyFlags & 0xcL) != 0 && clickEvent != null) {
            // Each wrapper is created only when its field is null and reused after that. setValue
            // returns the wrapper itself for a non-null handler.
            clickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener = ((mClickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mClickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mClickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(clickEvent);
            clickEventOnFocusChangeAndroidViewViewOnFocusChangeListener = ((mClickEventOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mClickEventOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mClickEventOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(clickEvent);
            clickEventAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = ((mClickEventAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mClickEventAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mClickEventAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(clickEvent);
        }
        // Runs only on a full invalidation. A handler change alone (0x4) leaves the click
        // callbacks in place, because they read mClickEvent at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearText.setOnClickListener(mCallback1);
            this.tvCancel.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Pushes the handler, possibly null, into both included layouts.
            this.homeSearch.setClickEvent(clickEvent);
            this.hasSearchResult.setClickEvent(clickEvent);
            this.etSearch.setOnEditorActionListener(clickEventOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
            this.etSearch.setOnFocusChangeListener(clickEventOnFocusChangeAndroidViewViewOnFocusChangeListener);
            // Only the after-text hook is set. The before-text and on-change hooks and the inverse
            // listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, clickEventAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
        // Children run after this binding, so they apply the handler just set on them.
        executeBindingsOn(homeSearch);
        executeBindingsOn(hasSearchResult);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the clear icon and 2 the cancel label, as given to the callbacks in the
        // constructor. Both call the same onClick with the clicked view, and nothing happens while
        // no handler is set.
        switch(sourceId) {
            case 1: {
                com.mivarex.market.search.SearchGameActivity.OnClickEvent clickEvent = mClickEvent;
                if (clickEvent != null) {
                    clickEvent.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.mivarex.market.search.SearchGameActivity.OnClickEvent clickEvent = mClickEvent;
                if (clickEvent != null) {
                    clickEvent.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.mivarex.market.search.SearchGameActivity.OnClickEvent value;
        /**
         * Returns null for a null handler, so the view gets no listener at all instead of a
         * wrapper.
         */
        public OnEditorActionListenerImpl setValue(com.mivarex.market.search.SearchGameActivity.OnClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // The handler's result tells the TextView whether the action was consumed.
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    /**
     * Forwards focus changes of the search field to the handler; setValue follows the same null
     * rule.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.mivarex.market.search.SearchGameActivity.OnClickEvent value;
        public OnFocusChangeListenerImpl setValue(com.mivarex.market.search.SearchGameActivity.OnClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChange(arg0, arg1); 
        }
    }
    /**
     * Adapts the handler to the AfterTextChanged hook that setTextWatcher expects.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.mivarex.market.search.SearchGameActivity.OnClickEvent value;
        public AfterTextChangedImpl setValue(com.mivarex.market.search.SearchGameActivity.OnClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterTextChanged(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeSearch
        flag 1 (0x2L): hasSearchResult
        flag 2 (0x4L): clickEvent
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
