/*
 * Finds the screen-ad views, keeps the FrameLayout root privately, and pushes the image URL into
 * avAd through ImageViewAdapterKt.screenAdImage. Two dirty bits drive rebinding: 0x1 marks a new
 * URL from setImgUrl, and 0x2 marks a full invalidation. executeBindings calls the adapter when
 * either bit is set. Setting the URL, through setImgUrl or through setVariable with id 46, records
 * the bit, notifies property observers and asks for a rebind.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.ImageViewAdapterKt;
import com.mivarex.market.R;

public class FragmentScreenAdBindingImpl extends FragmentScreenAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // avAd is absent from this table yet fills slot 1, and the root fills slot 0; both are
        // found by their binding tags instead of by ID.
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_ad, 3);
        sViewsWithIds.put(R.id.tv_ad_animation, 4);
        sViewsWithIds.put(R.id.tv_ad_anim_title, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentScreenAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScreenAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.avAd.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which does no harm because executeBindings
                // treats both bits the same way.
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
        // 46 is the generated variable id of ImgUrl
        if (46 == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 46 matches the id that setVariable checks.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a URL set during the bind marks a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imgUrl = mImgUrl;
        // Example: after setImgUrl alone the flags are 0x1, and 0x1 & 0x3 = 1, so the adapter
        // runs. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so it runs with the
        // current URL, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewAdapterKt.screenAdImage(this.avAd, imgUrl);
        }
    }
}
