/*
 * Binds one comment row from a CommentList and a few display values: avatar, nickname, star
 * rating, expandable content, date, like icon and count, and reply text. It also forwards taps on
 * the like icon to the CommentsViewModel. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose inputs changed. The CommentList is observed as local field 0, so likeStatus
 * and likeNum changes arrive through onFieldChange and mark their own narrower bits. The immersion
 * flag switches text colors between light and dark resources and picks the expand color.
 */
package com.mivarex.market.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivarex.market.detail.BR;
import com.mivarex.market.detail.R;

public class ItemCommentsTextAndReplyBindingImpl extends ItemCommentsTextAndReplyBinding implements com.mivarex.market.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id and have no binding expressions; their numbers are their
        // slots in the bindings array, after slots 0 to 8 used by the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.rl_view, 10);
        sViewsWithIds.put(R.id.ll_like, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built in the constructor with this binding as listener and source id 1, and attached to
     * ivLike on a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemCommentsTextAndReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array with the layout's views, including the three listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCommentsTextAndReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is taken by setComments for the
        // CommentList.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.mivarex.market.core.view.textview.ExpandableTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.ivLike.setTag(null);
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbStar.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvCommentReply.setTag(null);
        this.tvDate.setTag(null);
        this.tvLikeAccount.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.mivarex.market.detail.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with only the full-pass bit, so the first
        // executeBindings fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so this forces a complete
                // pass; it overwrites any earlier bits rather than adding to them.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. focusColor and preBgColor must be
        // non-null here, because their setters take int and unboxing a null Integer throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.mivarex.market.detail.model.CommentsViewModel) variable);
        }
        else if (BR.focusColor == variableId) {
            setFocusColor((java.lang.Integer) variable);
        }
        else if (BR.comments == variableId) {
            setComments((com.mivarex.market.core.data.CommentList) variable);
        }
        else if (BR.preBgColor == variableId) {
            setPreBgColor((java.lang.Integer) variable);
        }
        else if (BR.replay == variableId) {
            setReplay((java.lang.String) variable);
        }
        else if (BR.isImmersionOn == variableId) {
            setIsImmersionOn((java.lang.Boolean) variable);
        }
        else if (BR.flag == variableId) {
            setFlag((com.mivarex.market.core.view.textview.ViewModelWithFlag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.mivarex.market.detail.model.CommentsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x2, because the model is read only when the
            // like icon is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setFocusColor(int FocusColor) {
        this.mFocusColor = FocusColor;
        synchronized(this) {
            // Bit 0x4 feeds both the like icon colors and the expand color of the content text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.focusColor);
        super.requestRebind();
    }
    @Override
    public void setComments(@Nullable com.mivarex.market.core.data.CommentList Comments) {
        // Moves the slot-0 observer to the new list, so likeStatus and likeNum changes on it reach
        // onFieldChange; bit 0x1 then refreshes every value read from the list.
        updateRegistration(0, Comments);
        this.mComments = Comments;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comments);
        super.requestRebind();
    }
    @Override
    public void setPreBgColor(int PreBgColor) {
        this.mPreBgColor = PreBgColor;
        synchronized(this) {
            // Bit 0x8 only affects the reply background, through mask 0x228.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.preBgColor);
        super.requestRebind();
    }
    @Override
    public void setReplay(@Nullable java.lang.String Replay) {
        this.mReplay = Replay;
        synchronized(this) {
            // Bit 0x10 only refreshes the reply text, through mask 0x210.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.replay);
        super.requestRebind();
    }
    @Override
    public void setIsImmersionOn(@Nullable java.lang.Boolean IsImmersionOn) {
        this.mIsImmersionOn = IsImmersionOn;
        synchronized(this) {
            // Bit 0x20 reaches text colors, expand color, like icon and reply background.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isImmersionOn);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable com.mivarex.market.core.view.textview.ViewModelWithFlag Flag) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so changing it
        // alone redraws nothing.
        this.mFlag = Flag;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the CommentList registered in setComments; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeComments((com.mivarex.market.core.data.CommentList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComments(com.mivarex.market.core.data.CommentList Comments, int fieldId) {
        // BR._all is treated like a whole new list (0x1). likeStatus and likeNum get the narrower
        // bits 0x80 and 0x100, so only the like icon or the like count is redrawn; returning true
        // signals that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.likeStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock means a setter that runs during this
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivarex.market.detail.model.CommentsViewModel model = mModel;
        int FocusColor = mFocusColor;
        com.mivarex.market.core.data.CommentList comments = mComments;
        int PreBgColor = mPreBgColor;
        java.lang.String replay = mReplay;
        java.lang.Boolean isImmersionOn = mIsImmersionOn;
        java.lang.String commentsUserInfoHeaderImg = null;
        boolean commentsLikeStatus = false;
        java.lang.String stringsValueOfCommentsLikeNum = null;
        long commentsCreatedAt = 0;
        com.mivarex.market.core.data.UserInfo commentsUserInfo = null;
        java.lang.String commentsContent = null;
        java.lang.String commentsUserInfoNickName = null;
        float commentsScoreHalf = 0f;
        boolean isImmersionOnSafeUnbox = false;
        int tvUserNameTextColor = 0;
        int tvCommentReplyTextColor = 0;
        int tvCommentContentTextColor = 0;
        int tvLikeAccountTextColor = 0;
        int tvDateTextColor = 0;
        int tvCommentContentExpandColor = 0;

        // 0x3a5 is the union of the list-related masks below: list, focus color, immersion,
        // likeStatus, likeNum and the full-pass bit.
        if ((dirtyFlags & 0x3a5L) != 0) {

                // The like state is re-read whenever the like icon is redrawn (mask 0x2a5). For
                // example, a change to isImmersionOn alone (0x20) still reads likeStatus, even
                // though the list did not change.
                if ((dirtyFlags & 0x2a5L) != 0) {
                    if(comments != null) {
                        // read comments.likeStatus
                        commentsLikeStatus = comments.isLikeStatus();
                    }
                }
                // These values are read only for a new list or a full pass; a null list leaves
                // them at null, 0 and 0f. The score is halved for the rating bar, so a score of 7
                // becomes a rating of 3.5.
                if ((dirtyFlags & 0x201L) != 0) {
                    if(comments != null) {
                        // read comments.createdAt
                        commentsCreatedAt = comments.getCreatedAt();
                        // read comments.userInfo
                        commentsUserInfo = comments.getUserInfo();
                        // read comments.score
                        commentsScoreHalf = comments.getScore();
                        // read comments.content
                        commentsContent = comments.getContent();
                    }
                    if(commentsUserInfo != null) {
                        // read comments.userInfo.headerImg
                        commentsUserInfoHeaderImg = commentsUserInfo.getHeaderImg();
                        // read comments.userInfo.nickName
                        commentsUserInfoNickName = commentsUserInfo.getNickName();
                    }
                    // the rating bar shows half of the score
                    commentsScoreHalf = commentsScoreHalf / 2.0f;
                }
                // A likeNum change alone (0x100) refreshes just this text; a null list shows "0".
                if ((dirtyFlags & 0x301L) != 0) {
                    // read String.valueOf(comments.likeNum)
                    stringsValueOfCommentsLikeNum = java.lang.String.valueOf(comments != null ? comments.getLikeNum() : 0);
                }
        }
        // 0x2ad also includes preBgColor, because setCommentsBg needs the unboxed flag too.
        // safeUnbox turns a null Boolean into false, so a missing immersion flag gives the
        // dark-text style.
        if ((dirtyFlags & 0x2adL) != 0) {
                isImmersionOnSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isImmersionOn);
                // The bits from 0x400 upward record which branch was taken; no later mask in this
                // method includes them.
                if ((dirtyFlags & 0x220L) != 0) {
                    if (isImmersionOnSafeUnbox) {
                        dirtyFlags |= 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x224L) != 0) {
                    dirtyFlags |= isImmersionOnSafeUnbox ? 0x200000L : 0x100000L;
                }
                // With immersion on, every text uses whith_B3FFFFFF. Otherwise the name, reply and
                // content use black_B3000000, and the like count and date use black_66000000.
                if ((dirtyFlags & 0x220L) != 0) {
                    tvUserNameTextColor = getColorFromResource(tvUserName,
                            isImmersionOnSafeUnbox ? R.color.whith_B3FFFFFF : R.color.black_B3000000);
                    tvCommentReplyTextColor = getColorFromResource(tvCommentReply,
                            isImmersionOnSafeUnbox ? R.color.whith_B3FFFFFF : R.color.black_B3000000);
                    tvCommentContentTextColor = getColorFromResource(tvCommentContent,
                            isImmersionOnSafeUnbox ? R.color.whith_B3FFFFFF : R.color.black_B3000000);
                    tvLikeAccountTextColor = getColorFromResource(tvLikeAccount,
                            isImmersionOnSafeUnbox ? R.color.whith_B3FFFFFF : R.color.black_66000000);
                    tvDateTextColor = getColorFromResource(tvDate,
                            isImmersionOnSafeUnbox ? R.color.whith_B3FFFFFF : R.color.black_66000000);
                }
        }
        // Immersion on uses the caller's focus color for the expand text, and immersion off uses
        // the fixed blue resource. For example, a focusColor change (0x4) with immersion off still
        // sets the blue again.
        if ((dirtyFlags & 0x224L) != 0) {
                if (isImmersionOnSafeUnbox) {
                    tvCommentContentExpandColor = FocusColor;
                } else {
                    tvCommentContentExpandColor = getColorFromResource(tvCommentContent, R.color.blue_0C92F3);
                }
        }
        // The listener is set only on a full pass, which the constructor's invalidateAll
        // guarantees; it reads model and list at tap time, so it never needs replacing.
        if ((dirtyFlags & 0x200L) != 0) {
            this.ivLike.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2a5L) != 0) {
            // setCompliment depends on like state, immersion and focus color, which is why any of
            // their bits redraws the icon.
            com.mivarex.market.core.ViewBindAdapter.setCompliment(ivLike, commentsLikeStatus, isImmersionOnSafeUnbox, FocusColor);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            com.mivarex.market.ImageViewAdapterKt.loadHeadImg(ivUserIcon, commentsUserInfoHeaderImg);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(rbStar, commentsScoreHalf);
            com.mivarex.market.core.ViewBindAdapter.bindExpandableText(tvCommentContent, commentsContent);
            com.mivarex.market.core.ViewBindAdapter.setExpireDate(tvDate, commentsCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvUserName, commentsUserInfoNickName);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            tvCommentContent.setTextColor(tvCommentContentTextColor);
            tvCommentReply.setTextColor(tvCommentReplyTextColor);
            tvDate.setTextColor(tvDateTextColor);
            tvLikeAccount.setTextColor(tvLikeAccountTextColor);
            tvUserName.setTextColor(tvUserNameTextColor);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            tvCommentContent.setEp_expand_color(tvCommentContentExpandColor);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCommentReply, replay);
        }
        // The reply background depends on both immersion and preBgColor, hence mask 0x228.
        if ((dirtyFlags & 0x228L) != 0) {
            com.mivarex.market.core.ViewBindAdapter.setCommentsBg(tvCommentReply, isImmersionOnSafeUnbox, PreBgColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvLikeAccount, stringsValueOfCommentsLikeNum);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // The fields are read at tap time, so the current model and list are used even if they
            // changed after the last bind.
            com.mivarex.market.detail.model.CommentsViewModel model = mModel;
            com.mivarex.market.core.data.CommentList comments = mComments;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // comments != null
            boolean commentsJavaLangObjectNull = false;


        modelJavaLangObjectNull = (model) != (null);
        // The tap does nothing without a model, a tapped view or a list. sourceId is not checked
        // because this binding creates a single callback.
        if (modelJavaLangObjectNull && callbackArg_0 != null) {
            android.content.Context context = callbackArg_0.getContext();
            commentsJavaLangObjectNull = (comments) != (null);
            if (commentsJavaLangObjectNull) {
                // A liked comment passes 2 to model.like and an unliked one passes 1; for example,
                // likeStatus true gives like(context, comments, 2).
                if (comments.isLikeStatus()) {
                    model.like(context, comments, 2);
                } else {
                    model.like(context, comments, 1);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
