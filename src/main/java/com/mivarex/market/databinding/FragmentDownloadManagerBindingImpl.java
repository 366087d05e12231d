/*
 * Concrete binding for the download manager screen. Setters record changes in a bit mask, and
 * executeBindings reads and clears the mask once, then updates only the views tied to the changed
 * values. isCollapse drives the arrow image and its word text, and isPauseAll drives the text of
 * the batch button, each through a ViewBindingAdapter method that is given an unboxed boolean. The
 * model occupies one observable slot, and a change reported for it sets its own bit through
 * onFieldChange.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class FragmentDownloadManagerBindingImpl extends FragmentDownloadManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids have no expressions; slots 5 to 13 follow the bound views at slots 0 to 4 in
        // the array that mapBindings fills.
        sViewsWithIds.put(R.id.layout_no_downloading, 5);
        sViewsWithIds.put(R.id.lin_download, 6);
        sViewsWithIds.put(R.id.rl_download, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.unique_recycler_rl, 9);
        sViewsWithIds.put(R.id.unique_recycler, 10);
        sViewsWithIds.put(R.id.lin_operate, 11);
        sViewsWithIds.put(R.id.layout_predict, 12);
        sViewsWithIds.put(R.id.fl_content, 13);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDownloadManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering slots 0 to 13; the private constructor casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class one observable slot, slot 0, which
        // onFieldChange maps to the model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.imageArrow.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvOperationAll.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 on its own passes both mask tests in executeBindings, since 0xa
                // and 0xc each include it, so the first pass sets the arrow, the word and the
                // batch button text.
                mDirtyFlags = 0x8L;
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
        // The numbers must match the binding variable ids for isPauseAll, viewModel and
        // isCollapse. A value of the wrong type fails the cast, and an unknown id returns false.
        if (51 == variableId) {
            setIsPauseAll((java.lang.Boolean) variable);
        }
        else if (100 == variableId) {
            setViewModel((com.mivarex.market.downloadmanager.DownloadManagerModel) variable);
        }
        else if (48 == variableId) {
            setIsCollapse((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPauseAll(@Nullable java.lang.Boolean IsPauseAll) {
        this.mIsPauseAll = IsPauseAll;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.mivarex.market.downloadmanager.DownloadManagerModel ViewModel) {
        // Only stores the reference: no bit is set, no property change is sent and no rebind is
        // requested, so the views keep their state until another setter or change triggers a pass.
        this.mViewModel = ViewModel;
    }
    public void setIsCollapse(@Nullable java.lang.Boolean IsCollapse) {
        this.mIsCollapse = IsCollapse;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is handled; any other id returns false, which tells the base class
        // that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mivarex.market.downloadmanager.DownloadManagerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mivarex.market.downloadmanager.DownloadManagerModel ViewModel, int fieldId) {
        // A fieldId of 0 stands for a change to the model as a whole; it sets bit 0x1 and returns
        // true, so the base class schedules a rebind.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPauseAll = mIsPauseAll;
        java.lang.Boolean isCollapse = mIsCollapse;
        boolean isPauseAllUnboxed = false;
        boolean isCollapseUnboxed = false;

        // 0xa covers an isPauseAll change or a full refresh; safeUnbox turns null into false, so a
        // null flag shows the same as false.
        if ((dirtyFlags & 0xaL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isPauseAll)
                isPauseAllUnboxed = ViewDataBinding.safeUnbox(isPauseAll);
        }
        // 0xc covers an isCollapse change or a full refresh. For example, setIsCollapse(true) sets
        // 0x4, and 0x4 & 0xc is non-zero, so the arrow and the word refresh with true.
        if ((dirtyFlags & 0xcL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isCollapse)
                isCollapseUnboxed = ViewDataBinding.safeUnbox(isCollapse);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            com.mivarex.market.ViewBindingAdapter.setExpandImage(this.imageArrow, isCollapseUnboxed);
            com.mivarex.market.ViewBindingAdapter.setExpandText(this.tvWord, isCollapseUnboxed);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.mivarex.market.ViewBindingAdapter.setBatchButtonText(this.tvOperationAll, isPauseAllUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): isPauseAll
        flag 2 (0x4L): isCollapse
        flag 3 (0x8L): null
    */
}
