/*
 * Binds one subscribed-app list row: the view model's data object supplies the icon, name, size
 * and progress-button state, and the row and its button pass clicks to a click adapter. Each
 * setter stores a variable, sets a bit in mDirtyFlags and requests a rebind. Observed changes on
 * the view model or its data object set bits through onFieldChange. executeBindings then takes a
 * snapshot of the bits, clears them and refreshes only the views whose mask matches. Click
 * handling reads the current fields when the click happens, not values captured while binding.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutSubscribeItemOnLineBindingImpl extends LayoutSubscribeItemOnLineBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_time has no binding expression, so it is found by id and placed in slot 5 of the
        // bindings array; mapBindings fills the other slots.
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The row's listener has source id 1 and the subscribe button's listener has source id 2;
     * _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public LayoutSubscribeItemOnLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then icon, button, name and size at 1 to 4, and tv_time at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSubscribeItemOnLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the view model and slot 1 is its
        // data object, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.appIcon.setTag(null);
        this.btnSubscribe.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is part of every mask in executeBindings, so
                // the next pass rewrites the text, icon, button state and listeners. Assigning
                // instead of OR-ing drops the smaller bits, which this bit already covers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter call or observed change until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. The cast in each branch throws if the value has another type.
        boolean variableSet = true;
        if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (66 == variableId) {
            setOnLineData((com.mivarex.market.viewmodels.SubscribeItemViewModel) variable);
        }
        else if (71 == variableId) {
            setPosIndex((java.lang.Integer) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        // This setter stores the value without setting a dirty bit or requesting a rebind, and
        // executeBindings never reads it.
        this.mPageFrom = PageFrom;
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        // Bit 0x8 is in no mask of executeBindings, so the rebind it requests changes no view;
        // clickParams is read only when a click is handled.
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setOnLineData(@Nullable com.mivarex.market.viewmodels.SubscribeItemViewModel OnLineData) {
        // This registers the model as observed field 0, which moves observation off the previous
        // model, so later changes reach onChangeOnLineData.
        updateRegistration(0, OnLineData);
        this.mOnLineData = OnLineData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        // Like 0x8, bit 0x10 matches no view mask; posIndex only matters when a click is handled.
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        // Bit 0x20 also matches no view mask; the adapter is read from the field when a click is
        // handled.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model registered in setOnLineData, and field 1 is its data object,
        // registered during executeBindings. Returning true reports a change that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOnLineData((com.mivarex.market.viewmodels.SubscribeItemViewModel) object, fieldId);
            case 1 :
                return onChangeOnLineDataData((com.mivarex.market.core.data.MySubscribe) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnLineData(com.mivarex.market.viewmodels.SubscribeItemViewModel OnLineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2, which reaches every view block. Field id 3 sets 0x40, which is only in
     * mask 0xc3, so it refreshes the button state and leaves the name, icon and size alone. Any
     * other field id is ignored.
     */
    private boolean onChangeOnLineDataData(com.mivarex.market.core.data.MySubscribe OnLineDataData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs while views are
        // updating sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        boolean onLineDataIsSubscribe = false;
        int onLineDataReleaseType = 0;
        boolean onLineDataReleaseTypeInt1 = false;
        java.lang.String onOnLineDataAppNameOnLineData = null;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.viewmodels.SubscribeItemViewModel onLineData = mOnLineData;
        java.lang.String onOnLineDataAppIconOnLineData = null;
        com.mivarex.bsamagent.butler.data.APPStatus onOnLineDataAppStatus = null;
        java.lang.String onOnLineDataSizeOnLineData = null;
        int posIndex = mPosIndex;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        boolean appStatusIsUpgrade = false;
        int gameStatus = 0;
        java.lang.String apkPath = null;
        boolean isUpgrade = false;
        com.mivarex.market.core.data.MySubscribe onLineDataData = null;

        // 0xc3 covers full refresh, model, data object and data field 3. Example: if only field 3
        // changed, dirtyFlags is 0x40, so this block and the button update run while both 0x83
        // blocks are skipped.
        if ((dirtyFlags & 0xc3L) != 0) {


                if (onLineData != null) {
                    // read onLineData.data
                    onLineDataData = onLineData.getData();
                }
            // Registering again on every pass points slot 1 at the current data object, so
            // replacing the model's data moves the observation with it.
            updateRegistration(1, onLineDataData);


                if (onLineDataData != null) {
                    // read onLineData.data.isSubscribe
                    onLineDataIsSubscribe = onLineDataData.getIsSubscribe();
                    // read onLineData.data.releaseType
                    onLineDataReleaseType = onLineDataData.getReleaseType();
                    // read onLineData.data.appStatus
                    onOnLineDataAppStatus = onLineDataData.getAppStatus();
                }


                // read onLineData.data.releaseType == 1
                onLineDataReleaseTypeInt1 = (onLineDataReleaseType) == (1);
        }
        // Name, icon and size are read only for the full-refresh, model or data-object bits, so a
        // field-3 change does not reach them. Null data passes null to all three adapters.
        if ((dirtyFlags & 0x83L) != 0) {

                if (onLineDataData != null) {
                    // read onLineData.data.appName
                    onOnLineDataAppNameOnLineData = onLineDataData.getAppName();
                    // read onLineData.data.appIcon
                    onOnLineDataAppIconOnLineData = onLineDataData.getAppIcon();
                    // read onLineData.data.size
                    onOnLineDataSizeOnLineData = onLineDataData.getSize();
                }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.appIcon, onOnLineDataAppIconOnLineData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, onOnLineDataAppNameOnLineData);
            com.mivarex.market.ViewBindingAdapter.getGameSize(this.tvSize, onOnLineDataSizeOnLineData);
        }
        // The listeners are attached only on a full refresh, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnSubscribe.setOnClickListener(mCallback62);
            this.mboundView0.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // gameStatus, apkPath, isUpgrade and appStatusIsUpgrade keep their starting values of
            // 0, null, false and false, so only appStatus, the release-type check and the
            // subscribe flag vary from row to row.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.btnSubscribe, onOnLineDataAppStatus, gameStatus, apkPath, isUpgrade, appStatusIsUpgrade, 0, onLineDataReleaseTypeInt1, onLineDataIsSubscribe);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickParams
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        // onLineData
        com.mivarex.market.viewmodels.SubscribeItemViewModel onLineData = mOnLineData;
        // onClick
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        // posIndex
        int posIndex = mPosIndex;

        boolean onClickJavaLangObjectNull = false;
        boolean onLineDataJavaLangObjectNull = false;

        // Source 1 is the row and opens details. Source 2 is the subscribe button and starts a
        // download labelled with the task_subfrom_subscribe string. Either click does nothing when
        // onClick or onLineData is null, but a null data object is still passed on.
        switch(sourceId) {
            case 1: {
                onClickJavaLangObjectNull = (onClick) != (null);
                onLineDataJavaLangObjectNull = (onLineData) != (null);

                if ((onClickJavaLangObjectNull) && (onLineDataJavaLangObjectNull)) {
                    onClick.onToDetail(onLineData.getData() , clickParams , posIndex);
                }

                break;
            }
            case 2: {

                onClickJavaLangObjectNull = (onClick) != (null);
                onLineDataJavaLangObjectNull = (onLineData) != (null);

                if ((onClickJavaLangObjectNull) && (onLineDataJavaLangObjectNull)) {
                    onClick.downloadGame(callbackArg_0 , onLineData.getData() , this.btnSubscribe.getResources().getString(R.string.task_subfrom_subscribe) , clickParams , posIndex);
                }

                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
