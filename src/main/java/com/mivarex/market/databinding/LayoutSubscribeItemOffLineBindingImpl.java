/*
 * Shows the app icon and name of one MySubscribe in appIcon and tvName, and gives ivRemove no
 * binding. Setting the data, or a whole-object change notification from it, sets bit 0x1;
 * invalidateAll sets 0x2. executeBindings refreshes both views whenever either bit is present,
 * reading the flags and clearing them under the object lock.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutSubscribeItemOffLineBindingImpl extends LayoutSubscribeItemOffLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_remove, 3);
    }

    public LayoutSubscribeItemOffLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSubscribeItemOffLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, holds the MySubscribe given to setOffLineData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // ivRemove is left out because it was found by id and has no binding tag to clear.
        this.appIcon.setTag(null);
        this.rlLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 63 is the id setOffLineData passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (63 == variableId) {
            setOffLineData((com.mivarex.market.core.data.MySubscribe) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffLineData(@Nullable com.mivarex.market.core.data.MySubscribe OffLineData) {
        // Registering slot 0 routes change notifications from the new object to onFieldChange.
        updateRegistration(0, OffLineData);
        this.mOffLineData = OffLineData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOffLineData((com.mivarex.market.core.data.MySubscribe) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffLineData(com.mivarex.market.core.data.MySubscribe OffLineData, int fieldId) {
        // Only field id 0 (all properties) is handled, so a notification for a single property of
        // the data does not refresh the row.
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
        com.mivarex.market.core.data.MySubscribe offLineData = mOffLineData;

        java.lang.String offLineDataAppName = null;
        java.lang.String offLineDataAppIcon = null;

        // 0x3 matches both the data bit and the full-rebind bit. With null data, both views
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (offLineData != null) {
                    // read offLineData.appName
                    offLineDataAppName = offLineData.getAppName();
                    // read offLineData.appIcon
                    offLineDataAppIcon = offLineData.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.appIcon, offLineDataAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, offLineDataAppName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
