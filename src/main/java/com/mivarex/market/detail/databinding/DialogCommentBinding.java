/*
 * Gives access to the dialog_comment layout: its root RelativeLayout and an ImageView, with no
 * bindable values. inflate builds the tree from the layout and bind wraps an existing one, both
 * through the ViewDataBinding helpers. ActivityWritingEvaluationBindingImpl holds one of these for
 * its included overlay and invalidates and rebinds it along with its own bindings.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.R;

/**
 * Binding for R.layout.dialog_comment: the overlay shown while a comment is sent.
 */
public abstract class DialogCommentBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, so changing its visibility shows or hides the whole
   * overlay.
   */
  @NonNull
  public final RelativeLayout dialogCommentLayout;

  @NonNull
  public final ImageView ivOver;

  /**
   * Stores the root layout and the image view as the subclass found them.
   */
  protected DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout dialogCommentLayout, ImageView ivOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCommentLayout = dialogCommentLayout;
    this.ivOver = ivOver;
  }

  /**
   * Uses the default binding component, or null when none is registered.
   */
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_comment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned tree is not added
    // to it.
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_comment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }

  /**
   * The view must be the root of a tree built from dialog_comment; the layout id picks the binding
   * class to create.
   */
  public static DialogCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentBinding)bind(component, view, R.layout.dialog_comment);
  }
}
