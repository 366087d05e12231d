/*
 * Gives typed access to the search_header layout, whose one exposed view is a MarqueeText warning
 * line. Callers either inflate the layout through an inflate overload or wrap an already inflated
 * view with bind. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the Object-typed overloads, which pass the layout id to ViewDataBinding. A concrete
 * subclass fills the view field through the protected constructor.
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
import com.mivarex.market.core.view.MarqueeText;

public abstract class SearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeText textWarningMsg;

  /**
   * The subclass passes views it has already found; _localFieldCount is how many observable fields
   * it watches, and it goes straight to ViewDataBinding.
   */
  protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeText textWarningMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textWarningMsg = textWarningMsg;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // new view is not added to it.
    return ViewDataBinding.<SearchHeaderBinding>inflateInternal(inflater, R.layout.search_header, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated tree without a parent and without layout
    // parameters from a container.
    return ViewDataBinding.<SearchHeaderBinding>inflateInternal(inflater, R.layout.search_header, null, false, component);
  }

  public static SearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root was inflated from search_header, since the layout id
    // picks the concrete binding class.
    return (SearchHeaderBinding)bind(component, view, R.layout.search_header);
  }
}
