/*
 * Fills a consumption record row from a ConsumptionRecord and a time string. Each setter marks its
 * own dirty bit and asks for a rebind. executeBindings then takes the bits and updates the icon,
 * amount, name, order number and status views when the record is dirty, and the time view when the
 * time is dirty. No observable objects are tracked, so the views change only when a setter runs or
 * everything is invalidated.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutConsumptionRecordItemBindingImpl extends LayoutConsumptionRecordItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_copy is the only view found by id, into slot 7; the other views are found by tag in
        // slots 0 to 6, which is why ivCopy gets no setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_copy, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutConsumptionRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 for the tagged views plus 7 for iv_copy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutConsumptionRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.appIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoney.setTag(null);
        this.tvName.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvSucess.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which lies in both masks 0x5 and 0x6, so the first pass fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Maps the two numeric variable ids to their setters; any other id returns false.
        if (22 == variableId) {
            setConsumptionRecord((com.mivarex.market.core.data.ConsumptionRecord) variable);
        }
        else if (94 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConsumptionRecord(@Nullable com.mivarex.market.core.data.ConsumptionRecord ConsumptionRecord) {
        this.mConsumptionRecord = ConsumptionRecord;
        synchronized(this) {
            // Each setter sets its own bit (0x1 record, 0x2 time) under the lock, then notifies
            // and requests a rebind, so two calls before a frame give one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a setter called during this pass
        // schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String consumptionRecordApp_icon = null;
        java.lang.String time = null;
        int consumptionRecordAmount = 0;
        java.lang.String consumptionRecordApp_name = null;
        int consumptionRecordStatus = 0;
        java.lang.String consumptionRecordOrder_no = null;
        com.mivarex.market.core.data.ConsumptionRecord consumptionRecord = mConsumptionRecord;
        java.lang.String timeJavaLangString = mTime;

        // Mask 0x5 is the record bit or full refresh. For example, after only setTime the flags
        // are 0x2: 0x2 & 0x5 is 0, so this block and its view updates are skipped, while 0x2 & 0x6
        // is 2, so only tvTime changes.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null record leaves icon, name and order number null and amount and status 0;
                // these still reach the views, so a reused row is cleared rather than showing old
                // data.
                if (consumptionRecord != null) {
                    // read consumptionRecord.app_icon
                    consumptionRecordApp_icon = consumptionRecord.getApp_icon();
                    // read consumptionRecord.status
                    consumptionRecordStatus = consumptionRecord.getStatus();
                    // read consumptionRecord.amount
                    consumptionRecordAmount = consumptionRecord.getAmount();
                    // read consumptionRecord.app_name
                    consumptionRecordApp_name = consumptionRecord.getApp_name();
                    // read consumptionRecord.order_no
                    consumptionRecordOrder_no = consumptionRecord.getOrder_no();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read time
                time = timeJavaLangString;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon is drawn with a corner radius of 11.63f; amount and status are turned into
            // text by the adapter methods, not set directly.
            com.mivarex.market.ImageViewAdapterKt.loadCornerNormalAppIcon(this.appIcon, consumptionRecordApp_icon, 11.63f);
            com.mivarex.market.core.ViewBindAdapter.setConsumptionAmount(this.tvMoney, consumptionRecordAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, consumptionRecordApp_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, consumptionRecordOrder_no);
            com.mivarex.market.core.ViewBindAdapter.setConsumptionStatus(this.tvSucess, consumptionRecordStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The time string is shown as given, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): consumptionRecord
        flag 1 (0x2L): time
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
