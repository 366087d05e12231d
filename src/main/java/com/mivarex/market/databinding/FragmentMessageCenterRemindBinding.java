/*
 * Exposes eleven views of the fragment_message_center_remind layout. They are three ImageViews,
 * three TextViews, a FrameLayout, a LinearLayout, and the loading layout, refresh layout and
 * recycler. The static inflate and bind overloads build the binding, supplying DataBindingUtil's
 * default component where the caller passes none. ViewDataBinding inflates
 * R.layout.fragment_message_center_remind, or attaches to an existing view, and returns the
 * concrete subclass with these fields filled.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.view.recycler.MonitorRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class FragmentMessageCenterRemindBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final ImageView mciImage;

  @NonNull
  public final ImageView messageDeleteAll;

  @NonNull
  public final TextView messageNoReadNum;

  @NonNull
  public final ImageView messageReadAll;

  @NonNull
  public final FrameLayout messageTable;

  @NonNull
  public final MonitorRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView textWelfareNoticeNum;

  @NonNull
  public final LinearLayout welfareNotice;

  @NonNull
  public final TextView welfareNoticeTit;

  /**
   * The parameters follow the field order, not the layout order. The subclass supplies each one
   * from its binding slot, so a change to this signature must be matched in its super call, or the
   * views land in the wrong fields.
   */
  protected FragmentMessageCenterRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loading, ImageView mciImage, ImageView messageDeleteAll,
      TextView messageNoReadNum, ImageView messageReadAll, FrameLayout messageTable,
      MonitorRecyclerView recycler, SmartRefreshLayout refresh, TextView textWelfareNoticeNum,
      LinearLayout welfareNotice, TextView welfareNoticeTit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.mciImage = mciImage;
    this.messageDeleteAll = messageDeleteAll;
    this.messageNoReadNum = messageNoReadNum;
    this.messageReadAll = messageReadAll;
    this.messageTable = messageTable;
    this.recycler = recycler;
    this.refresh = refresh;
    this.textWelfareNoticeNum = textWelfareNoticeNum;
    this.welfareNotice = welfareNotice;
    this.welfareNoticeTit = welfareNoticeTit;
  }

  @NonNull
  public static FragmentMessageCenterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true, the new
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCenterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; a null component means no DataBindingComponent is
    // used for this binding.
    return ViewDataBinding.<FragmentMessageCenterRemindBinding>inflateInternal(inflater, R.layout.fragment_message_center_remind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageCenterRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCenterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, so no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentMessageCenterRemindBinding>inflateInternal(inflater, R.layout.fragment_message_center_remind, null, false, component);
  }

  public static FragmentMessageCenterRemindBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one a fragment received from elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageCenterRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_message_center_remind, because the base bind looks up
    // the binding by that layout id before the cast.
    return (FragmentMessageCenterRemindBinding)bind(component, view, R.layout.fragment_message_center_remind);
  }
}
