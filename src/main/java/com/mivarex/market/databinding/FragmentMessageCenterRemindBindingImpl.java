/*
 * Locates the fragment_message_center_remind views and passes them to the parent binding. The
 * NestedScrollView root is kept in a private field because the parent has no field for it. No
 * variables or expressions are bound. setVariable stores nothing, onFieldChange reports no change,
 * and executeBindings only clears the dirty flags, so the views keep their inflated state.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FragmentMessageCenterRemindBindingImpl extends FragmentMessageCenterRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 hold the eleven id-only views in this order. Slot 0 is the root, the only
        // view found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_table, 1);
        sViewsWithIds.put(R.id.message_read_all, 2);
        sViewsWithIds.put(R.id.message_delete_all, 3);
        sViewsWithIds.put(R.id.welfare_notice, 4);
        sViewsWithIds.put(R.id.mci_image, 5);
        sViewsWithIds.put(R.id.welfare_notice_tit, 6);
        sViewsWithIds.put(R.id.text_welfare_notice_num, 7);
        sViewsWithIds.put(R.id.message_no_read_num, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.recycler, 11);
    }
    /**
     * The root view, held here because the parent binding declares no field for it.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentMessageCenterRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMessageCenterRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout; a different class there
        // makes this constructor throw ClassCastException.
        super(bindingComponent, root, 0
            , (LoadingLayout) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (MonitorRecyclerView) bindings[11]
            , (SmartRefreshLayout) bindings[10]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's binding tag after lookup; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no expression reads any input; it only keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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
            // No variable is stored; this layout's binding holds only view references.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only consumes the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
