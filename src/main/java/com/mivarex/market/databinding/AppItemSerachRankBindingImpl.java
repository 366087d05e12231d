/*
 * Binds one search-ranking list row: a LinearLayout holding an app icon, a name label and a
 * progress install button. Setters store the model, data, click params, position and click
 * adapter, set a dirty bit and request a rebind. executeBindings later reads those bits and
 * updates only the views whose inputs changed. The model, its game and data are observed, so their
 * property changes set bits again through onFieldChange. Clicks on the icon and on the button
 * reach _internalCallbackOnClick with source ids 1 and 2, which pass the current fields to the
 * click adapter.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppItemSerachRankBindingImpl extends AppItemSerachRankBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: the row has no included layouts and no views that are looked up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AppItemSerachRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views into an array: index 0 is the root, 1 the icon, 2 the name and 3 the
        // button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppItemSerachRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observed slots: 0 for model, 1 for model.game and 2 for data.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.appIcon.setTag(null);
        this.btnInstall.setTag(null);
        this.gameName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        // Starts the first pass with every view bound, including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the 0x80 bit is in every mask that
                // executeBindings tests and so covers any earlier bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this row's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setModel((com.mivarex.market.search.GameModel) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (71 == variableId) {
            setPosIndex((java.lang.Integer) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (26 == variableId) {
            setData((com.mivarex.market.core.data.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.mivarex.market.search.GameModel Model) {
        // Registering slot 0 drops observation of the previous model and observes the new one, so
        // its later property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        // clickParams, posIndex and onClick are not observed; their bits 0x8, 0x10 and 0x20 feed
        // no view in executeBindings, and the click handler reads these fields at click time
        // instead.
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.mivarex.market.core.data.Game Data) {
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 model, 1 model.game, 2 data);
        // returning true marks the binding dirty so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mivarex.market.search.GameModel) object, fieldId);
            case 1 :
                return onChangeModelGame((com.mivarex.market.core.data.Game) object, fieldId);
            case 2 :
                return onChangeData((com.mivarex.market.core.data.Game) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.mivarex.market.search.GameModel Model, int fieldId) {
        // fieldId 0 means the whole model reported a change, so bit 0x1 makes the next pass read
        // model.game again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelGame(com.mivarex.market.core.data.Game ModelGame, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // fieldId 3 sets flag 6 (0x40); both this bit and 0x2 are in the 0xc3 mask, so either
            // change refreshes the install button.
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.Game Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.search.GameModel model = mModel;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        int posIndex = mPosIndex;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        com.mivarex.market.core.data.Game data = mData;
        com.mivarex.bsamagent.butler.data.APPStatus ModelGameAppStatus = null;
        com.mivarex.market.core.data.Game modelGame = null;
        int ModelGameReleaseType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGameIsSubscribe = false;
        boolean IsTestVersion = false;
        java.lang.String dataAppName = null;
        java.lang.String dataAppIcon = null;

        // 0xc3 = 0x80 | 0x40 | 0x2 | 0x1: a full invalidate, a model.game property change, a new
        // game object or a new model. For example, after setModel alone (0x1) this block runs but
        // the 0x84 block does not.
        if ((dirtyFlags & 0xc3L) != 0) {



                if (model != null) {
                    // read model.game
                    modelGame = model.getGame();
                }
                // Registering slot 1 on each pass moves observation to whichever game the model
                // holds now; a null game just drops the old observation.
                updateRegistration(1, modelGame);


                // With a null model or game, status stays null, release type 0 and subscription
                // false, so the button gets test-version false.
                if (modelGame != null) {
                    // read model.game.appStatus
                    ModelGameAppStatus = modelGame.getAppStatus();
                    // read model.game.releaseType
                    ModelGameReleaseType = modelGame.getReleaseType();
                    // read model.game.isSubscribe
                    androidxDatabindingViewDataBindingSafeUnboxModelGameIsSubscribe = modelGame.getIsSubscribe();
                }


                // read releaseType == 1
                IsTestVersion = (ModelGameReleaseType) == (1);
        }
        // 0x84 = 0x80 | 0x4: a full invalidate or new or changed data. Null data leaves name and
        // icon null, and they are still passed to the adapters below.
        if ((dirtyFlags & 0x84L) != 0) {



                if (data != null) {
                    // read Data.appName
                    dataAppName = data.getAppName();
                    // read Data.appIcon
                    dataAppIcon = data.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // imageUrl
            com.mivarex.market.ViewBindingAdapter.getImageUrl(this.appIcon, dataAppIcon);
            // Data.appName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, dataAppName);
        }
        // Listeners are set only on a full invalidate (0x80), normally once after construction;
        // later data changes do not attach them again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.appIcon.setOnClickListener(mCallback1);
            this.btnInstall.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // The other arguments are fixed constants; status, test-version and subscription come
            // from model.game, not from data.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.btnInstall, ModelGameAppStatus, 0, null, false, false, 0, IsTestVersion, androidxDatabindingViewDataBindingSafeUnboxModelGameIsSubscribe);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the icon's listener (mCallback1), source 2 the install button's
        // (mCallback2).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // data
                com.mivarex.market.core.data.Game data = mData;
                // posIndex
                int posIndex = mPosIndex;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                // With no click adapter set, a click does nothing.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    // The icon click passes data, not model.game, together with the click params
                    // and position.
                    onClick.onToDetail(data, clickParams, posIndex);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // data
                com.mivarex.market.core.data.Game data = mData;
                // posIndex
                int posIndex = mPosIndex;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    // The button click also passes the clicked view and a search-origin label read
                    // from the button's resources.
                    onClick.downloadGame(callbackArg_0, data, btnInstall.getResources().getString(com.mivarex.market.R.string.task_subfrom_search), clickParams, posIndex);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.game
        flag 2 (0x4L): data
        flag 3 (0x8L): clickParams
        flag 4 (0x10L): posIndex
        flag 5 (0x20L): onClick
        flag 6 (0x40L): model.game (property 3)
        flag 7 (0x80L): null
    flag mapping end*/
}
