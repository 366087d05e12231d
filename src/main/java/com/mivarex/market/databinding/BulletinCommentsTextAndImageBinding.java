/*
 * Declares the views and the two bindable variables of the bulletin comment row that adds images.
 * It has the same icon, name, grade, expandable text and relative layouts as the text-only row,
 * plus a linear layout for images. data holds the comment and item the expandable-text state, each
 * set through an abstract setter that the concrete binding implements. Every static inflate and
 * bind factory routes to ViewDataBinding with the bulletin_comments_text_and_image layout; the
 * shorter overloads pass DataBindingUtil's default component.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.R;
import com.mivarex.market.core.data.CommentList;
import com.mivarex.market.core.view.textview.ExpandableTextView;
import com.mivarex.market.core.view.textview.ViewModelWithFlag;

public abstract class BulletinCommentsTextAndImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivUserIcon;

  /**
   * Only exposed here; nothing in this class fills it with images.
   */
  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final ExpandableTextView tvCommentContent;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvUserName;

  /**
   * Read by the subclass's binding pass; writes go through setData and setItem.
   */
  @Bindable
  protected CommentList mData;

  @Bindable
  protected ViewModelWithFlag mItem;

  /**
   * Views arrive already located in the inflated tree; _localFieldCount reserves the observed
   * slots in the base class.
   */
  protected BulletinCommentsTextAndImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivUserIcon, LinearLayout llImg,
      RelativeLayout rlContent, RelativeLayout rlView, ExpandableTextView tvCommentContent,
      TextView tvGrade, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.llImg = llImg;
    this.rlContent = rlContent;
    this.rlView = rlView;
    this.tvCommentContent = tvCommentContent;
    this.tvGrade = tvGrade;
    this.tvUserName = tvUserName;
  }

  public abstract void setData(@Nullable CommentList data);

  @Nullable
  public CommentList getData() {
    return mData;
  }

  public abstract void setItem(@Nullable ViewModelWithFlag item);

  @Nullable
  public ViewModelWithFlag getItem() {
    return mItem;
  }

  @NonNull
  public static BulletinCommentsTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false only uses root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BulletinCommentsTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BulletinCommentsTextAndImageBinding>inflateInternal(inflater, R.layout.bulletin_comments_text_and_image, root, attachToRoot, component);
  }

  @NonNull
  public static BulletinCommentsTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BulletinCommentsTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the result is detached and gets no parent layout params.
    return ViewDataBinding.<BulletinCommentsTextAndImageBinding>inflateInternal(inflater, R.layout.bulletin_comments_text_and_image, null, false, component);
  }

  public static BulletinCommentsTextAndImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BulletinCommentsTextAndImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (BulletinCommentsTextAndImageBinding)bind(component, view, R.layout.bulletin_comments_text_and_image);
  }
}
