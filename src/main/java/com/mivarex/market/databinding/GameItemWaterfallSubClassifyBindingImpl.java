/*
 * Binds four banner slots of a waterfall layout to four observable BannerModel variables, and
 * sends taps on their images to OnClickAdapter.bannerJump. Each slot is an image with a title and
 * a subtitle. Each setter stores its value, ORs a bit into mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits, then touches only the
 * slots whose bits are set. Each BannerModel is also registered as an observed field, so a
 * whole-object change notice marks its slot dirty again through onFieldChange, while click
 * handling reads the tab name, adapter, analytics params and model at tap time.
 */
package com.mivarex.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivarex.market.ImageViewAdapterKt;
import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.Banners;
import com.mivarex.market.core.view.banner.RoundImageView;
import com.mivarex.market.generated.callback.OnClickListener;
import com.mivarex.market.viewmodels.BannerModel;

/**
 * Implements OnClickListener.Listener so the four generated OnClickListener instances call back
 * into _internalCallbackOnClick with their callback ids 1 to 4.
 */
public class GameItemWaterfallSubClassifyBindingImpl extends GameItemWaterfallSubClassifyBinding implements OnClickListener.Listener {

    /**
     * Set to null in the static block, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 13 to 20 for views found by id rather than by a layout
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout, binding slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each listener is built in the constructor with a callback id equal to the last digit of its
     * name (91 gives 1, up to 94 gives 4). executeBindings attaches it to the image of the
     * matching slot.
     */
    @Nullable
    private final View.OnClickListener mCallback94;
    @Nullable
    private final View.OnClickListener mCallback91;
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback93;
    /**
     * Pending-change bits, guarded by synchronized(this): 1 for slot one, 8 for slot two, 2 for
     * slot three, 4 for slot four, 16 for the tab name, 32 for the click adapter, 64 for the click
     * params and 256 for a full rebind. Only 1, 2, 4, 8 and 256 drive view updates; 16, 32 and 64
     * only keep hasPendingBindings true until the next pass clears them.
     */
    private long mDirtyFlags;

    public GameItemWaterfallSubClassifyBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Expects 21 slots: 0 to 12 are the root and the twelve tagged views cleared in the
        // constructor, and 13 to 20 come from sViewsWithIds.
        this(component, root, mapBindings(component, root, 21, sIncludes, sViewsWithIds));
    }

    private GameItemWaterfallSubClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, which matches the observer registrations 0 to 3 made by
        // the BannerModel setters.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[13], (RelativeLayout) bindings[15], (RelativeLayout) bindings[19], (RelativeLayout) bindings[20], (RoundImageView) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[14], (RoundImageView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[18], (TextView) bindings[6], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        // Clears the layout tags mapBindings read to locate these views; the views in slots 13 to
        // 20 were found by id and are left alone.
        this.ivGameWaterfallFour.setTag(null);
        this.ivGameWaterfallFourSubtitle.setTag(null);
        this.ivGameWaterfallFourTitle.setTag(null);
        this.ivGameWaterfallOne.setTag(null);
        this.ivGameWaterfallOneSubtitle.setTag(null);
        this.ivGameWaterfallOneTitle.setTag(null);
        this.ivGameWaterfallThree.setTag(null);
        this.ivGameWaterfallThreeSubtitle.setTag(null);
        this.ivGameWaterfallThreeTitle.setTag(null);
        this.ivGameWaterfallTwo.setTag(null);
        this.ivGameWaterfallTwoSubtitle.setTag(null);
        this.ivGameWaterfallTwoTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass runs with bit 256
        // and attaches them then.
        this.mCallback94 = new OnClickListener(this, 4);
        this.mCallback91 = new OnClickListener(this, 1);
        this.mCallback92 = new OnClickListener(this, 2);
        this.mCallback93 = new OnClickListener(this, 3);
        // Schedules the first full bind; until it runs, the images have no click listeners and no
        // banner content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (88 == variableId) {
            setTabName((String) variable);
        } else if (64 == variableId) {
            setOnClick((OnClickAdapter) variable);
        } else if (8 == variableId) {
            setBannerItemOne((BannerModel) variable);
        } else if (9 == variableId) {
            setBannerItemThree((BannerModel) variable);
        } else if (7 == variableId) {
            setBannerItemFour((BannerModel) variable);
        } else if (16 == variableId) {
            setClickParams((AnalyticsExposureClickEntity) variable);
        } else if (10 == variableId) {
            setBannerItemTwo((BannerModel) variable);
        } else if (71 != variableId) {
            return false;
        } else {
            setPosIndex(((Integer) variable).intValue());
        }
        return true;
    }

    @Override
    public void setTabName(@Nullable String TabName) {
        this.mTabName = TabName;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable OnClickAdapter OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setBannerItemOne(@Nullable BannerModel BannerItemOne) {
        updateRegistration(0, BannerItemOne);
        this.mBannerItemOne = BannerItemOne;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setBannerItemThree(@Nullable BannerModel BannerItemThree) {
        updateRegistration(1, BannerItemThree);
        this.mBannerItemThree = BannerItemThree;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setBannerItemFour(@Nullable BannerModel BannerItemFour) {
        updateRegistration(2, BannerItemFour);
        this.mBannerItemFour = BannerItemFour;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClickParams(@Nullable AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setBannerItemTwo(@Nullable BannerModel BannerItemTwo) {
        updateRegistration(3, BannerItemTwo);
        this.mBannerItemTwo = BannerItemTwo;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPosIndex(int PosIndex) {
        this.mPosIndex = PosIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBannerItemOne((BannerModel) object, fieldId);
            case 1:
                return onChangeBannerItemThree((BannerModel) object, fieldId);
            case 2:
                return onChangeBannerItemFour((BannerModel) object, fieldId);
            case 3:
                return onChangeBannerItemTwo((BannerModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBannerItemOne(BannerModel BannerItemOne, int fieldId) {
        // Only field id 0, the whole-object notice, marks the slot dirty; notices for single
        // properties return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerItemThree(BannerModel BannerItemThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerItemFour(BannerModel BannerItemFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerItemTwo(BannerModel BannerItemTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String bannerOneName;
        String bannerOneUrl;
        String bannerOneDescription;
        String bannerThreeName;
        String bannerThreeUrl;
        String bannerThreeDescription;
        String bannerFourName;
        String bannerFourUrl;
        String bannerFourDescription;
        String bannerTwoName2;
        String bannerTwoUrl2;
        String bannerTwoDescription2;
        // Because the bits are cleared inside the lock, a setter that runs during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String tabName = this.mTabName;
        OnClickAdapter onClick = this.mOnClick;
        BannerModel bannerItemOne = this.mBannerItemOne;
        BannerModel bannerItemThree = this.mBannerItemThree;
        BannerModel bannerItemFour = this.mBannerItemFour;
        AnalyticsExposureClickEntity clickParams = this.mClickParams;
        BannerModel bannerItemTwo = this.mBannerItemTwo;
        // 257 = 256 | 1 recomputes slot one. A null model or a null banner gives null URL,
        // description and name, and those nulls are then bound.
        if ((257 & dirtyFlags) != 0) {
            Banners bannerOneBanner = null;
            if (bannerItemOne != null) {
                bannerOneBanner = bannerItemOne.getBanner();
            }
            if (bannerOneBanner != null) {
                bannerOneUrl = bannerOneBanner.getBackgroundUrl();
                bannerOneDescription = bannerOneBanner.getDescription();
                bannerOneName = bannerOneBanner.getName();
            } else {
                bannerOneName = null;
                bannerOneUrl = null;
                bannerOneDescription = null;
            }
        } else {
            bannerOneName = null;
            bannerOneUrl = null;
            bannerOneDescription = null;
        }
        // 258 = 256 | 2, for slot three.
        if ((258 & dirtyFlags) != 0) {
            Banners bannerThreeBanner = null;
            if (bannerItemThree != null) {
                bannerThreeBanner = bannerItemThree.getBanner();
            }
            if (bannerThreeBanner != null) {
                bannerThreeName = bannerThreeBanner.getName();
                bannerThreeUrl = bannerThreeBanner.getBackgroundUrl();
                bannerThreeDescription = bannerThreeBanner.getDescription();
            } else {
                bannerThreeName = null;
                bannerThreeUrl = null;
                bannerThreeDescription = null;
            }
        } else {
            bannerThreeName = null;
            bannerThreeUrl = null;
            bannerThreeDescription = null;
        }
        // 260 = 256 | 4, for slot four.
        if ((260 & dirtyFlags) != 0) {
            Banners bannerFourBanner = null;
            if (bannerItemFour != null) {
                bannerFourBanner = bannerItemFour.getBanner();
            }
            if (bannerFourBanner != null) {
                bannerFourUrl = bannerFourBanner.getBackgroundUrl();
                bannerFourDescription = bannerFourBanner.getDescription();
                bannerFourName = bannerFourBanner.getName();
            } else {
                bannerFourName = null;
                bannerFourUrl = null;
                bannerFourDescription = null;
            }
        } else {
            bannerFourName = null;
            bannerFourUrl = null;
            bannerFourDescription = null;
        }
        // 264 = 256 | 8, for slot two.
        if ((dirtyFlags & 264) != 0) {
            Banners bannerTwoBanner = null;
            if (bannerItemTwo != null) {
                bannerTwoBanner = bannerItemTwo.getBanner();
            }
            if (bannerTwoBanner != null) {
                bannerTwoName2 = bannerTwoBanner.getName();
                bannerTwoUrl2 = bannerTwoBanner.getBackgroundUrl();
                bannerTwoDescription2 = bannerTwoBanner.getDescription();
            } else {
                bannerTwoName2 = null;
                bannerTwoUrl2 = null;
                bannerTwoDescription2 = null;
            }
        } else {
            bannerTwoName2 = null;
            bannerTwoUrl2 = null;
            bannerTwoDescription2 = null;
        }
        // Listeners are attached only on a full rebind; the callbacks are final and read the
        // current state when tapped.
        if ((256 & dirtyFlags) != 0) {
            this.ivGameWaterfallFour.setOnClickListener(this.mCallback94);
            this.ivGameWaterfallOne.setOnClickListener(this.mCallback91);
            this.ivGameWaterfallThree.setOnClickListener(this.mCallback93);
            this.ivGameWaterfallTwo.setOnClickListener(this.mCallback92);
        }
        // Slots three and four load through loadCornerImage without a placeholder, while slots one
        // and two use loadImage with a placeholder; all four pass the same 9.0f.
        if ((dirtyFlags & 260) != 0) {
            ImageViewAdapterKt.loadCornerImage(this.ivGameWaterfallFour, bannerFourUrl, 9.0f);
            TextViewBindingAdapter.setText(this.ivGameWaterfallFourSubtitle, bannerFourDescription);
            TextViewBindingAdapter.setText(this.ivGameWaterfallFourTitle, bannerFourName);
        }
        if ((dirtyFlags & 257) != 0) {
            // The same place_holder_one_bg drawable is passed for both drawable parameters; slot
            // two does the same with place_holder_two_bg.
            ImageViewAdapterKt.loadImage(this.ivGameWaterfallOne, bannerOneUrl, AppCompatResources.getDrawable(this.ivGameWaterfallOne.getContext(), (int) R.drawable.place_holder_one_bg), AppCompatResources.getDrawable(this.ivGameWaterfallOne.getContext(), (int) R.drawable.place_holder_one_bg), 9.0f);
            TextViewBindingAdapter.setText(this.ivGameWaterfallOneSubtitle, bannerOneDescription);
            TextViewBindingAdapter.setText(this.ivGameWaterfallOneTitle, bannerOneName);
        }
        if ((dirtyFlags & 258) != 0) {
            ImageViewAdapterKt.loadCornerImage(this.ivGameWaterfallThree, bannerThreeUrl, 9.0f);
            TextViewBindingAdapter.setText(this.ivGameWaterfallThreeSubtitle, bannerThreeDescription);
            TextViewBindingAdapter.setText(this.ivGameWaterfallThreeTitle, bannerThreeName);
        }
        if ((264 & dirtyFlags) != 0) {
            ImageViewAdapterKt.loadImage(this.ivGameWaterfallTwo, bannerTwoUrl2, AppCompatResources.getDrawable(this.ivGameWaterfallTwo.getContext(), (int) R.drawable.place_holder_two_bg), AppCompatResources.getDrawable(this.ivGameWaterfallTwo.getContext(), (int) R.drawable.place_holder_two_bg), 9.0f);
            TextViewBindingAdapter.setText(this.ivGameWaterfallTwoSubtitle, bannerTwoDescription2);
            TextViewBindingAdapter.setText(this.ivGameWaterfallTwoTitle, bannerTwoName2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        if (callbackId == 1) {
            AnalyticsExposureClickEntity clickParams = this.mClickParams;
            String tabName = this.mTabName;
            BannerModel bannerItemOne = this.mBannerItemOne;
            OnClickAdapter onClick = this.mOnClick;
            if (onClick != null && bannerItemOne != null) {
                onClick.bannerJump(tabName, callbackArg_0, bannerItemOne.getBanner(), true, clickParams, 0);
            }
        } else if (callbackId == 2) {
            AnalyticsExposureClickEntity clickParams = this.mClickParams;
            String tabName = this.mTabName;
            BannerModel bannerItemTwo = this.mBannerItemTwo;
            OnClickAdapter onClick = this.mOnClick;
            if (onClick != null && bannerItemTwo != null) {
                onClick.bannerJump(tabName, callbackArg_0, bannerItemTwo.getBanner(), true, clickParams, 1);
            }
        } else if (callbackId == 3) {
            BannerModel bannerItemThree = this.mBannerItemThree;
            AnalyticsExposureClickEntity clickParams = this.mClickParams;
            String tabName = this.mTabName;
            OnClickAdapter onClick = this.mOnClick;
            if (onClick != null && bannerItemThree != null) {
                onClick.bannerJump(tabName, callbackArg_0, bannerItemThree.getBanner(), true, clickParams, 2);
            }
        } else if (callbackId == 4) {
            AnalyticsExposureClickEntity clickParams = this.mClickParams;
            String tabName = this.mTabName;
            OnClickAdapter onClick = this.mOnClick;
            BannerModel bannerItemFour = this.mBannerItemFour;
            if (onClick != null && bannerItemFour != null) {
                onClick.bannerJump(tabName, callbackArg_0, bannerItemFour.getBanner(), true, clickParams, 3);
            }
        }
    }

    static {
        sIncludes = null;
        // Views reached only by id: the four RelativeLayouts in slots 13, 15, 19 and 20 and the
        // images in slots 14 and 16 to 18. None of them receives bound data in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_waterfall_1, 13);
        sViewsWithIds.put(R.id.iv_game_waterfall_one_title_image, 14);
        sViewsWithIds.put(R.id.iv_game_waterfall_2, 15);
        sViewsWithIds.put(R.id.iv_game_waterfall_two_image1, 16);
        sViewsWithIds.put(R.id.iv_game_waterfall_two_image2, 17);
        sViewsWithIds.put(R.id.iv_game_waterfall_two_image3, 18);
        sViewsWithIds.put(R.id.iv_game_waterfall_3, 19);
        sViewsWithIds.put(R.id.iv_game_waterfall_4, 20);
    }
}
