/*
 * Gives typed references to the player container and toolbar of the parent-child classify layout.
 * Instances come from inflate, which inflates R.layout.activity_parentchild_classify, or from
 * bind, which wraps a view tree already inflated from that layout. Overloads without a component
 * fill in DataBindingUtil's default, and every path ends in ViewDataBinding with this layout id.
 * Both fields are set once in the constructor.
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

/**
 * Binding for R.layout.activity_parentchild_classify: title bar, fragment container and player container.
 */
public abstract class ActivityParentchildClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Typed only as View, so callers must cast it to reach anything more specific.
   */
  @NonNull
  public final View toolbar;

  /**
   * Parameters come in alphabetical order of field name, so a subclass passes the container before
   * the toolbar.
   */
  protected ActivityParentchildClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout playerContainer, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityParentchildClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_parentchild_classify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityParentchildClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParentchildClassifyBinding>inflateInternal(inflater, R.layout.activity_parentchild_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParentchildClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_parentchild_classify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityParentchildClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityParentchildClassifyBinding>inflateInternal(inflater, R.layout.activity_parentchild_classify, null, false, component);
  }

  public static ActivityParentchildClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityParentchildClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout; the result is
    // cast to this type.
    return (ActivityParentchildClassifyBinding)bind(component, view, R.layout.activity_parentchild_classify);
  }
}
