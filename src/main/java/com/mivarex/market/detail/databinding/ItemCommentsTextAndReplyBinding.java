/*
 * Abstract base binding for the comment-with-reply row layout. It holds the layout's views, which
 * a subclass constructor passes in from its mapped bindings array, along with the bindable
 * variables that subclass setters store and its binding pass reads. The getters return whatever
 * was last stored. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout's id, using DataBindingUtil's default
 * component when none is given.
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

/**
 * Abstract base binding class for layout/item_comments_text_and_reply.xml.
 */
public abstract class ItemCommentsTextAndReplyBinding extends ViewDataBinding {

    // views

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
    public final TextView tvDate;
    @NonNull
    public final TextView tvLikeAccount;
    @NonNull
    public final TextView tvUserName;

    /**
     * The comment being shown. Subclass setters assign it; the getter only returns it.
     */
    @Bindable
    protected CommentList mComments;
    /**
     * The flag object is kept for the layout, but nothing in this class reads it.
     */
    @Bindable
    protected ViewModelWithFlag mFlag;
    /**
     * The reply text, shown in the extra tvCommentReply view this layout has.
     */
    @Bindable
    protected String mReplay;
    @Bindable
    protected CommentsViewModel mModel;
    /**
     * Boxed, so it can be null until set; subclasses decide how a null flag is treated.
     */
    @Bindable
    protected Boolean mIsImmersionOn;
    /**
     * Plain ints that default to 0 until their setters run.
     */
    @Bindable
    protected int mFocusColor;
    @Bindable
    protected int mPreBgColor;

    /**
     * Views arrive in this fixed order and are stored as final public fields. _localFieldCount
     * tells ViewDataBinding how many observable slots to reserve.
     */
    protected ItemCommentsTextAndReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLike
        , AppCompatImageView ivUserIcon
        , LinearLayout llLike
        , AppCompatRatingBar rbStar
        , RelativeLayout rlContent
        , RelativeLayout rlView
        , ExpandableTextView tvCommentContent
        , TextView tvCommentReply
        , TextView tvDate
        , TextView tvLikeAccount
        , TextView tvUserName
    ) {
        // The super call must come first so that the binding machinery exists before the view
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivUserIcon = ivUserIcon;
        this.llLike = llLike;
        this.rbStar = rbStar;
        this.rlContent = rlContent;
        this.rlView = rlView;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentReply = tvCommentReply;
        this.tvDate = tvDate;
        this.tvLikeAccount = tvLikeAccount;
        this.tvUserName = tvUserName;
    }
    /**
     * Each abstract setter is implemented by the concrete binding, which also marks the value
     * dirty there; the paired getter here just returns the field.
     */
    public abstract void setComments(@Nullable CommentList Comments);
    @Nullable
    public CommentList getComments() {
        return mComments;
    }
    public abstract void setFlag(@Nullable ViewModelWithFlag Flag);
    @Nullable
    public ViewModelWithFlag getFlag() {
        return mFlag;
    }
    public abstract void setReplay(@Nullable String Replay);
    @Nullable
    public String getReplay() {
        return mReplay;
    }
    public abstract void setModel(@Nullable CommentsViewModel Model);
    @Nullable
    public CommentsViewModel getModel() {
        return mModel;
    }
    public abstract void setIsImmersionOn(@Nullable Boolean IsImmersionOn);
    @Nullable
    public Boolean getIsImmersionOn() {
        return mIsImmersionOn;
    }
    public abstract void setFocusColor(int FocusColor);
    public int getFocusColor() {
        return mFocusColor;
    }
    public abstract void setPreBgColor(int PreBgColor);
    public int getPreBgColor() {
        return mPreBgColor;
    }
    /**
     * Shortcut that supplies the default binding component; it ends in the deprecated overload
     * below.
     */
    @NonNull
    public static ItemCommentsTextAndReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comments_text_and_reply, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ItemCommentsTextAndReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout into root and returns it typed as this binding.
        return ViewDataBinding.<ItemCommentsTextAndReplyBinding>inflateInternal(inflater, R.layout.item_comments_text_and_reply, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, again using the default component.
     */
    @NonNull
    public static ItemCommentsTextAndReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comments_text_and_reply, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ItemCommentsTextAndReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above but with a null parent and attachToRoot false.
        return ViewDataBinding.<ItemCommentsTextAndReplyBinding>inflateInternal(inflater, R.layout.item_comments_text_and_reply, null, false, component);
    }
    /**
     * Wraps an already inflated view, using the default component.
     */
    @NonNull
    public static ItemCommentsTextAndReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ItemCommentsTextAndReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // Checks the view against this layout's id while binding, then casts the result to this
        // type.
        return (ItemCommentsTextAndReplyBinding)bind(component, view, R.layout.item_comments_text_and_reply);
    }
}
