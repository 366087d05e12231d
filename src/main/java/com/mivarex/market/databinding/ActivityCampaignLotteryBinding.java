/*
 * Minimal binding for the activity_campaign_lottery layout: it exposes one FrameLayout container
 * and declares no bindable variables. The inflate and bind overloads fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. All of them pass the layout id
 * to the data binding runtime.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class ActivityCampaignLotteryBinding extends ViewDataBinding {
  /**
   * Container for the screen's content; the concrete binding maps it from slot 0, the layout's
   * root view.
   */
  @NonNull
  public final FrameLayout flContent;

  protected ActivityCampaignLotteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityCampaignLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCampaignLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCampaignLotteryBinding>inflateInternal(inflater, R.layout.activity_campaign_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCampaignLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCampaignLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityCampaignLotteryBinding>inflateInternal(inflater, R.layout.activity_campaign_lottery, null, false, component);
  }

  public static ActivityCampaignLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCampaignLotteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ActivityCampaignLotteryBinding)bind(component, view, R.layout.activity_campaign_lottery);
  }
}
