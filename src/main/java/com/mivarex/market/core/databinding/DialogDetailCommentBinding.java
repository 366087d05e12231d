/*
 * Gives typed access to the views of the dialog_detail_comment layout and declares the five values
 * that layout can show: a CommentList, a title, a focus colour, a background colour and an
 * immersion flag. A caller gets an instance from one of the inflate overloads, or from bind on a
 * view already inflated from that layout. It then pushes data through the abstract setters, which
 * the implementing subclass turns into change flags and a scheduled rebind. The getters only
 * return the protected fields those setters write, so they report the last value set, not anything
 * read back from the views.
 */
package com.mivarex.market.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.mivarex.market.core.R;
import com.mivarex.market.core.data.CommentList;
import com.mivarex.market.core.view.textview.ExpandableTextView;

public abstract class DialogDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout ddcComment;

  @NonNull
  public final TextView ddcTitle;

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
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvLikeAccount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Written by the subclass setter and read during binding; an int field, so it is 0 until
   * setFocusColor is called.
   */
  @Bindable
  protected int mFocusColor;

  /**
   * Boxed so it can be null; the binding code unboxes it with ViewDataBinding.safeUnbox, which
   * turns null into false.
   */
  @Bindable
  protected Boolean mIsImmersionOn;

  /**
   * The comment whose user info, score, content and like state fill the dialog; the subclass also
   * observes it for likeStatus and likeNum changes.
   */
  @Bindable
  protected CommentList mComments;

  @Bindable
  protected String mTitle;

  @Bindable
  protected int mPreBgColor;

  /**
   * Receives views the subclass has already found in the inflated layout and keeps them as final
   * fields. _localFieldCount tells ViewDataBinding how many observable objects it may track for
   * this binding.
   */
  protected DialogDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, ImageView closeImage, RelativeLayout ddcComment, TextView ddcTitle,
      ImageView ivLike, AppCompatImageView ivUserIcon, LinearLayout llLike,
      AppCompatRatingBar rbStar, RelativeLayout rlContent, RelativeLayout rlView,
      ExpandableTextView tvCommentContent, TextView tvCommentReply, TextView tvLikeAccount,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.closeImage = closeImage;
    this.ddcComment = ddcComment;
    this.ddcTitle = ddcTitle;
    this.ivLike = ivLike;
    this.ivUserIcon = ivUserIcon;
    this.llLike = llLike;
    this.rbStar = rbStar;
    this.rlContent = rlContent;
    this.rlView = rlView;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentReply = tvCommentReply;
    this.tvLikeAccount = tvLikeAccount;
    this.tvUserName = tvUserName;
  }

  public abstract void setFocusColor(int focusColor);

  public int getFocusColor() {
    return mFocusColor;
  }

  public abstract void setIsImmersionOn(@Nullable Boolean isImmersionOn);

  @Nullable
  public Boolean getIsImmersionOn() {
    return mIsImmersionOn;
  }

  public abstract void setComments(@Nullable CommentList comments);

  @Nullable
  public CommentList getComments() {
    return mComments;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPreBgColor(int preBgColor);

  public int getPreBgColor() {
    return mPreBgColor;
  }

  @NonNull
  public static DialogDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_detail_comment and returns the binding created for
    // it; root and attachToRoot mean the same as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogDetailCommentBinding>inflateInternal(inflater, R.layout.dialog_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<DialogDetailCommentBinding>inflateInternal(inflater, R.layout.dialog_detail_comment, null, false, component);
  }

  public static DialogDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast holds only if the view came from
    // dialog_detail_comment.
    return (DialogDetailCommentBinding)bind(component, view, R.layout.dialog_detail_comment);
  }
}
