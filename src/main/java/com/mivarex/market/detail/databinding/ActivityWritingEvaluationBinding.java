/*
 * Holds handles to the writing-evaluation screen: three nested bindings for the included app form,
 * article form and comment overlay, the send text view and a toolbar view. It also carries one
 * bindable click handler. inflate creates a new tree from activity_writing_evaluation and bind
 * wraps an existing one, both through the ViewDataBinding helpers. The handler changes only
 * through the abstract setClickEvent and is read back with getClickEvent; the view and
 * nested-binding fields are final.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;
import com.mivarex.market.detail.databinding.DialogCommentBinding;
import com.mivarex.market.detail.databinding.WritingEvaluationAppBinding;
import com.mivarex.market.detail.databinding.WritingEvaluationArticleBinding;
import com.mivarex.market.detail.ui.WritingCommentActivity.OnClickEvent;

/**
 * Binding for R.layout.activity_writing_evaluation: the app and article forms, the send button and the sending overlay.
 */
public abstract class ActivityWritingEvaluationBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the overlay's views are reached through its own fields.
   */
  @NonNull
  public final DialogCommentBinding dialogComment;

  @NonNull
  public final WritingEvaluationAppBinding evaluationApp;

  @NonNull
  public final WritingEvaluationArticleBinding evaluationArticle;

  @NonNull
  public final TextView send;

  /**
   * Typed as a plain View, so any toolbar-specific call needs a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * Null until set; ActivityWritingEvaluationBindingImpl reads this field when send is clicked and
   * skips the call while it is null.
   */
  @Bindable
  protected OnClickEvent mClickEvent;

  /**
   * Stores the nested bindings and views in parameter order as the subclass found them.
   */
  protected ActivityWritingEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount, DialogCommentBinding dialogComment, WritingEvaluationAppBinding evaluationApp, WritingEvaluationArticleBinding evaluationArticle, TextView send, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogComment = dialogComment;
    this.evaluationApp = evaluationApp;
    this.evaluationArticle = evaluationArticle;
    this.send = send;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the subclass stores the handler and decides how it reaches the send view and the
   * nested bindings.
   */
  public abstract void setClickEvent(@Nullable OnClickEvent clickEvent);

  @Nullable
  public OnClickEvent getClickEvent() {
    return mClickEvent;
  }

  /**
   * Uses the default binding component, or null when none is registered.
   */
  @NonNull
  public static ActivityWritingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_writing_evaluation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWritingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned tree is not added
    // to it.
    return ViewDataBinding.<ActivityWritingEvaluationBinding>inflateInternal(inflater, R.layout.activity_writing_evaluation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityWritingEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_writing_evaluation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWritingEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWritingEvaluationBinding>inflateInternal(inflater, R.layout.activity_writing_evaluation, null, false, component);
  }

  /**
   * The view must be the root of a tree built from activity_writing_evaluation; the layout id
   * picks the binding class to create.
   */
  public static ActivityWritingEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWritingEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWritingEvaluationBinding)bind(component, view, R.layout.activity_writing_evaluation);
  }
}
