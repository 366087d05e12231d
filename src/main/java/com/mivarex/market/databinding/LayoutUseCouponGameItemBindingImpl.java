/*
 * Binds a game row made of an icon, a name and an install button, drawing on two game sources. The
 * icon and name come from the game variable; the button state comes from model.game. Setters and
 * observer callbacks set bits in mDirtyFlags, and executeBindings takes and clears those bits,
 * running each view update only when its mask matches. Two listeners route clicks into
 * _internalCallbackOnClick: source id 1 on the row root and source id 2 on the button. It calls
 * onToDetail or downloadGame with the field values as they stand at click time.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so that both OnClickListener instances call back into
 * _internalCallbackOnClick with their own source ids.
 */
public class LayoutUseCouponGameItemBindingImpl extends LayoutUseCouponGameItemBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every referenced view has a binding expression, so none needs to be found by resource id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;

    public LayoutUseCouponGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: the root at index 0 and the icon, name and button at indices 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutUseCouponGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three observable slots are model (0), model.game (1) and game (2).
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.mivarex.market.core.view.CommonProgressButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.appIcon.setTag(null);
        this.btnInstall.setTag(null);
        this.gameName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.mivarex.market.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask (0x183, 0x104 and 0x100), so a full invalidation
                // reruns every branch of executeBindings.
                mDirtyFlags = 0x100L;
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
        // Sends each known variable id to its typed setter and returns false for ids this layout
        // does not declare.
        if (60 == variableId) {
            setModel((com.mivarex.market.search.GameModel) variable);
        }
        else if (68 == variableId) {
            setPageFrom((com.mivarex.market.core.util.VerticalAnalyticsKt) variable);
        }
        else if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (64 == variableId) {
            setOnClick((com.mivarex.market.adapter.OnClickAdapter) variable);
        }
        else if (37 == variableId) {
            setGame((com.mivarex.market.core.data.Game) variable);
        }
        else if (85 == variableId) {
            setSubFrom((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.mivarex.market.search.GameModel Model) {
        // Slot 0 observes the model itself. The game inside it gets its own slot, slot 1, which is
        // registered during executeBindings.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setPageFrom(@Nullable com.mivarex.market.core.util.VerticalAnalyticsKt PageFrom) {
        this.mPageFrom = PageFrom;
    }
    @Override
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            // Bits 0x10, 0x20 and 0x40 appear in no mask. clickParams, onClick and subFrom never
            // reach a view and are read only inside click callbacks.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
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
    public void setGame(@Nullable com.mivarex.market.core.data.Game Game) {
        // Slot 2 observes the game variable. Its bit 0x4 falls within mask 0x104, so a change
        // refreshes the icon and the name.
        updateRegistration(2, Game);
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSubFrom(@Nullable java.lang.String SubFrom) {
        this.mSubFrom = SubFrom;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number that each object was registered under with
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mivarex.market.search.GameModel) object, fieldId);
            case 1 :
                return onChangeModelGame((com.mivarex.market.core.data.Game) object, fieldId);
            case 2 :
                return onChangeGame((com.mivarex.market.core.data.Game) object, fieldId);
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
    /**
     * A whole-object change sets 0x2, and property id 3 sets 0x80; both fall within mask 0x183, so
     * the button state is recomputed. Any other property id returns false and causes no rebind.
     */
    private boolean onChangeModelGame(com.mivarex.market.core.data.Game ModelGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGame(com.mivarex.market.core.data.Game Game, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        com.mivarex.market.search.GameModel model = mModel;
        com.mivarex.market.core.data.Game modelGame = null;
        com.mivarex.bsamagent.butler.data.APPStatus modelGameAppStatus = null;
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
        int modelGameReleaseType = 0;
        boolean modelGameReleaseTypeInt1Boolean = false;
        boolean modelGameIsSubscribe = false;
        com.mivarex.market.core.data.Game game = mGame;
        java.lang.String subFrom = mSubFrom;
        java.lang.String gameAppIcon = null;
        java.lang.String gameAppName = null;

        // Mask 0x183 combines model 0x1, model.game 0x2, bit 0x80 and the full bit 0x100. For
        // example, a notification with property id 3 leaves the flags at 0x80, and 0x80 & 0x183 is
        // non-zero, so the game is read again.
        if ((dirtyFlags & 0x183L) != 0) {



                if (model != null) {
                    // read model.game
                    modelGame = model.getGame();
                }
                // Runs on every pass, even when modelGame is null, so that slot 1 always follows
                // whichever game the model holds right now.
                updateRegistration(1, modelGame);

                // When the model or its game is null, the defaults stay in place: status null,
                // releaseType 0 and isSubscribe false.
                if (modelGame != null) {
                    // read model.game.appStatus
                    modelGameAppStatus = modelGame.getAppStatus();
                    // read model.game.releaseType
                    modelGameReleaseType = modelGame.getReleaseType();
                    // read model.game.isSubscribe
                    modelGameIsSubscribe = modelGame.getIsSubscribe();
                }
                // read model.game.releaseType == 1
                modelGameReleaseTypeInt1Boolean = modelGameReleaseType == 1;
        }
        // Mask 0x104 is the game bit or the full bit. The icon and name ignore the model entirely.
        if ((dirtyFlags & 0x104L) != 0) {



                if (game != null) {
                    // read game.appName
                    gameAppName = game.getAppName();
                    // read game.appIcon
                    gameAppIcon = game.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // When game is null, a null icon string and a null name are passed, and the adapters
            // decide what to show.
            com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.appIcon, gameAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameAppName);
        }
        // The listeners never change, so they are attached only during a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnInstall.setOnClickListener(mCallback16);
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // Only the status, the release-type flag and the subscribe flag vary from pass to
            // pass; every other argument is a fixed literal here.
            com.mivarex.market.detail.CommonBtnBindAdapter.updateBtnStatus(this.btnInstall, modelGameAppStatus, 0, (java.lang.String) null, false, false, 0, modelGameReleaseTypeInt1Boolean, modelGameIsSubscribe);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Selects the handler by the source id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // game
                com.mivarex.market.core.data.Game game = mGame;
                // subFrom
                java.lang.String subFrom = mSubFrom;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                // Only the adapter is null-checked. A null game, subFrom or clickParams is still
                // passed on to downloadGame.
                if (onClickJavaLangObjectNull) {




                    onClick.downloadGame(callbackArg_0, game, subFrom, clickParams, -1);
                }
                break;
            }
            case 1: {
                // clickParams
                com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
                // onClick
                com.mivarex.market.adapter.OnClickAdapter onClick = mOnClick;
                // game
                com.mivarex.market.core.data.Game game = mGame;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    // The row-root click forwards only the game and clickParams; subFrom is not
                    // read for this source id.
                    onClick.onToDetail(game, clickParams, -1);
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
        flag 2 (0x4L): game
        flag 3 (0x8L): pageFrom
        flag 4 (0x10L): clickParams
        flag 5 (0x20L): onClick
        flag 6 (0x40L): subFrom
        flag 7 (0x80L): model.game.releaseType
        flag 8 (0x100L): null
    flag mapping end*/
}
