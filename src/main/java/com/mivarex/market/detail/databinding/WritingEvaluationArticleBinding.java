/*
 * Abstract data-binding base for the writing_evaluation_article layout. It keeps final references
 * to six of the layout's views and offers static factories that either inflate the layout or
 * attach to a view that already exists. Each overload without a component argument forwards to its
 * twin using DataBindingUtil's default component. The twin passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. WritingEvaluationArticleBindingImpl
 * fills the fields through the protected constructor.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;
import com.mivarex.market.detail.ui.gallery.SimpleLineGallery;

public abstract class WritingEvaluationArticleBinding extends ViewDataBinding {
  @NonNull
  public final SimpleLineGallery simpleGallery;

  @NonNull
  public final TextView textCountArticle;

  @NonNull
  public final LinearLayout textLength;

  @NonNull
  public final EditText writingArticle;

  /**
   * Root view of the layout; the Impl subclass supplies it from slot 0 of its bindings array
   * rather than from an id entry.
   */
  @NonNull
  public final LinearLayout writingEvaluationArticleLayout;

  @NonNull
  public final RelativeLayout writingRlArticle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and counts observed fields; the Impl passes
   * 0 because this layout observes none.
   */
  protected WritingEvaluationArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleLineGallery simpleGallery, TextView textCountArticle, LinearLayout textLength,
      EditText writingArticle, LinearLayout writingEvaluationArticleLayout,
      RelativeLayout writingRlArticle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleGallery = simpleGallery;
    this.textCountArticle = textCountArticle;
    this.textLength = textLength;
    this.writingArticle = writingArticle;
    this.writingEvaluationArticleLayout = writingEvaluationArticleLayout;
    this.writingRlArticle = writingRlArticle;
  }

  @NonNull
  public static WritingEvaluationArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot then has nothing to attach to; with a root and true, the
    // inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WritingEvaluationArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WritingEvaluationArticleBinding>inflateInternal(inflater, R.layout.writing_evaluation_article, root, attachToRoot, component);
  }

  @NonNull
  public static WritingEvaluationArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WritingEvaluationArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned tree is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<WritingEvaluationArticleBinding>inflateInternal(inflater, R.layout.writing_evaluation_article, null, false, component);
  }

  public static WritingEvaluationArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WritingEvaluationArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout id, so the cast relies on view having been inflated from
    // writing_evaluation_article.
    return (WritingEvaluationArticleBinding)bind(component, view, R.layout.writing_evaluation_article);
  }
}
