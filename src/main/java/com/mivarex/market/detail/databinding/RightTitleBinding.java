/*
 * Typed holder for the right-hand title layout. It exposes two animation views, a search icon and
 * the container row, plus one bindable click-event handler whose setter a subclass implements.
 * inflate builds the views from right_title, and bind wraps an existing tree of that layout. Both
 * delegate to the ViewDataBinding base with the default component unless one is supplied.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.DetailActivity;

public abstract class RightTitleBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView blackAnimationView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout rightTitleLayout;

  /**
   * Receives the taps from the tappable views. It is null until setClickEvent is called.
   */
  @Bindable
  protected DetailActivity.OnClickEvent mClickEvent;

  /**
   * The subclass resolves these views from the layout before calling here.
   */
  protected RightTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LottieAnimationView blackAnimationView, ImageView ivSearch,
      LinearLayout rightTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blackAnimationView = blackAnimationView;
    this.ivSearch = ivSearch;
    this.rightTitleLayout = rightTitleLayout;
  }

  public abstract void setClickEvent(@Nullable DetailActivity.OnClickEvent clickEvent);

  @Nullable
  public DetailActivity.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static RightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RightTitleBinding>inflateInternal(inflater, R.layout.right_title, root, attachToRoot, component);
  }

  @NonNull
  public static RightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new tree is detached and has no container layout parameters.
    return ViewDataBinding.<RightTitleBinding>inflateInternal(inflater, R.layout.right_title, null, false, component);
  }

  public static RightTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a right_title tree for the cast result to match.
    return (RightTitleBinding)bind(component, view, R.layout.right_title);
  }
}
