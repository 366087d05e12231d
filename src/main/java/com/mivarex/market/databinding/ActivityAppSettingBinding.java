/*
 * Declares typed, non-null references to the views of the activity_app_setting layout, plus two
 * bindable variables: a constants holder and a click handler. ActivityAppSettingBindingImpl
 * supplies the setters for both. Callers get an instance either by inflating the layout through
 * one of four inflate overloads or by binding an already inflated view. Every path ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id, and the overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.util.ConstKt;
import com.mivarex.market.mine.AppSettingActivity;
import com.mivarex.market.mine.SettingSwitchItem;
import com.mivarex.market.view.MineItemVIew;

public abstract class ActivityAppSettingBinding extends ViewDataBinding {
  @NonNull
  public final MineItemVIew about;

  @NonNull
  public final SettingSwitchItem autoUpdate;

  @NonNull
  public final ConstraintLayout clPreDownload;

  @NonNull
  public final MineItemVIew cleanupUpdateRecord;

  @NonNull
  public final SettingSwitchItem deletePkg;

  @NonNull
  public final MineItemVIew feedback;

  /**
   * The three introduce views are typed as plain View, so only View methods are reachable without
   * a cast.
   */
  @NonNull
  public final View introduceHelp;

  @NonNull
  public final View introduceNotice;

  @NonNull
  public final View introduceOther;

  @NonNull
  public final MineItemVIew itemContact;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llPreDownload;

  @NonNull
  public final MineItemVIew privacyPolicy;

  @NonNull
  public final SettingSwitchItem switchDataOn;

  /**
   * Also a plain View, whatever widget the layout puts there.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvPreDownloadDesc;

  @NonNull
  public final TextView tvPreDownloadState;

  @NonNull
  public final TextView tvPreDownloadTitle;

  /**
   * Written only by the subclass setter; getConstString reads it directly.
   */
  @Bindable
  protected ConstKt mConstString;

  /**
   * The subclass reads this when it builds click listeners; null means no handler is attached.
   */
  @Bindable
  protected AppSettingActivity.OnClickEvent mClickEvent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0. Each view is assigned once here, so every reference stays fixed for the binding's life.
   */
  protected ActivityAppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineItemVIew about, SettingSwitchItem autoUpdate, ConstraintLayout clPreDownload,
      MineItemVIew cleanupUpdateRecord, SettingSwitchItem deletePkg, MineItemVIew feedback,
      View introduceHelp, View introduceNotice, View introduceOther, MineItemVIew itemContact,
      ImageView ivRightArrow, LinearLayout llPreDownload, MineItemVIew privacyPolicy,
      SettingSwitchItem switchDataOn, View titleLayout, TextView tvPreDownloadDesc,
      TextView tvPreDownloadState, TextView tvPreDownloadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.autoUpdate = autoUpdate;
    this.clPreDownload = clPreDownload;
    this.cleanupUpdateRecord = cleanupUpdateRecord;
    this.deletePkg = deletePkg;
    this.feedback = feedback;
    this.introduceHelp = introduceHelp;
    this.introduceNotice = introduceNotice;
    this.introduceOther = introduceOther;
    this.itemContact = itemContact;
    this.ivRightArrow = ivRightArrow;
    this.llPreDownload = llPreDownload;
    this.privacyPolicy = privacyPolicy;
    this.switchDataOn = switchDataOn;
    this.titleLayout = titleLayout;
    this.tvPreDownloadDesc = tvPreDownloadDesc;
    this.tvPreDownloadState = tvPreDownloadState;
    this.tvPreDownloadTitle = tvPreDownloadTitle;
  }

  /**
   * Abstract, so the subclass decides whether setting it schedules a rebind.
   */
  public abstract void setConstString(@Nullable ConstKt constString);

  @Nullable
  public ConstKt getConstString() {
    return mConstString;
  }

  public abstract void setClickEvent(@Nullable AppSettingActivity.OnClickEvent clickEvent);

  @Nullable
  public AppSettingActivity.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppSettingBinding>inflateInternal(inflater, R.layout.activity_app_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout parameters have nothing to be resolved against, and
    // nothing is attached.
    return ViewDataBinding.<ActivityAppSettingBinding>inflateInternal(inflater, R.layout.activity_app_setting, null, false, component);
  }

  public static ActivityAppSettingBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_app_setting layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ActivityAppSettingBinding)bind(component, view, R.layout.activity_app_setting);
  }
}
