/*
 * Typed holder for the app-review writing layout. It exposes a rating bar, two text views, an edit
 * text and three containers, plus a bindable click-event handler whose setter a subclass
 * implements. inflate creates the views from writing_evaluation_app, and bind wraps an existing
 * tree of that layout. Both go through the ViewDataBinding base with the default component unless
 * one is passed.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.WritingCommentActivity;

public abstract class WritingEvaluationAppBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar rtBar;

  @NonNull
  public final TextView rtBarTv;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final LinearLayout textLength;

  @NonNull
  public final EditText writing;

  @NonNull
  public final LinearLayout writingEvaluationAppLayout;

  @NonNull
  public final RelativeLayout writingRl;

  /**
   * Holds the last handler passed to setClickEvent, or null before any call.
   */
  @Bindable
  protected WritingCommentActivity.OnClickEvent mClickEvent;

  /**
   * The subclass resolves every view, most of them by id, before calling here.
   */
  protected WritingEvaluationAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar rtBar, TextView rtBarTv, TextView textCount, LinearLayout textLength,
      EditText writing, LinearLayout writingEvaluationAppLayout, RelativeLayout writingRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtBar = rtBar;
    this.rtBarTv = rtBarTv;
    this.textCount = textCount;
    this.textLength = textLength;
    this.writing = writing;
    this.writingEvaluationAppLayout = writingEvaluationAppLayout;
    this.writingRl = writingRl;
  }

  public abstract void setClickEvent(@Nullable WritingCommentActivity.OnClickEvent clickEvent);

  @Nullable
  public WritingCommentActivity.OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static WritingEvaluationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WritingEvaluationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WritingEvaluationAppBinding>inflateInternal(inflater, R.layout.writing_evaluation_app, root, attachToRoot, component);
  }

  @NonNull
  public static WritingEvaluationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WritingEvaluationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<WritingEvaluationAppBinding>inflateInternal(inflater, R.layout.writing_evaluation_app, null, false, component);
  }

  public static WritingEvaluationAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WritingEvaluationAppBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a writing_evaluation_app tree for this cast to describe it.
    return (WritingEvaluationAppBinding)bind(component, view, R.layout.writing_evaluation_app);
  }
}
