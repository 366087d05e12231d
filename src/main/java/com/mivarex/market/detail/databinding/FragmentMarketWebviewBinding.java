/*
 * Declares the typed view holder for R.layout.fragment_market_webview, exposing contentLl,
 * loadImage, loadingErrorLinear, toolbar and a DetailsWebView as final fields. Two @Bindable
 * values, the nullable Boolean mIsImmersionOn and the int mPreBgColor, are written through
 * abstract setters that FragmentMarketWebviewBindingImpl implements to recolor contentLl, and are
 * read back through getters. The static inflate and bind factories hand the layout id to
 * ViewDataBinding, which returns the concrete binding with its views filled.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.view.DetailsWebView;
import com.mivarex.market.detail.R;

public abstract class FragmentMarketWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLl;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final View loadingErrorLinear;

  @NonNull
  public final View toolbar;

  @NonNull
  public final DetailsWebView webview;

  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected int mPreBgColor;

  /**
   * FragmentMarketWebviewBindingImpl passes 0 for _localFieldCount, since it watches no observable
   * objects; the view arguments are copied as given.
   */
  protected FragmentMarketWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentLl, ImageView loadImage, View loadingErrorLinear,
      View toolbar, DetailsWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.loadImage = loadImage;
    this.loadingErrorLinear = loadingErrorLinear;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public abstract void setIsImmersionOn(Boolean isImmersionOn);

  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  /**
   * mPreBgColor is a primitive int, so getPreBgColor returns 0 until this setter runs.
   */
  public abstract void setPreBgColor(int preBgColor);

  public int getPreBgColor() {
    return mPreBgColor;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentMarketWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketWebviewBinding>inflateInternal(inflater, R.layout.fragment_market_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root with attachToRoot false, so the caller must attach the returned binding's
   * root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketWebviewBinding>inflateInternal(inflater, R.layout.fragment_market_webview, null, false, component);
  }

  /**
   * view must be the root of a tree already inflated from fragment_market_webview.
   */
  public static FragmentMarketWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarketWebviewBinding)bind(component, view, R.layout.fragment_market_webview);
  }
}
