/*
 * Binds the settings screen layout: it resolves 25 view slots, passes eighteen of them to the
 * superclass and keeps seven more for itself. It then applies bindings in two independent parts. A
 * changed click handler, or a full invalidation, puts one shared listener on six views, while only
 * a full invalidation gives eight switch items their key strings through
 * ViewBindingAdapter.setSwitchKey. invalidateAll and setClickEvent set dirty bits under the object
 * lock, and executeBindings takes and clears them; the constants variable is stored but never read
 * by this class.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.R;

public class ActivityAppSettingBindingImpl extends ActivityAppSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these nine views, slots 16 to 24, are found by id; slots 0 to 15 are found by
        // mapBindings through their tags, which is why each of those views has its tag cleared in
        // the constructor.
        sViewsWithIds.put(R.id.title_layout, 16);
        sViewsWithIds.put(R.id.introduce_notice, 17);
        sViewsWithIds.put(R.id.introduce_other, 18);
        sViewsWithIds.put(R.id.introduce_help, 19);
        sViewsWithIds.put(R.id.cl_pre_download, 20);
        sViewsWithIds.put(R.id.ll_pre_download, 21);
        sViewsWithIds.put(R.id.tv_pre_download_title, 22);
        sViewsWithIds.put(R.id.tv_pre_download_desc, 23);
        sViewsWithIds.put(R.id.iv_right_arrow, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.mivarex.market.mine.SettingSwitchItem mboundView2;
    @NonNull
    private final com.mivarex.market.mine.SettingSwitchItem mboundView3;
    @NonNull
    private final com.mivarex.market.mine.SettingSwitchItem mboundView4;
    @NonNull
    private final com.mivarex.market.mine.SettingSwitchItem mboundView5;
    @NonNull
    private final com.mivarex.market.mine.SettingSwitchItem mboundView9;
    // listeners
    private OnClickListenerImpl mClickEventOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x2 marks a changed click handler and 0x4 a full invalidation; no code here sets 0x1.
     * Starting at -1L keeps every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAppSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers jump around: about
        // comes from slot 13 and autoUpdate from slot 6.
        super(bindingComponent, root, 0
            , (com.mivarex.market.view.MineItemVIew) bindings[13]
            , (com.mivarex.market.mine.SettingSwitchItem) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.mivarex.market.view.MineItemVIew) bindings[11]
            , (com.mivarex.market.mine.SettingSwitchItem) bindings[10]
            , (com.mivarex.market.view.MineItemVIew) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (com.mivarex.market.view.MineItemVIew) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (com.mivarex.market.view.MineItemVIew) bindings[12]
            , (com.mivarex.market.mine.SettingSwitchItem) bindings[8]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            );
        this.about.setTag(null);
        this.autoUpdate.setTag(null);
        this.cleanupUpdateRecord.setTag(null);
        this.deletePkg.setTag(null);
        this.feedback.setTag(null);
        this.itemContact.setTag(null);
        // Assigned after super because the superclass has no fields for these views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.mivarex.market.mine.SettingSwitchItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.mivarex.market.mine.SettingSwitchItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.mivarex.market.mine.SettingSwitchItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.mivarex.market.mine.SettingSwitchItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (com.mivarex.market.mine.SettingSwitchItem) bindings[9];
        this.mboundView9.setTag(null);
        this.privacyPolicy.setTag(null);
        this.switchDataOn.setTag(null);
        this.tvPreDownloadState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 listener test and the 0x4 switch-key test, so one
                // call redoes every binding.
                mDirtyFlags = 0x4L;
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
        // Id 20 selects the constants holder and 15 the click handler; other ids return false.
        if (20 == variableId) {
            setConstString((com.mivarex.market.core.util.ConstKt) variable);
        }
        else if (15 == variableId) {
            setClickEvent((com.mivarex.market.mine.AppSettingActivity.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConstString(@Nullable com.mivarex.market.core.util.ConstKt ConstString) {
        // No dirty bit or rebind follows, so setting this alone changes nothing on screen.
        this.mConstString = ConstString;
    }
    public void setClickEvent(@Nullable com.mivarex.market.mine.AppSettingActivity.OnClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a change made mid-pass survives to
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.mivarex.market.mine.AppSettingActivity.OnClickEvent clickEvent = mClickEvent;
        OnClickListenerImpl clickEventOnClickAndroidViewViewOnClickListener = null;
        // Example: setClickEvent(handler) gives flags 0x2; 0x2 & 0x6 is nonzero, so listeners are
        // rebuilt, while 0x2 & 0x4 is zero, so switch keys are not reapplied.
        if ((dirtyFlags & 0x6L) != 0 && clickEvent != null) {
            // reuse the cached listener, creating it on first use
            if (mClickEventOnClickAndroidViewViewOnClickListener == null) {
                mClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickEventOnClickAndroidViewViewOnClickListener = mClickEventOnClickAndroidViewViewOnClickListener.setValue(clickEvent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All six views share the one listener; a null handler gives them all a null listener.
            this.about.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
            this.cleanupUpdateRecord.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
            this.feedback.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
            this.itemContact.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
            this.privacyPolicy.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
            this.tvPreDownloadState.setOnClickListener(clickEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs on the first pass and after invalidateAll only; each literal key is passed as
            // it stands to ViewBindingAdapter.setSwitchKey.
            com.mivarex.market.ViewBindingAdapter.setSwitchKey(this.autoUpdate, "sp_wlan_on");
            com.mivarex.market.ViewBindingAdapter.setSwitchKey(this.deletePkg, "sp_delete_install_package");
            com.mivarex.market.ViewBindingAdapter.setSwitchKey(this.mboundView2, "sp_update_notice");
            com.mivarex.market.ViewBindingAdapter.setSwitchKey(this.mboundView3, "sp_desktop_pic_notice");
            com.mivarex.market.ViewBindingAdapter.setSwitchKey(this.mboundView4, "sp_push_status");
            com.mivarex.market.ViewBindingAdapter.setSwitchKey(this.mboundView5, "sp_comment_and_likes_status");
            com.mivarex.market.ViewBindingAdapter.setSwitchKey(this.mboundView9, "sp_auto_install_on");
            com.mivarex.market.ViewBindingAdapter.setSwitchKey(this.switchDataOn, "sp_data_on");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivarex.market.mine.AppSettingActivity.OnClickEvent value;
        public OnClickListenerImpl setValue(com.mivarex.market.mine.AppSettingActivity.OnClickEvent value) {
            this.value = value;
            // A null handler yields null so the caller can clear listeners directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to the handler's onClick; value is non-null whenever a view
            // holds this listener.
            this.value.onClick(view);
        }
    }
}
