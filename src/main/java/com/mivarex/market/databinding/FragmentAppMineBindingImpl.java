/*
 * Fills FragmentAppMineBinding's view fields from the inflated layout and routes clicks on seven
 * of those views to MineViewModel.itemClick. The constructor maps views into a 24-slot array and
 * hands them to the parent constructor. It then clears the lookup tags, creates one
 * OnClickListener per clickable view with source ids 1 to 7, and calls invalidateAll. That sets
 * the 0x4 dirty bit, so the next executeBindings attaches the listeners. Later clicks come back
 * through _internalCallbackOnClick, which reads mViewModel at click time. mDirtyFlags is shared
 * between the setters, hasPendingBindings and executeBindings, and they access it inside
 * synchronized(this) blocks.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public class FragmentAppMineBindingImpl extends FragmentAppMineBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 8 to 23 are found by id,
        // while slots 0 to 7 hold the tagged views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_bg, 8);
        sViewsWithIds.put(R.id.tv_nickname, 9);
        sViewsWithIds.put(R.id.iv_mine_icvip, 10);
        sViewsWithIds.put(R.id.tv_vip_live, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.tv_myself_center, 13);
        sViewsWithIds.put(R.id.recycler_ll, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.item_ll, 16);
        sViewsWithIds.put(R.id.rl_gift, 17);
        sViewsWithIds.put(R.id.tv_mine_gift_title, 18);
        sViewsWithIds.put(R.id.gift_recycler, 19);
        sViewsWithIds.put(R.id.rl_coupon, 20);
        sViewsWithIds.put(R.id.tv_mine_coupon_title, 21);
        sViewsWithIds.put(R.id.coupon_recycler, 22);
        sViewsWithIds.put(R.id.bottom_recycler, 23);
    }
    /**
     * The seven listeners are final and built once in the constructor, so every full rebind
     * attaches the same instances.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentAppMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the total slot count: 8 tagged views plus the 16 entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAppMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false. Each cast picks the slot for its field; for example, avatar is slot 2, itemUpdate
        // is slot 4 and scrollView is slot 0.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[23]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[22]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[19]
            , (com.mivarex.market.view.MineItemVIew) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (com.mivarex.market.view.MineItemVIew) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.mivarex.market.core.view.recycler.MonitorRecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to find slots 0 to 7, once those views are held in
        // fields.
        this.avatar.setTag(null);
        this.itemBook.setTag(null);
        this.itemUpdate.setTag(null);
        this.relativeCenterBg.setTag(null);
        this.rlMineCouponTitle.setTag(null);
        this.rlMineGiftTitle.setTag(null);
        this.rlVipPrivilege.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on the
        // same view can return it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.mivarex.market.generated.callback.OnClickListener(this, 7);
        mCallback33 = new com.mivarex.market.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.mivarex.market.generated.callback.OnClickListener(this, 6);
        mCallback32 = new com.mivarex.market.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.mivarex.market.generated.callback.OnClickListener(this, 3);
        // Must run after the listeners exist, because the rebind it requests attaches them. It
        // also replaces the field's all-ones starting value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any pending bits with
                // 0x4. That is the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setViewModel alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        // viewModel
        if (100 == variableId) {
            setViewModel((com.mivarex.market.mine.MineViewModel) variable);
        }
        // isCollapse
        else if (48 == variableId) {
            setIsCollapse((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.mivarex.market.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so that a pending full invalidation keeps its 0x4 bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that variable id 100 changed.
        notifyPropertyChanged(100);
        // executeBindings acts only on the 0x4 bit, so a rebind from here attaches nothing new.
        // Clicks still use the new model because the handler reads mViewModel when it runs.
        super.requestRebind();
    }
    public void setIsCollapse(@Nullable java.lang.Boolean IsCollapse) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mIsCollapse = IsCollapse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so there is never anything
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.mine.MineViewModel viewModel = mViewModel;
        // Only a full invalidation attaches listeners. A pass triggered only by setViewModel
        // (flags 0x1) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatar.setOnClickListener(mCallback30);
            this.itemBook.setOnClickListener(mCallback33);
            this.itemUpdate.setOnClickListener(mCallback32);
            this.relativeCenterBg.setOnClickListener(mCallback29);
            this.rlMineCouponTitle.setOnClickListener(mCallback35);
            this.rlMineGiftTitle.setOnClickListener(mCallback34);
            this.rlVipPrivilege.setOnClickListener(mCallback31);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.mivarex.market.mine.MineViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.mivarex.market.mine.MineViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                com.mivarex.market.mine.MineViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel
                com.mivarex.market.mine.MineViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel
                com.mivarex.market.mine.MineViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel
                com.mivarex.market.mine.MineViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel
                com.mivarex.market.mine.MineViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
