/*
 * Keeps two nullable Boolean inputs, an immersion flag and a detail flag, and turns them into
 * three view properties: the divider's visibility, the divider's background and the loading
 * layout's background. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes the bits under the lock and recomputes only the values whose inputs
 * are dirty. Bit 0x1 marks the immersion flag, 0x2 the detail flag and 0x4 a full refresh, so mask
 * 0x5 covers what reads immersion, 0x6 what reads detail and 0x7 either. A null input counts as
 * false in every branch.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FragmentGameListBindingImpl extends FragmentGameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two views that carry only an id to binding slots 2 and 3. Slots 0 and 1 are the
        // loading layout and the divider, which mapBindings finds through their binding tags in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public FragmentGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root loading layout, the divider and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to. Slot order differs from parameter order: slot 1 is the divider, 0 the loading
        // root, 3 the recycler and 2 the refresh layout.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LoadingLayout) bindings[0]
            , (MonitorRecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        // Clears the binding tags that let mapBindings find these two views; setRootTag then ties
        // the root view to this binding.
        this.gamelistLine.setTag(null);
        this.loading.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so both backgrounds and the divider visibility are applied even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x4 alone satisfies all three masks
                // 0x5, 0x6 and 0x7, so every view property is recomputed from the current inputs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x4 left by invalidateAll, means executeBindings has not yet
        // consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 50 goes to the immersion setter and id 49 to the detail setter. Any other id is
        // ignored and false is returned. A value that is not a Boolean makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (50 == variableId) {
            setIsImmersionOn((Boolean) variable);
        }
        else if (49 == variableId) {
            setIsDetail((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsImmersionOn(@Nullable Boolean IsImmersionOn) {
        // Stores the value, then marks bit 0x1 so the next pass recomputes the divider background
        // and the loading background. notifyPropertyChanged(50) informs property listeners on this
        // binding.
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsDetail(@Nullable Boolean IsDetail) {
        // Same pattern with bit 0x2, which drives the divider visibility and the loading
        // background. Property id 49 is announced to listeners.
        this.mIsDetail = IsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock. A setter that runs during
            // this pass sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so the whole pass works from one pair of values
        // even if a setter replaces a field midway.
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        java.lang.Boolean isDetail = mIsDetail;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsDetail = false;
        boolean isImmersionOnBoolean = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsDetailIntViewVISIBLEIntViewGONE = 0;
        int isImmersionOnBooleanGamelistLineColorWhith14FFFFFFGamelistLineColorDetailLine = 0;
        int isDetailBooleanLoadingColorTransparentLoadingColorGrayF9FAFB = 0;
        int isImmersionOnBooleanLoadingColorTransparentIsDetailLoadingColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null isImmersionOn leaves isImmersionOnBoolean false, the same result as
                // Boolean.FALSE.
                if (isImmersionOn != null) {
                    // read isImmersionOn.booleanValue()
                    isImmersionOnBoolean = isImmersionOn.booleanValue();
                }
            // Bits 0x10 and 0x8 record which way the immersion choice went; nothing later in this
            // method reads them.
            if ((dirtyFlags & 0x5L) != 0) {
                if(isImmersionOnBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Bit 0x80 means immersion is off, so the loading background must come from the detail
            // flag; it is the only branch bit read again below. Trace: after setIsDetail(true)
            // alone the flags are 0x2 and immersion is false, so 0x80 is set here.
            if ((dirtyFlags & 0x7L) != 0) {
                    if (isImmersionOnBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }

            // Computed only when immersion or a full refresh is dirty. Otherwise the divider keeps
            // its current background and this local stays 0, unused.
            if ((dirtyFlags & 0x5L) != 0) {
                // read isImmersionOn ? @color/whith_14FFFFFF : @color/detail_line
                isImmersionOnBooleanGamelistLineColorWhith14FFFFFFGamelistLineColorDetailLine = ((isImmersionOnBoolean) ? (getColorFromResource(gamelistLine, R.color.whith_14FFFFFF)) : (getColorFromResource(gamelistLine, R.color.detail_line)));
            }
        }
        // Runs when detail or a full refresh is dirty. safeUnbox turns null into false, so a null
        // detail flag hides the divider with View.GONE. In the trace, detail true gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(isDetail)
                androidxDatabindingViewDataBindingSafeUnboxIsDetail = ViewDataBinding.safeUnbox(isDetail);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDetail) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Bits 0x400 and 0x200 record the detail choice for the immersion-off case; they are
            // not read afterwards.
            if((dirtyFlags & 0x80L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDetail) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read ViewDataBinding.safeUnbox(isDetail) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsDetailIntViewVISIBLEIntViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsDetail) ? (View.VISIBLE) : (View.GONE));
        }
        // The detail-based loading color matters only when immersion is off (bit 0x80). This block
        // also runs when only immersion changed and the 0x6 block was skipped, which is why
        // isDetail is unboxed again here. In the trace, detail true gives R.color.transparent.
        if ((dirtyFlags & 0x80L) != 0) {

                // read ViewDataBinding.safeUnbox(isDetail)
                androidxDatabindingViewDataBindingSafeUnboxIsDetail = ViewDataBinding.safeUnbox(isDetail);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDetail) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDetail) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read ViewDataBinding.safeUnbox(isDetail) ? @color/transparent : @color/gray_F9FAFB
                isDetailBooleanLoadingColorTransparentLoadingColorGrayF9FAFB = ((androidxDatabindingViewDataBindingSafeUnboxIsDetail) ? (getColorFromResource(loading, R.color.transparent)) : (getColorFromResource(loading, R.color.gray_F9FAFB)));
        }

        // Immersion on forces R.color.transparent; otherwise the detail-based color from the block
        // above is used. Example: immersion false with detail null gives R.color.gray_F9FAFB.
        if ((dirtyFlags & 0x7L) != 0) {
            // read isImmersionOn ? @color/transparent : (isDetail ? @color/transparent : @color/gray_F9FAFB)
             isImmersionOnBooleanLoadingColorTransparentIsDetailLoadingColor = ((isImmersionOnBoolean) ? (getColorFromResource(loading, R.color.transparent)) : (isDetailBooleanLoadingColorTransparentLoadingColorGrayF9FAFB));
        }
        // Each view property is written only when a bit in its own mask is set. In the trace with
        // flags 0x2, the divider becomes VISIBLE, its background is left as it was, and the
        // loading background becomes transparent.
        if ((dirtyFlags & 0x6L) != 0) {
            this.gamelistLine.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDetailIntViewVISIBLEIntViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // convertColorToDrawable wraps the resolved color int in a ColorDrawable for
            // setBackground.
            ViewBindingAdapter.setBackground(this.gamelistLine, Converters.convertColorToDrawable(isImmersionOnBooleanGamelistLineColorWhith14FFFFFFGamelistLineColorDetailLine));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.loading, Converters.convertColorToDrawable(isImmersionOnBooleanLoadingColorTransparentIsDetailLoadingColor));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
