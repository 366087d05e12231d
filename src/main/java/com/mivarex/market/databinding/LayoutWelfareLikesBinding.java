/*
 * Types the welfare-likes layout so callers get its views and one int variable without looking
 * them up by id. The layout's FrameLayout and plain View are final fields set once by the
 * constructor. The page type is kept in a field, but how it is applied is left to a concrete
 * subclass through the abstract setter. The inflate overloads that take no component fetch
 * DataBindingUtil's default and forward to the variant that passes the layout resource to
 * inflateInternal. The bind overloads follow the same pattern for a view that has already been
 * inflated and cast the result back to this type.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;

public abstract class LayoutWelfareLikesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lwlLayout;

  @NonNull
  public final View lwlTitle;

  /**
   * Holds the last value given to setPageType. getPageType reads it back, and it is zero until a
   * subclass stores something.
   */
  @Bindable
  protected int mPageType;

  /**
   * Only a subclass calls this, passing the views it has already located. _localFieldCount is the
   * number of observable slots that subclass will track.
   */
  protected LayoutWelfareLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lwlLayout, View lwlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lwlLayout = lwlLayout;
    this.lwlTitle = lwlTitle;
  }

  public abstract void setPageType(int pageType);

  public int getPageType() {
    return mPageType;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root, while false uses root only for
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static LayoutWelfareLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_welfare_likes, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutWelfareLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWelfareLikesBinding>inflateInternal(inflater, R.layout.layout_welfare_likes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static LayoutWelfareLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_welfare_likes, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutWelfareLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWelfareLikesBinding>inflateInternal(inflater, R.layout.layout_welfare_likes, null, false, component);
  }

  /**
   * For a view already inflated from the same layout, such as one reused by a list adapter.
   */
  public static LayoutWelfareLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutWelfareLikesBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWelfareLikesBinding)bind(component, view, R.layout.layout_welfare_likes);
  }
}
