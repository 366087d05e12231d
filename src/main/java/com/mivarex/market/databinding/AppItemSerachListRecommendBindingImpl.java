/*
 * Fills one recommended-game row from its variables and routes its clicks. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. The model and data setters also
 * register those objects, so their own change events set bits through onFieldChange.
 * executeBindings takes and clears the flags under a lock, then updates only the views whose masks
 * match: name and icon from data, install-button state from model.game, and click listeners on the
 * first pass. Clicks arrive through _internalCallbackOnClick, which reads the current fields and
 * forwards them to the OnClickAdapter.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class AppItemSerachListRecommendBindingImpl extends AppItemSerachListRecommendBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the three child views through their binding tags
        // alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each wrapper carries a source id (1 or 2) and calls back into _internalCallbackOnClick, so
     * one handler serves both views.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback11;

    public AppItemSerachListRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, then the icon, name and install button at 1, 2
        // and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppItemSerachListRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the registration slots used below: 0 for model, 1 for
        // model.game and 2 for data.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags leaves these views' tags free for other use.
        this.appIcon.setTag(null);
        this.btnInstall.setTag(null);
        this.gameName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // The listener fields are assigned just above; the pass flagged 0x80 here is the one that
        // attaches them to the icon and button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in both masks 0xc3 and 0x84, so the next pass reads every value and
                // reattaches the listeners.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps each variable id to its setter, and unknown ids return false. Id 71 goes through an
        // Integer cast and unboxing, so a null value there throws NullPointerException.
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
        // Registering under local field 0 moves observation from any earlier model to this one, so
        // later changes in the model come back through onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in mask 0xc3, so the next pass rereads model.game and refreshes the
            // install button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bit 0x8 is in neither executeBindings mask, so this only schedules a pass; the value
            // is read at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
        synchronized(this) {
            // Also outside both masks; the position matters only when a click handler forwards it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mivarex.market.adapter.OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Outside both masks as well; the listeners attached once read mOnClick on each click,
            // so swapping the adapter needs no view change.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.mivarex.market.core.data.Game Data) {
        // Local field 2 observes the game object, so its whole-object changes set 0x4 again
        // without a new setData call.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x4 together with 0x80 forms mask 0x84, which refreshes the icon and name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot falls through and
        // returns false.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGame(com.mivarex.market.core.data.Game ModelGame, int fieldId) {
        // Field 0 sets 0x2 and field 3 sets 0x40; both bits are in 0xc3, so either one refreshes
        // the install button.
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
    private boolean onChangeData(com.mivarex.market.core.data.Game Data, int fieldId) {
        // Only field id 0 matters here; other field events on data return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.search.GameModel model = mModel;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        int posIndex = mPosIndex;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        java.lang.String dataGetAppIcon = null;
        int modelGameGetReleaseType = 0;
        java.lang.String dataGetAppName = null;
        boolean modelGameGetIsSubscribe = false;
        boolean releaseTypeIsOneModelGameGetReleaseType1 = false;
        com.mivarex.market.core.data.Game dataModelGame = null;
        com.mivarex.bsamagent.butler.data.APPStatus modelGameGetAppStatus = null;
        // Locals start at null, 0 or false, so a null model, game or data leaves those defaults as
        // the values bound below.
        com.mivarex.market.core.data.Game dataModelGame1 = mData;

        // 0xc3 covers model, model.game, releaseType and invalidate-all. For example, after
        // setModel the flags hold 0x1, and 0x1 & 0xc3 is nonzero, so this block runs.
        if ((dirtyFlags & 0xc3L) != 0) {



                if (model != null) {
                    // read model.game
                    dataModelGame = model.getGame();
                }
            // Called even when the game is null, so observation moves to the current model's game,
            // or stops if there is none.
            updateRegistration(1, dataModelGame);


            if ((dirtyFlags & 0xc3L) != 0) {

                    // With a null game the status stays null, releaseType stays 0 and isSubscribe
                    // stays false, so the comparison with 1 below yields false.
                    if (dataModelGame != null) {
                        // read model.game.appStatus
                        modelGameGetAppStatus = dataModelGame.getAppStatus();
                        // read model.game.releaseType
                        modelGameGetReleaseType = dataModelGame.getReleaseType();
                        // read model.game.isSubscribe
                        modelGameGetIsSubscribe = dataModelGame.getIsSubscribe();
                    }


                    // read model.game.releaseType == 1
                    releaseTypeIsOneModelGameGetReleaseType1 = (modelGameGetReleaseType) == (1);
            }
        }
        // 0x84 is data or invalidate-all. For instance, setData leaves 0x4, and 0x4 & 0x84 = 0x4,
        // so the icon and name are reread.
        if ((dirtyFlags & 0x84L) != 0) {



                if (dataModelGame1 != null) {
                    // read data.appName
                    dataGetAppName = dataModelGame1.getAppName();
                    // read data.appIcon
                    dataGetAppIcon = dataModelGame1.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Both read the same data object; with null data they receive null strings.
            com.mivarex.market.ViewBindingAdapter.getImageUrl(this.appIcon, dataGetAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, dataGetAppName);
        }
        // Only the invalidate-all bit attaches the listeners, so this happens on the first pass
        // and after a later invalidateAll, not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.appIcon.setOnClickListener(mCallback11);
            this.btnInstall.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // The middle arguments are constants here; only app status, the release-type flag and
            // the subscribe flag vary per row.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.btnInstall, modelGameGetAppStatus, 0, null, false, false, 0, releaseTypeIsOneModelGameGetReleaseType1, modelGameGetIsSubscribe);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is the number given to each listener wrapper, 1 for the icon and 2 for the
        // install button; any other id does nothing.
        switch (sourceId) {
            case 1: {
                // icon click opens the detail page
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                com.mivarex.market.core.data.Game data = mData;
                int posIndex = mPosIndex;
                // Fields are read at click time, so the latest data, params and position are sent
                // even if no rebind has run since they were set; a null adapter makes the click do
                // nothing.
                if (onClick != null) {
                    onClick.onToDetail(data, clickParams, posIndex);
                }
                break;
            }
            case 2: {
                // install button starts the download
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                com.mivarex.market.core.data.Game data = mData;
                int posIndex = mPosIndex;
                if (onClick != null) {
                    // callbackArg is the clicked button view; the extra string argument is a
                    // string resource looked up through the button's Resources.
                    onClick.downloadGame(callbackArg, data, this.btnInstall.getResources().getString(R.string.task_subfrom_search), clickParams, posIndex);
                }
                break;
            }
        }
    }
    /**
     * Every bit is set at start; invalidateAll in the constructor then replaces them with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.game
        flag 2 (0x4L): data
        flag 3 (0x8L): clickParams
        flag 4 (0x10L): posIndex
        flag 5 (0x20L): onClick
        flag 6 (0x40L): model.game.releaseType
        flag 7 (0x80L): null
    flag mapping end*/
}
