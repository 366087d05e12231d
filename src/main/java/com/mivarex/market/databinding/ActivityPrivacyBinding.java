/*
 * Gives typed references to the title bar and seven privacy entries of R.layout.activity_privacy.
 * Callers get an instance from inflate, which inflates that layout, or from bind, which wraps a
 * view tree already inflated from it. Overloads without a component pass DataBindingUtil's default
 * to their deprecated twins, and those hand the layout id to ViewDataBinding. All eight fields are
 * final and set once in the constructor.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.view.MineItemVIew;

/**
 * Binding for R.layout.activity_privacy: title bar and the privacy entries.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  /**
   * MineItemVIew is used as spelled; all seven entries share that type.
   */
  @NonNull
  public final MineItemVIew itemCancelServices;

  @NonNull
  public final MineItemVIew itemPermissionManager;

  @NonNull
  public final MineItemVIew itemPersonList;

  @NonNull
  public final MineItemVIew itemPolicy;

  @NonNull
  public final MineItemVIew itemPrivacy;

  @NonNull
  public final MineItemVIew itemPrivacyChild;

  @NonNull
  public final MineItemVIew itemPrivacyShare;

  @NonNull
  public final View titleLayout;

  /**
   * The seven entries come in alphabetical order of field name, followed by titleLayout; a
   * subclass must pass them in this order.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, MineItemVIew itemCancelServices, MineItemVIew itemPermissionManager, MineItemVIew itemPersonList, MineItemVIew itemPolicy, MineItemVIew itemPrivacy, MineItemVIew itemPrivacyChild, MineItemVIew itemPrivacyShare, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCancelServices = itemCancelServices;
    this.itemPermissionManager = itemPermissionManager;
    this.itemPersonList = itemPersonList;
    this.itemPolicy = itemPolicy;
    this.itemPrivacy = itemPrivacy;
    this.itemPrivacyChild = itemPrivacyChild;
    this.itemPrivacyShare = itemPrivacyShare;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_privacy, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_privacy, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout; the result is
    // cast to this type.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
