/*
 * Binds the search-result layout, which has no binding expressions: it only finds its four views
 * and clears dirty flags. The click-event variable is stored, but no view reads it, so setting it
 * never marks the binding dirty.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutHasSearchResultBindingImpl extends LayoutHasSearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps searchLoading, refreshLayout and resultRecyclerView to slots 1 to 3 by id; slot 0 is
     * the root LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchLoading, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.resultRecyclerView, 3);
    }

    public LayoutHasSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHasSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is registered and onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[3]
            , (ezy.ui.layout.LoadingLayout) bindings[1]
            );
        this.hasSearchResultLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here; it keeps hasPendingBindings true until the
                // next pass.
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
        // Id 15 is the only variable this layout accepts; any other id returns false.
        if (15 == variableId) {
            setClickEvent((com.mivarex.market.search.SearchGameActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.mivarex.market.search.SearchGameActivity.OnClickEvent ClickEvent) {
        // No dirty bit or rebind is needed, since executeBindings reads no variables.
        this.mClickEvent = ClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, so hasPendingBindings returns
            // false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
