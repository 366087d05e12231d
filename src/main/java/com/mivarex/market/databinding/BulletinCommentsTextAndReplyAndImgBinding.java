/*
 * Declares the views and the two bindable variables of the comment layout with a reply line and
 * images, plus the static entry points that create a binding for it. Every inflate overload
 * funnels into inflateInternal with that layout resource, and bind returns the binding attached to
 * an existing view, cast to this type. The concrete subclass implements setItem and setData and
 * passes the located views into this constructor. mItem and mData are written by those setters and
 * read back by the getters.
 */
package com.mivarex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BulletinCommentsTextAndReplyAndImgBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserIcon;
    @NonNull
    public final android.widget.LinearLayout llAct;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.RelativeLayout rlView;
    @NonNull
    public final com.mivarex.market.core.view.textview.ExpandableTextView tvCommentContent;
    @NonNull
    public final android.widget.TextView tvCommentReply;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvUserName;
    /**
     * Protected so the subclass setters can assign it; the getter returns whatever was last set,
     * which may be null.
     */
    @Bindable
    protected com.mivarex.market.core.view.textview.ViewModelWithFlag mItem;
    @Bindable
    protected com.mivarex.market.core.data.CommentList mData;

    /**
     * The view arguments arrive already located and cast by the subclass, and _localFieldCount
     * sets how many observed objects the base class can track.
     */
    protected BulletinCommentsTextAndReplyAndImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivUserIcon
        , android.widget.LinearLayout llAct
        , android.widget.RelativeLayout rlContent
        , android.widget.RelativeLayout rlView
        , com.mivarex.market.core.view.textview.ExpandableTextView tvCommentContent
        , android.widget.TextView tvCommentReply
        , android.widget.TextView tvGrade
        , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserIcon = ivUserIcon;
        this.llAct = llAct;
        this.rlContent = rlContent;
        this.rlView = rlView;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentReply = tvCommentReply;
        this.tvGrade = tvGrade;
        this.tvUserName = tvUserName;
    }
    public abstract void setItem(@Nullable com.mivarex.market.core.view.textview.ViewModelWithFlag Item);
    @Nullable
    public com.mivarex.market.core.view.textview.ViewModelWithFlag getItem() {
        return mItem;
    }
    public abstract void setData(@Nullable com.mivarex.market.core.data.CommentList Data);
    @Nullable
    public com.mivarex.market.core.data.CommentList getData() {
        return mData;
    }
    @NonNull
    public static BulletinCommentsTextAndReplyAndImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, which is null unless one has
        // been installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BulletinCommentsTextAndReplyAndImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, a non-null root only supplies layout parameters and the
        // inflated view is not added to it.
        return inflateInternal(inflater, com.mivarex.market.R.layout.bulletin_comments_text_and_reply_and_img, root, attachToRoot, component);
    }
    @NonNull
    public static BulletinCommentsTextAndReplyAndImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BulletinCommentsTextAndReplyAndImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container
        // until it is added to one.
        return inflateInternal(inflater, com.mivarex.market.R.layout.bulletin_comments_text_and_reply_and_img, null, false, component);
    }
    public static BulletinCommentsTextAndReplyAndImgBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BulletinCommentsTextAndReplyAndImgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; the lookup is keyed by that
        // layout resource.
        return (BulletinCommentsTextAndReplyAndImgBinding)bind(component, view, com.mivarex.market.R.layout.bulletin_comments_text_and_reply_and_img);
    }
}
