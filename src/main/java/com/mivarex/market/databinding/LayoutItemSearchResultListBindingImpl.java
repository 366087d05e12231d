/*
 * Binds one search-result list row. A game record drives the icon, name, tag strip, subscribe
 * count, online time, ad badge and title, and a separate model's nested game drives the install
 * button state. Setters and field-change callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings then swaps the flags out under the lock and refreshes only the view groups whose
 * mask they intersect. Three click listeners made in the constructor route through
 * _internalCallbackOnClick, which reads the click adapter, game, click params and position from
 * the fields at click time. The constructor's invalidateAll makes the first pass attach those
 * listeners and fill every view.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

/**
 * Implements the click Listener so each of the three OnClickListener instances calls back into
 * this binding with its own id.
 */
@SuppressWarnings("unchecked")
public class LayoutItemSearchResultListBindingImpl extends LayoutItemSearchResultListBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id map, every bound view is found through its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public LayoutItemSearchResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, and the private constructor reads indices 0 through 8
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutItemSearchResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: one observable slot each for model, data and model.game,
        // matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.appIcon.setTag(null);
        this.btnInstall.setTag(null);
        this.gameName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback89 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback90 = new com.mivarex.market.generated.callback.OnClickListener(this, 3);
        mCallback88 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit 0x80 so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is inside all three masks (0xc5, 0x82, 0x80), so
                // the next pass rebinds everything and reattaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the clickParams, posIndex and onClick bits
            // that no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same number its setter passes to notifyPropertyChanged. An unknown id
        // leaves the state unchanged and returns false.
        if (60 == variableId) {
            setModel((com.mivarex.market.search.GameModel) variable);
        }
        else if (26 == variableId) {
            setData((com.mivarex.market.core.data.Game) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (71 == variableId) {
            // The Integer is unboxed into setPosIndex(int), so passing null here throws
            // NullPointerException.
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
    public void setModel(@Nullable com.mivarex.market.search.GameModel Model) {
        // Moves the change listener from the previous model to this one, so a later change on it
        // arrives as localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        // Only schedules executeBindings, so several setters called in a row are coalesced into
        // one pass.
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.mivarex.market.core.data.Game Data) {
        // Slot 1 watches the game record that feeds the text views and icon.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        // No registration is made because the value is only read at click time. Bit 0x8 is in no
        // executeBindings mask, so no view refreshes.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mivarex.market.search.GameModel) object, fieldId);
            case 1 :
                return onChangeData((com.mivarex.market.core.data.Game) object, fieldId);
            case 2 :
                return onChangeModelGame((com.mivarex.market.core.data.Game) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.mivarex.market.search.GameModel Model, int fieldId) {
        // fieldId 0 is the whole-object change. Any other field change on the model is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.mivarex.market.core.data.Game Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The nested game is registered in executeBindings. fieldId 0 sets 0x4, and fieldId 3, which
     * the flag table maps to appStatus, sets 0x40. Both bits are only in mask 0xc5, so only the
     * install button refreshes.
     */
    private boolean onChangeModelGame(com.mivarex.market.core.data.Game ModelGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Swapping under the lock means a change that arrives mid-pass sets fresh bits and causes
        // another pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boxedAdFlag = 0;
        int adFlagVisibility = 0;
        java.lang.String dataGetAppIcon = null;
        com.mivarex.bsamagent.butler.data.APPStatus modelGameGetAppStatus = null;
        boolean adShow = false;
        java.lang.String dataGetTitle = null;
        // Copying fields into locals lets the whole pass work from one snapshot even if a setter
        // runs concurrently.
        com.mivarex.market.search.GameModel model = mModel;
        boolean downLoadType = false;
        boolean modelGameGetIsSubscribe = false;
        java.lang.String dataGetAppName = null;
        int modelGameGetReleaseType = 0;
        com.mivarex.market.core.data.Game data = mData;
        java.lang.Integer dataGetShowAdFlag = null;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.core.data.Game modelGame = null;
        int posIndex = mPosIndex;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;

        // 0xc5 is model 0x1, model.game 0x4, appStatus 0x40 and the full bit 0x80. For example,
        // setData alone sets 0x2, which fails this test, so the button is left untouched.
        if ((dirtyFlags & 0xc5L) != 0) {

                if (model != null) {
                    // read model.game
                    modelGame = model.getGame();
                }
            // Runs even when modelGame is null. This re-points slot 2 at the current game so
            // changes to it arrive in onChangeModelGame.
            updateRegistration(2, modelGame);


            // A null model or game leaves the defaults: null status, releaseType 0 and not
            // subscribed. That makes downLoadType false.
            if (modelGame != null) {
                // read model.game.appStatus
                modelGameGetAppStatus = modelGame.getAppStatus();
                // read model.game.releaseType
                modelGameGetReleaseType = modelGame.getReleaseType();
                // read model.game.isSubscribe
                modelGameGetIsSubscribe = modelGame.getIsSubscribe();
            }


                // read model.game.releaseType == 1
                downLoadType = (modelGameGetReleaseType) == (1);
        }
        // 0x82 is the data bit 0x2 plus the full bit 0x80.
        if ((dirtyFlags & 0x82L) != 0) {



                if (data != null) {
                    // read data.appIcon
                    dataGetAppIcon = data.getAppIcon();
                    // read data.title
                    dataGetTitle = data.getTitle();
                    // read data.appName
                    dataGetAppName = data.getAppName();
                    // read data.showAdFlag
                    dataGetShowAdFlag = data.getShowAdFlag();
                }
                // read ViewDataBinding.safeUnbox(data.showAdFlag)
                boxedAdFlag = ViewDataBinding.safeUnbox(dataGetShowAdFlag);

                // read (ViewDataBinding.safeUnbox(data.showAdFlag)) == (1)
                adShow = (boxedAdFlag) == (1);
            if((dirtyFlags & 0x82L) != 0) {
                if(adShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (ViewDataBinding.safeUnbox(data.showAdFlag)) == (1) ? View.VISIBLE : View.GONE
                adFlagVisibility = adShow ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x82L) != 0) {

                // Also runs when data is null. The adapters then receive null strings and a null
                // record.
                com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.appIcon, dataGetAppIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, dataGetAppName);
                com.mivarex.market.ViewBindingAdapter.tagView(this.mboundView3, data);
                com.mivarex.market.ViewBindingAdapter.setSubscribeCount(this.mboundView4, data);
                com.mivarex.market.ViewBindingAdapter.setSubscribeOnlineTime(this.mboundView5, data);
                this.mboundView6.setVisibility(adFlagVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataGetTitle);
        }
        // Listeners are attached only on a full refresh. They are final, and they read the current
        // fields when clicked, so they never need replacing.
        if ((dirtyFlags & 0x80L) != 0) {

            this.appIcon.setOnClickListener(mCallback89);
            this.btnInstall.setOnClickListener(mCallback90);
            this.mboundView0.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            // The button state comes from model.game, while the text views come from data. The two
            // are set through separate setters.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.btnInstall, modelGameGetAppStatus, 0, (java.lang.String)null, false, false, 0, downLoadType, modelGameGetIsSubscribe);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __internalMethodArg0, android.view.View callbackArg0) {
        // localize variables for thread safety
        // onClick


        switch(__internalMethodArg0) {
            case 1: {
                // The fields are read at click time, so a click uses the latest setter values even
                // before a pending rebind has run.
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // data
                com.mivarex.market.core.data.Game data = mData;
                // posIndex
                int posIndex = mPosIndex;



                // With no click adapter set, the click does nothing.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onToDetail(data, clickParams, posIndex);
                }
                break;
            }
            // The icon click goes to the same onToDetail call as a tap on the whole row.
            case 2: {
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // data
                com.mivarex.market.core.data.Game data = mData;
                // posIndex
                int posIndex = mPosIndex;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onToDetail(data, clickParams, posIndex);
                }
                break;
            }
            case 3: {
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // data
                com.mivarex.market.core.data.Game data = mData;
                // posIndex
                int posIndex = mPosIndex;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    // Passes the clicked view and a source label from string resources along with
                    // the game, click params and position.
                    onClick.downloadGame(callbackArg0, data, btnInstall.getResources().getString(R.string.task_subfrom_search_result), clickParams, posIndex);
                }
                break;
            }
        }
    }
    // callback impls
    private final com.mivarex.market.generated.callback.OnClickListener mCallback89;
    private final com.mivarex.market.generated.callback.OnClickListener mCallback90;
    private final com.mivarex.market.generated.callback.OnClickListener mCallback88;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): data
        flag 2 (0x4L): model.game
        flag 3 (0x8L): clickParams
      flag 4 (0x10L): posIndex
      flag 5 (0x20L): onClick
        flag 6 (0x40L): model.game.appStatus
        flag 7 (0x80L): null
        flag 8 (0x100L): data.showAdFlag == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): data.showAdFlag == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
