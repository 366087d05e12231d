/*
 * Declares the typed handle for a text-only comment item layout. It holds ten view references
 * fixed at construction and five bound values: a CommentList, a ViewModelWithFlag, a
 * CommentsViewModel, isImmersionOn and focusColor. Setters are left to a subclass, which writes
 * the protected fields that the getters here read. Each static inflate or bind overload forwards
 * to ViewDataBinding with R.layout.item_comments_only_text, using the default component when none
 * is given.
 */
package com.mivarex.market.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.data.CommentList;
import com.mivarex.market.core.view.textview.ExpandableTextView;
import com.mivarex.market.core.view.textview.ViewModelWithFlag;
import com.mivarex.market.detail.R;
import com.mivarex.market.detail.model.CommentsViewModel;

public abstract class ItemCommentsOnlyTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AppCompatRatingBar rbStar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final ExpandableTextView tvCommentContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeAccount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Bound values are held in protected fields so the implementing subclass can assign them in its
   * setters. The object fields stay null until set.
   */
  @Bindable
  protected CommentList mComments;

  @Bindable
  protected ViewModelWithFlag mFlag;

  @Bindable
  protected CommentsViewModel mModel;

  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * focusColor is a primitive int, so its getter returns 0 before any setter runs, while the other
   * getters return null.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Each view argument is stored as given in its final field; no argument is checked for null
   * here.
   */
  protected ItemCommentsOnlyTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLike, AppCompatImageView ivUserIcon, LinearLayout llLike,
      AppCompatRatingBar rbStar, RelativeLayout rlContent, RelativeLayout rlView,
      ExpandableTextView tvCommentContent, TextView tvDate, TextView tvLikeAccount,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivUserIcon = ivUserIcon;
    this.llLike = llLike;
    this.rbStar = rbStar;
    this.rlContent = rlContent;
    this.rlView = rlView;
    this.tvCommentContent = tvCommentContent;
    this.tvDate = tvDate;
    this.tvLikeAccount = tvLikeAccount;
    this.tvUserName = tvUserName;
  }

  public abstract void setComments(@Nullable CommentList comments);

  public abstract void setFlag(@Nullable ViewModelWithFlag flag);

  public abstract void setModel(@Nullable CommentsViewModel model);

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  public CommentList getComments() {
    return this.mComments;
  }

  public ViewModelWithFlag getFlag() {
    return this.mFlag;
  }

  public CommentsViewModel getModel() {
    return this.mModel;
  }

  public Boolean getIsImmersionOn() {
    return this.mIsImmersionOn;
  }

  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return this.mFocusColor;
  }

  @NonNull
  public static ItemCommentsOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters; the view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemCommentsOnlyTextBinding>inflateInternal(inflater, R.layout.item_comments_only_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentsOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent.
    return ViewDataBinding.<ItemCommentsOnlyTextBinding>inflateInternal(inflater, R.layout.item_comments_only_text, null, false, component);
  }

  public static ItemCommentsOnlyTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsOnlyTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id and casts it to this
    // type.
    return (ItemCommentsOnlyTextBinding)bind(component, view, R.layout.item_comments_only_text);
  }
}
