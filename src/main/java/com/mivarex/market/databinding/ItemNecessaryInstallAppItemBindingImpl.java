/*
 * Binds one installable-app row: on each rebind it loads the AppInfo icon, picks the selection
 * background from AppInfo's check flag, and shows either the app name or an installed label
 * depending on whether AppUtils reports the package as installed. setAppInfo, setVariable and
 * change callbacks from the registered AppInfo all set bit 0x1 and lead to a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots and clears the mask under the lock, then
 * recomputes every view value when either bit is set.
 */
package com.mivarex.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mivarex.market.R;
import com.mivarex.market.core.data.AppInfo;

public class ItemNecessaryInstallAppItemBindingImpl extends ItemNecessaryInstallAppItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only frame_group is looked up by id, into slot 4; slots 0 to 3 hold the root and the tagged
    // views, so mapBindings allocates five entries.
    sViewsWithIds.put(R.id.frame_group, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemNecessaryInstallAppItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemNecessaryInstallAppItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      setAppInfo((AppInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppInfo(@Nullable AppInfo AppInfo) {
    // Registering observer slot 0 first makes later property changes on this AppInfo arrive in
    // onFieldChange as local field 0; passing null removes the previous registration.
    updateRegistration(0, AppInfo);
    this.mAppInfo = AppInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppInfo((AppInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppInfo(AppInfo AppInfo, int fieldId) {
    // Only fieldId 0 sets the AppInfo bit; any other property id reports no change, so no rebind
    // follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask in one locked step means a setter that runs during this pass
      // marks the mask again and gets its own later pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        AppInfo appInfo = mAppInfo;
    java.lang.String appInfoPkgname = null;
    boolean appInfoCheck = false;
    java.lang.String appInfoAppIcon = null;
    android.graphics.drawable.Drawable mboundView2AndroidDrawableNecessaryNoChoseMboundView2AndroidDrawableNecessaryChose = null;
    boolean appUtilsIsAppInstalledAppInfoPkgname = false;
    int mboundView3ItemColorBlack40MboundView3ItemColorBlack = 0;
    int mboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null AppInfo leaves pkgname and icon null and check false, so the unselected
            // drawable is used.
            if (appInfo != null) {
          // read appInfo.pkgname
          appInfoPkgname = appInfo.getPkgname();
          // read appInfo.check
          appInfoCheck = appInfo.isCheck();
          // read appInfo.appIcon
          appInfoAppIcon = appInfo.getAppIcon();
        }
        // The bits added to this local copy are never stored back; only 0x4 is tested later, to
        // decide whether the app name must be read.
        if((dirtyFlags & 0x3L) != 0) {
          if(appInfoCheck) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read AppCompatResources.getDrawable(mboundView2.getContext(), appInfo.check ? R.drawable.necessary_chose : R.drawable.necessary_no_chose)
        mboundView2AndroidDrawableNecessaryNoChoseMboundView2AndroidDrawableNecessaryChose = AppCompatResources.getDrawable(mboundView2.getContext(), appInfoCheck ? R.drawable.necessary_chose : R.drawable.necessary_no_chose);
        // read com.blankj.utilcode.util.AppUtils.isAppInstalled(appInfo.pkgname)
        appUtilsIsAppInstalledAppInfoPkgname = com.blankj.utilcode.util.AppUtils.isAppInstalled(appInfoPkgname);

        // Example: for an installed package, bits 0x8, 0x80 and 0x200 are set and 0x4 stays clear,
        // so the name is never read, the text becomes the has_installed string in black_40, and
        // mboundView2 is hidden; otherwise 0x4 is set and the row shows the app name in black with
        // mboundView2 visible.
        if((dirtyFlags & 0x3L) != 0) {
          if(appUtilsIsAppInstalledAppInfoPkgname) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
          }
        }


        // read appUtilsIsAppInstalledAppInfoPkgname ? @color/black_40 : @color/black
        mboundView3ItemColorBlack40MboundView3ItemColorBlack = appUtilsIsAppInstalledAppInfoPkgname ? getColorFromResource(mboundView3, R.color.black_40) : getColorFromResource(mboundView3, R.color.black);
        // read appUtilsIsAppInstalledAppInfoPkgname ? View.GONE : View.VISIBLE
        mboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE = appUtilsIsAppInstalledAppInfoPkgname ? View.GONE : View.VISIBLE;
    }
        java.lang.String mboundView3AndroidStringHasInstalledAppInfoAppName = null;

    if ((dirtyFlags & 0x4L) != 0) {

                if (appInfo != null) {
            // read appInfo.appName
            mboundView3AndroidStringHasInstalledAppInfoAppName = appInfo.getAppName();
        }
    }

        java.lang.String mboundView3Value = null;
    if ((dirtyFlags & 0x3L) != 0) {

                // read appUtilsIsAppInstalledAppInfoPkgname ? @string/has_installed : appInfo.appName
        mboundView3Value = appUtilsIsAppInstalledAppInfoPkgname ? mboundView3.getResources().getString(R.string.has_installed) : mboundView3AndroidStringHasInstalledAppInfoAppName;
    }
    // All view writes share one guard, so a pass with neither 0x1 nor 0x2 set leaves the row
    // untouched.
    if ((dirtyFlags & 0x3L) != 0) {

      com.mivarex.market.ImageViewAdapterKt.loadNormalAppIcon(this.icon, appInfoAppIcon);
      this.mboundView2.setVisibility(mboundView2AndroidViewViewGONEMboundView2AndroidViewViewVISIBLE);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2AndroidDrawableNecessaryNoChoseMboundView2AndroidDrawableNecessaryChose);
      this.mboundView3.setTextColor(mboundView3ItemColorBlack40MboundView3ItemColorBlack);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Value);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
