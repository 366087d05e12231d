/*
 * Declares the views and bindable values of the subscribe item row, and the static factories that
 * inflate R.layout.layout_subscribe_item or bind an already inflated view of it. The six view
 * references are final and are set once by the constructor from views the subclass has already
 * found. The four setters are abstract and are implemented in the subclass, which turns the model
 * into view content and the click adapter into click calls. Each getter returns the protected
 * field that those setters fill.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.viewmodels.SubscribeItemViewModel;

public abstract class LayoutSubscribeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final CommonProgressButton btnSubscribe;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Row model; the subclass reads its data object for the texts, the icon and the button status.
   */
  @Bindable
  protected SubscribeItemViewModel mModel;

  /**
   * Receives the row and subscribe-button clicks; the subclass reads it when a click happens, not
   * when binding.
   */
  @Bindable
  protected OnClickAdapter mOnClick;

  /**
   * Passed along with the data to the onClick calls; it changes no view.
   */
  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * A primitive, so getPosIndex returns 0 until setPosIndex runs.
   */
  @Bindable
  protected int mPosIndex;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the views arrive already
   * located by the subclass.
   */
  protected LayoutSubscribeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appIcon, CommonProgressButton btnSubscribe, RelativeLayout rlLayout,
      TextView tvName, TextView tvSize, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnSubscribe = btnSubscribe;
    this.rlLayout = rlLayout;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  public abstract void setModel(@Nullable SubscribeItemViewModel model);

  @Nullable
  public SubscribeItemViewModel getModel() {
    return mModel;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setPosIndex(int posIndex);

  public int getPosIndex() {
    return mPosIndex;
  }

  /**
   * Uses the default DataBindingComponent and delegates to the deprecated overload, which does the
   * inflation into root.
   */
  @NonNull
  public static LayoutSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeItemBinding>inflateInternal(inflater, R.layout.layout_subscribe_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must add binding.getRoot()
   * to a container itself.
   */
  @NonNull
  public static LayoutSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeItemBinding>inflateInternal(inflater, R.layout.layout_subscribe_item, null, false, component);
  }

  /**
   * The view must be the root of the subscribe item layout; the base bind result is cast to this
   * type.
   */
  public static LayoutSubscribeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSubscribeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSubscribeItemBinding)bind(component, view, R.layout.layout_subscribe_item);
  }
}
