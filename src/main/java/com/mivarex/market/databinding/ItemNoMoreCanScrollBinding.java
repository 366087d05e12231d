/*
 * Abstract binding for the item_no_more_can_scroll layout, holding the progress button, game icon
 * and title views plus seven bindable variables: a BannerModel, an OnClickAdapter, a tab name, a
 * pageFrom value, an analytics click entity, an immersion flag and a focus color. Each getter
 * returns its protected field, while the setters are left to the generated subclass, which decides
 * whether a change triggers a rebind. Static inflate and bind factories delegate to
 * ViewDataBinding, and the component-less overloads pass DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivarex.market.core.util.VerticalAnalyticsKt;
import com.mivarex.market.core.view.CommonProgressButton;
import com.mivarex.market.viewmodels.BannerModel;

public abstract class ItemNoMoreCanScrollBinding extends ViewDataBinding {
  @NonNull
  public final CommonProgressButton button;

  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final TextView tvGameTitle;

  @Bindable
  protected BannerModel mBannerItem;

  @Bindable
  protected OnClickAdapter mOnClick;

  @Bindable
  protected String mTabName;

  @Bindable
  protected VerticalAnalyticsKt mPageFrom;

  @Bindable
  protected AnalyticsExposureClickEntity mClickParams;

  /**
   * Boxed, so it stays null until set, and readers must handle null rather than assume false.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * A primitive int: it reads 0 until setFocusColor is called, with no way to tell an unset value
   * from an explicit 0.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * The generated subclass supplies the three view references from its mapped bindings array;
   * _localFieldCount sizes the table of observed fields.
   */
  protected ItemNoMoreCanScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonProgressButton button, AppCompatImageView ivGameIcon,
      TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivGameIcon = ivGameIcon;
    this.tvGameTitle = tvGameTitle;
  }

  public abstract void setBannerItem(@Nullable BannerModel bannerItem);

  @Nullable
  public BannerModel getBannerItem() {
    return mBannerItem;
  }

  public abstract void setOnClick(@Nullable OnClickAdapter onClick);

  @Nullable
  public OnClickAdapter getOnClick() {
    return mOnClick;
  }

  public abstract void setTabName(@Nullable String tabName);

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  public abstract void setPageFrom(@Nullable VerticalAnalyticsKt pageFrom);

  @Nullable
  public VerticalAnalyticsKt getPageFrom() {
    return mPageFrom;
  }

  public abstract void setClickParams(@Nullable AnalyticsExposureClickEntity clickParams);

  @Nullable
  public AnalyticsExposureClickEntity getClickParams() {
    return mClickParams;
  }

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public abstract void setFocusColor(@Nullable int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  @NonNull
  public static ItemNoMoreCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoMoreCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the parent's layout params apply to the
    // inflated row.
    return ViewDataBinding.<ItemNoMoreCanScrollBinding>inflateInternal(inflater, R.layout.item_no_more_can_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoMoreCanScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoMoreCanScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no layout params from one.
    return ViewDataBinding.<ItemNoMoreCanScrollBinding>inflateInternal(inflater, R.layout.item_no_more_can_scroll, null, false, component);
  }

  public static ItemNoMoreCanScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoMoreCanScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view uses this layout's id, so the view must have been inflated from
    // item_no_more_can_scroll.
    return (ItemNoMoreCanScrollBinding)bind(component, view, R.layout.item_no_more_can_scroll);
  }
}
