/*
 * Maps six views, pushes fields of the row model's data into them, and turns clicks on the row and
 * on the subscribe button into calls on the bound OnClickAdapter. Setters and observer callbacks
 * OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * those bits and updates only the views whose inputs changed. The model and its data object are
 * observed in local slots 0 and 1. Both click listeners route through _internalCallbackOnClick,
 * which reads the current variables at click time.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class LayoutSubscribeItemBindingImpl extends LayoutSubscribeItemBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Listener for rlLayout, built with source id 1; mCallback54 above is built with id 2 and
     * serves btnSubscribe.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public LayoutSubscribeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped by tag into slots 0 to 5, with slot 0 the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSubscribeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 watches the model and 1 watches model.data, matching the ids used
        // in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.appIcon.setTag(null);
        this.btnSubscribe.setTag(null);
        this.rlLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. It is the one bit that attaches the click
                // listeners, and it is part of both masks that read model.data.
                mDirtyFlags = 0x40L;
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
        // Each id tested here is the one the matching setter passes to notifyPropertyChanged; an
        // unknown id leaves all state alone and returns false.
        if (60 == variableId) {
            setModel((com.mivarex.market.viewmodels.SubscribeItemViewModel) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (71 == variableId) {
            // The cast unboxes an Integer, so a null value for this id throws a
            // NullPointerException and a value of another type throws a ClassCastException.
            setPosIndex((int) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.mivarex.market.viewmodels.SubscribeItemViewModel Model) {
        // Registering slot 0 routes the model's change notifications to onFieldChange; bit 0x1
        // then makes the next pass read model.data again and re-register it in slot 1.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * clickParams, posIndex and onClick set bits 0x4, 0x8 and 0x10, which no mask in
     * executeBindings tests, so they change no view; the click handlers read these fields when a
     * click happens.
     */
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the model, 1 for model.data.
        // A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mivarex.market.viewmodels.SubscribeItemViewModel) object, fieldId);
            case 1 :
                return onChangeModelData((com.mivarex.market.core.data.MySubscribe) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.mivarex.market.viewmodels.SubscribeItemViewModel Model, int fieldId) {
        // Handles only field id 0 (all properties); a notification for any other model property is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelData(com.mivarex.market.core.data.MySubscribe ModelData, int fieldId) {
        // Field id 0 sets 0x2, which both masks match, so every data-driven view refreshes. Field
        // id 3 sets 0x20, which only the 0x63 mask matches, so only the button status refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.viewmodels.SubscribeItemViewModel model = mModel;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        int posIndex = mPosIndex;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

        int modelDataTotalCount = 0;
        java.lang.String modelDataAppName = null;
        java.lang.String stringModelDataOnlineTimeDescInt0 = null;
        java.lang.String modelDataAppIcon = null;
        com.mivarex.bsamagent.butler.data.APPStatus modelDataAppStatus = null;
        // 0x63 covers full rebind, model, model.data as a whole and field 3 of model.data.
        // Example: only field 3 changed gives 0x20. 0x20 & 0x63 is non-zero, so the data is read
        // and the button updated, but 0x20 & 0x43 is zero, so the text and icon are left
        // untouched.
        if ((dirtyFlags & 0x63L) != 0) {



                    // read model.data
                    com.mivarex.market.core.data.MySubscribe modelData = null;
                    if (model != null) {
                        // read model.data
                        modelData = model.getData();
                    }
                    // Re-registering slot 1 whenever this block runs makes the observer follow
                    // whatever object model.data now returns.
                    updateRegistration(1, modelData);


                    // Text and icon values are read only under the 0x43 bits and written only
                    // under the same bits, so their null defaults are not applied when just 0x20
                    // is set.
                    if ((dirtyFlags & 0x43L) != 0 && modelData != null) {
                        // read model.data.appName
                        modelDataAppName = modelData.getAppName();
                        // read model.data.onlineTimeDesc
                        stringModelDataOnlineTimeDescInt0 = modelData.getOnlineTimeDesc();
                        // read model.data.totalCount
                        modelDataTotalCount = modelData.getTotalCount();
                        // read model.data.appIcon
                        modelDataAppIcon = modelData.getAppIcon();
                    }


                    if (modelData != null) {
                        // read model.data.appStatus
                        modelDataAppStatus = modelData.getAppStatus();
                    }
        }
        // With a null model or null data, these adapters receive null strings and a count of 0.
        if ((dirtyFlags & 0x43L) != 0) {

            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.appIcon, modelDataAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelDataAppName);
            com.mivarex.market.ViewBindingAdapter.getOnlineTime(this.tvSize, stringModelDataOnlineTimeDescInt0);
            com.mivarex.market.ViewBindingAdapter.getSubscribeCount(this.tvTime, modelDataTotalCount);
        }
        // The listeners depend on no variable, so they are attached on a full rebind alone.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSubscribe.setOnClickListener(mCallback54);
            this.rlLayout.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // Only the app status comes from the data; every other argument is fixed, and a null
            // model or null data passes a null status.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.btnSubscribe, modelDataAppStatus, 0, null, false, false, 0, false, false);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each listener was built: 2 for the subscribe button, 1 for
        // the row.
        switch(sourceId) {
            case 2: {
                // model
                com.mivarex.market.viewmodels.SubscribeItemViewModel model = mModel;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // posIndex
                int posIndex = mPosIndex;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // Nothing happens unless onClick, the model and its data are all non-null; the
                // text argument is a string resource loaded through the button's resources.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {



                        com.mivarex.market.core.data.MySubscribe modelData1 = model.getData();

                        boolean modelDataJavaLangObjectNull1 = false;


                        modelDataJavaLangObjectNull1 = (modelData1) != (null);
                        if (modelDataJavaLangObjectNull1) {


                            onClick.changeSubscribe(callbackArg_0, modelData1.getPkgName(), modelData1.getIsSubscribe(), this.btnSubscribe.getResources().getString(R.string.task_subfrom_subscribe), modelData1, clickParams, posIndex);
                        }
                    }
                }
                break;
            }
            case 1: {
                // model
                com.mivarex.market.viewmodels.SubscribeItemViewModel model = mModel;
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // posIndex
                int posIndex = mPosIndex;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    // Here only onClick and the model are checked; model.getData() is passed as it
                    // is and can be null.
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        onClick.onToDetail(model.getData(), clickParams, posIndex);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
