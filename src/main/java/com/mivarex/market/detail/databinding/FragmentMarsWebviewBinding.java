/*
 * Declares the typed view holder for R.layout.fragment_mars_webview, exposing contentLl,
 * loadImage, loadingErrorLinear, toolbar and a MarsWeb view as final fields. The two @Bindable
 * values, the nullable Boolean mIsImmersionOn and the int mPreBgColor, are written only through
 * abstract setters that a concrete subclass implements, and are read back through plain getters.
 * The static inflate and bind factories pass R.layout.fragment_mars_webview to ViewDataBinding,
 * which returns the concrete binding.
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

import com.mivarex.market.detail.R;
import com.mivarex.marsweb.ui.MarsWeb;

public abstract class FragmentMarsWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLl;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final View loadingErrorLinear;

  @NonNull
  public final View toolbar;

  @NonNull
  public final MarsWeb webview;

  @Bindable
  protected Boolean mIsImmersionOn;

  @Bindable
  protected int mPreBgColor;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of watched observable fields; the
   * view arguments are stored as given.
   */
  protected FragmentMarsWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLl, ImageView loadImage, View loadingErrorLinear, View toolbar,
      MarsWeb webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.loadImage = loadImage;
    this.loadingErrorLinear = loadingErrorLinear;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  /**
   * The getter returns mIsImmersionOn unchanged, so it is null until the setter runs, and callers
   * must check before unboxing.
   */
  public abstract void setIsImmersionOn(Boolean isImmersionOn);

  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public abstract void setPreBgColor(int preBgColor);

  /**
   * Returns 0, a fully transparent color value, until setPreBgColor has run.
   */
  public int getPreBgColor() {
    return mPreBgColor;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was registered with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentMarsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarsWebviewBinding>inflateInternal(inflater, R.layout.fragment_mars_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false means no parent layout parameters are applied, and the
   * caller attaches the returned root view.
   */
  @NonNull
  @Deprecated
  public static FragmentMarsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarsWebviewBinding>inflateInternal(inflater, R.layout.fragment_mars_webview, null, false, component);
  }

  public static FragmentMarsWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class's static bind returns a ViewDataBinding for the layout id, hence the cast; view
   * must be the root of a fragment_mars_webview tree.
   */
  @Deprecated
  public static FragmentMarsWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarsWebviewBinding)bind(component, view, R.layout.fragment_mars_webview);
  }
}
