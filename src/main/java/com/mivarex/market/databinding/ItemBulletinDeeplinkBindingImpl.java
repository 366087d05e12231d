/*
 * Binds a bulletin deep-link item: a FrameLayout root holding one TextView button, whose text is
 * the bound data's deep-link title and whose clicks go to a click adapter. Each of the three
 * setters stores its variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * copies and clears those bits under the lock, then updates only the views whose masks match. The
 * click listener is built once in the constructor and attached on the first full binding. On each
 * click it reads the current fields and forwards them to click.bulletinBtnTo when a click adapter
 * is set.
 */
package com.mivarex.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBulletinDeeplinkBindingImpl extends ItemBulletinDeeplinkBinding implements com.mivarex.market.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout includes no other layouts and maps no extra views by id,
     * so only the two bound views fill the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Dirty bits are 0x1 clickParams, 0x2 click, 0x4 data and 0x8 full rebind; the field starts as
     * all ones until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemBulletinDeeplinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has two slots: index 0 is the root FrameLayout and index 1 the button,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBulletinDeeplinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed fields, so no variable is watched for property changes and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags once the views have been located through them.
        this.btnDeepLink.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.mivarex.market.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding, which attaches the listener and sets the title text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because both checks in executeBindings (0xc and 0x8)
                // include bit 0x8, so this one bit redoes everything.
                mDirtyFlags = 0x8L;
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
        // The numbers are the layout's variable ids; an id this layout does not use stores nothing
        // and returns false.
        if (16 == variableId) {
            setClickParams((com.mivarex.market.core.data.AnalyticsExposureClickEntity) variable);
        }
        else if (14 == variableId) {
            setClick((com.mivarex.market.detail.ClickAdapter) variable);
        }
        else if (26 == variableId) {
            setData((com.mivarex.market.core.data.BulletinDeepLink) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask of executeBindings, so this rebind changes no view; the new value is
     * read only when the button is clicked, and setClick with 0x2 behaves the same way.
     */
    public void setClickParams(@Nullable com.mivarex.market.core.data.AnalyticsExposureClickEntity ClickParams) {
        this.mClickParams = ClickParams;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setClick(@Nullable com.mivarex.market.detail.ClickAdapter Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setData(@Nullable com.mivarex.market.core.data.BulletinDeepLink Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter running at the same time marks its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.detail.ClickAdapter click = mClick;
        com.mivarex.market.core.data.BulletinDeepLink data = mData;
        java.lang.String dataDeepLinkTitle = null;

        // 0xc covers new data (0x4) or a full rebind (0x8); for example, after setData alone the
        // flags are 0x4, so the title is read and set while the 0x8 listener step is skipped. Null
        // data leaves the title null, and null is still written to the button.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.deepLinkTitle
                    dataDeepLinkTitle = data.getDeepLinkTitle();
                }
        }
        // The listener is attached only on a full rebind; because it reads the fields at click
        // time it never needs reattaching when they change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnDeepLink.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDeepLink, dataDeepLinkTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.mivarex.market.detail.ClickAdapter click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click.bulletinBtnTo(view, data, clickParams)
        com.mivarex.market.core.data.AnalyticsExposureClickEntity clickParams = mClickParams;
        com.mivarex.market.detail.ClickAdapter clickBulletinBtnToViewCvalue = null;
        com.mivarex.market.core.data.BulletinDeepLink data = mData;



        // Without a click adapter the click does nothing; data and clickParams are forwarded even
        // when null.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {





            clickBulletinBtnToViewCvalue = click;
            clickBulletinBtnToViewCvalue.bulletinBtnTo(callbackArg_0, data, clickParams);
        }
    }
}
