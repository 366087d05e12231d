/*
 * Declares the views and the two bindable variables of the text-only bulletin comment row: a user
 * icon, name, grade label, an expandable comment text and two relative layouts. data holds the
 * comment, and item holds the expandable-text state. The static inflate and bind factories route
 * to ViewDataBinding with the bulletin_comments_only_text layout to build the concrete subclass.
 * The overloads without a component use DataBindingUtil's default.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class BulletinCommentsOnlyTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivUserIcon;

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
   * Written only through the abstract setters below, which in the subclass also mark bits and
   * request a rebind.
   */
  @Bindable
  protected CommentList mData;

  @Bindable
  protected ViewModelWithFlag mItem;

  /**
   * Views arrive already located in the inflated tree; _localFieldCount tells the base class how
   * many observed slots to reserve.
   */
  protected BulletinCommentsOnlyTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivUserIcon, RelativeLayout rlContent,
      RelativeLayout rlView, ExpandableTextView tvCommentContent, TextView tvGrade,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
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
  public static BulletinCommentsOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BulletinCommentsOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BulletinCommentsOnlyTextBinding>inflateInternal(inflater, R.layout.bulletin_comments_only_text, root, attachToRoot, component);
  }

  @NonNull
  public static BulletinCommentsOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BulletinCommentsOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so no parent layout params are applied.
    return ViewDataBinding.<BulletinCommentsOnlyTextBinding>inflateInternal(inflater, R.layout.bulletin_comments_only_text, null, false, component);
  }

  public static BulletinCommentsOnlyTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BulletinCommentsOnlyTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this same layout.
    return (BulletinCommentsOnlyTextBinding)bind(component, view, R.layout.bulletin_comments_only_text);
  }
}
