/*
 * Exposes the activity_privacy_protocol layout as a typed binding whose only public view is the
 * title bar. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_privacy_protocol. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ActivityPrivacyProtocolBindingImpl supplies the view
 * through the protected constructor.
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

/**
 * Binding for R.layout.activity_privacy_protocol: the title bar above the protocol page.
 */
public abstract class ActivityPrivacyProtocolBinding extends ViewDataBinding {
  /**
   * Held as a plain View, set once from slot 1 of the mapped bindings.
   */
  @NonNull
  public final View titleLayout;

  protected ActivityPrivacyProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  /**
   * root may be null. When attachToRoot is true, the new tree is added as a child of root.
   */
  @NonNull
  public static ActivityPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_privacy_protocol, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attach flag through unchanged; the explicit type argument gives
    // the result its type.
    return ViewDataBinding.<ActivityPrivacyProtocolBinding>inflateInternal(inflater, R.layout.activity_privacy_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_privacy_protocol, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ActivityPrivacyProtocolBinding>inflateInternal(inflater, R.layout.activity_privacy_protocol, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated from this layout, instead of inflating a new one.
   */
  public static ActivityPrivacyProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPrivacyProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (ActivityPrivacyProtocolBinding)bind(component, view, R.layout.activity_privacy_protocol);
  }
}
