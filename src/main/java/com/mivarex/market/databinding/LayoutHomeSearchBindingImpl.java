/*
 * Concrete binding for the home search layout. It finds the views in the inflated tree, tracks
 * pending work in a dirty-flag bitmask, and in each binding pass gives the current click event to
 * changeWord and clearHistory as their click listener. mapBindings fills a ten-slot array: slots 0
 * to 2 come from tagged views (the root, clearHistory and changeWord) and slots 3 to 9 from the id
 * table. setClickEvent sets bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears
 * the flags, then rebuilds the listener if either bit was set. Apart from its initial value, each
 * access to mDirtyFlags is synchronized on this binding.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class LayoutHomeSearchBindingImpl extends LayoutHomeSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0 to 2 are taken by tagged
        // views, so views found only by id start at 3; for example, historyLayout lands in
        // bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.historyLayout, 3);
        sViewsWithIds.put(R.id.historyRecycleView, 4);
        sViewsWithIds.put(R.id.searchDataLayout, 5);
        sViewsWithIds.put(R.id.recommendRVLayout, 6);
        sViewsWithIds.put(R.id.recommendRecyclerView, 7);
        sViewsWithIds.put(R.id.hotWordRVLayout, 8);
        sViewsWithIds.put(R.id.hotWordRecycleView, 9);
    }
    /**
     * One wrapper reused across passes. It is created on the first pass that sees a non-null click
     * event; after that only its target changes.
     */
    @Nullable
    private OnClickListenerImpl mClickEventOnClickAndroidViewViewOnClickListener;

    public LayoutHomeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, covering indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot layout: bindings[2] is changeWord, bindings[1] is clearHistory
        // and bindings[0] is the root homeSearchLayout. The remaining slots match the id table
        // above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags that the mapping step used to find these three views.
        this.changeWord.setTag(null);
        this.clearHistory.setTag(null);
        this.homeSearchLayout.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Schedules the first pass, so the listeners are applied even if setClickEvent is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty and falls inside the 0x3 mask that executeBindings
                // checks.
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
        // 15 is the variable id for clickEvent, the same id passed to notifyPropertyChanged. Any
        // other id leaves the state unchanged and returns false.
        if (15 == variableId) {
            setClickEvent((com.mivarex.market.search.SearchGameActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable com.mivarex.market.search.SearchGameActivity.OnClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Uses OR rather than assignment, so a pending 0x2 from invalidateAll survives until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a change flagged after this
            // point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.search.SearchGameActivity.OnClickEvent clickEvent = mClickEvent;
        OnClickListenerImpl clickEventOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null event the listener stays null, so the calls below remove any
                // listener set by an earlier pass.
                if (clickEvent != null) {
                    // read clickEvent::onClick
                    clickEventOnClickAndroidViewViewOnClickListener = (((mClickEventOnClickAndroidViewViewOnClickListener == null) ? (mClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventOnClickAndroidViewViewOnClickListener).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener instance; the handler can tell them apart only by the
            // View passed to onClick.
            this.changeWord.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
            this.clearHistory.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts the click event to View.OnClickListener by forwarding each click. setValue returns
     * null for a null target, so a null event never produces a listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivarex.market.search.SearchGameActivity.OnClickEvent value;
        public OnClickListenerImpl setValue(com.mivarex.market.search.SearchGameActivity.OnClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
