/*
 * Shows a game's comments in a RecyclerView, with a sort-filter header in row 0 and comment rows
 * below it. The fragment reads its settings from the arguments built by getInstance and seeds the
 * list from a cached JSON entry. On its first resume it asks CommentsViewModel for the first page,
 * and load-more asks for later pages using the current list size as the offset. LiveData observers
 * append to or replace mCommentData, which is the same list the adapter reads, then notify the
 * adapter and update the loading view. EventBus events put newly posted comments at the top and
 * reload the list after an account change.
 */
package com.mivarex.market.detail.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.event.CommentEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.view.recycler.UtilHolder
import com.mivarex.market.core.view.textview.ViewModelWithFlag
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.FragmentCommentsBinding
import com.mivarex.market.detail.databinding.ItemCommentsFilterBinding
import com.mivarex.market.detail.databinding.ItemCommentsOnlyTextBinding
import com.mivarex.market.detail.databinding.ItemCommentsTextAndReplyBinding
import com.mivarex.market.detail.model.CommentsViewModel
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentsFragment : Fragment() {
    private val TAG = "CommentsFragment"
    private lateinit var model: CommentsViewModel
    private var adapter: CommentsAdapter? = null

    private var pkgName = ""
    private var commentNum = 0
    private var binding: FragmentCommentsBinding? = null
    /**
     * The adapter receives this exact list object, so every change here must be followed by an
     * adapter notification. Adapter row n shows element n - 1, because row 0 is the header.
     */
    private val mCommentData: ArrayList<ViewModelWithFlag> =
        ArrayList()

    /**
     * This holds the current sort tag. The header buttons send 3, 0 or 1, and both an account
     * change and a new instance start at 3.
     */
    private var sortType = 3
    private var focusColor = 0
    private var preBgColor = 0
    private val COMMENT_REQUEST_CODE = 100

    /**
     * When this is not zero, initData also asks the model for this single comment. The comment
     * observer resets it to 0, so later reloads do not request it again.
     */
    private var commentId = 0;
    /**
     * Stays true until the first onResume has started a load. While it is true, insertComment
     * changes only the count and leaves the list alone.
     */
    private var isFirst = true
    private var isImmersionOn: Boolean = false
    private var subForm = ""
    private var token: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The !! throws when the "commentsData" parcelable is missing. getInstance always puts
            // it in.
            val gamePkg: GameDetails? = this.getParcelable("commentsData")
            pkgName = gamePkg!!.pkgName
            commentNum = gamePkg.commentNum
            // arguments here is the same bundle as the run receiver, so each read uses the key and
            // default that getInstance wrote.
            isImmersionOn = arguments?.getBoolean(CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON,false) ?: false
            focusColor = arguments?.getInt(CommonIntentConstant.EXTRA_GAME_DETAIL_FOCUS_COLOR,0) ?: 0
            preBgColor = arguments?.getInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR,0) ?: 0
            commentId = arguments?.getInt(CommonIntentConstant.COMMENT_ID, 0) ?: 0
            subForm = arguments?.getString(CommonIntentConstant.SUBFROM, "") ?: ""
            // Gson yields null for a missing or empty cached string, and in that case nothing is
            // seeded into the list.
            val commentsJson = SPUtils.getInstance().getString("comment_list")
            val commentList = Gson().fromJson(commentsJson, CommentList::class.java)
            this@CommentsFragment.commentList = commentList
            if (commentList != null) {
                mCommentData.add(
                    ViewModelWithFlag(
                        commentList
                    )
                )
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentCommentsBinding.inflate(inflater, container, false)
        // Registration happens each time the view is created and is paired with the unregister in
        // onDestroyView. Events are therefore only handled while a view and binding exist.
        EventBus.getDefault().register(this)
        // The model is scoped to the fragment, not the view, so it outlives a view rebuild. The
        // observers below are tied to viewLifecycleOwner, so they are re-added with each new view.
        model = ViewModelProviders.of(this).get(CommentsViewModel::class.java)
        initView()
        initObServer()
        return binding?.root
    }

    private var commentList: CommentList? = null

    fun initView() {
        // The offset is the number of comments held, not counting the header. With 20 comments
        // loaded, the next request starts at 20.
        binding?.refreshLayout?.setOnLoadMoreListener {
            model.getData(
                pkgName,
                false,
                adapter!!.commentData.size
            )
        }

        // The retry action of the loading view refreshes from offset 0, and the observer then
        // replaces the list.
        binding?.loadingView?.init(
            R.layout.layout_comments_loading,
            R.layout.layout_comments_loading_empty,
            R.layout.layout_comments_loading_error,
            R.drawable.no_comment_in_article_port,
            getString(R.string.first_comment)
        ) {
            model.getData(pkgName, true, 0)
        }
        // The adapter stays null when no context is attached. The calls below that use ?. then do
        // nothing.
        adapter = context?.let {
            CommentsAdapter(
                it, mCommentData, commentNum, isImmersionOn, focusColor, preBgColor
            )
        }
        binding?.recycler?.init(
            LinearLayoutManager(context),
            adapter
        )
        adapter?.setOnClickListener(object : CommentsAdapter.SetOnClickListener {
            // Tapping the sort that is already active is ignored. A different tag becomes sortType
            // and reloads from offset 0, replacing the list.
            override fun onFilterListener(filterTag: Int) {
                if (sortType != filterTag) {
                    sortType = filterTag
                    initData(0,filterTag)
                }

            }

        })
    }

    private fun initObServer() {
        // Each emission carries success, refresh and net-error flags plus one page of comments. A
        // refresh clears the list first, and a later page is appended to the end.
        model.commentData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (it.isRefresh) {
                    mCommentData.clear()
                    // Clearing the no-more-data state lets load-more fire again after an earlier
                    // page reported there was nothing left.
                    binding?.refreshLayout?.setNoMoreData(false)
                }

                // The page is cast to ArrayList<CommentList>, and each comment is wrapped in a
                // ViewModelWithFlag before it is stored.
                for (comment in (it.listData as ArrayList<CommentList>)) {
                    mCommentData.add(ViewModelWithFlag(comment))
                }
                // This check runs after the append. A refresh that returns no comments therefore
                // shows the empty layout, while a load-more page with no comments leaves the
                // current rows showing.
                if (mCommentData.isEmpty()) {
                    binding?.loadingView?.showEmpty()
                } else {
                    binding?.loadingView?.showContent()
                    when (it.isRefresh) {
                        true -> {
                            // A refresh rebinds every row, including the header, so a changed sort
                            // or count is drawn again.
                            adapter?.notifyDataSetChanged()
                        }
                        else -> {
                            // The adapter holds the same list as mCommentData, so its size already
                            // includes the appended page. With 20 comments held and 10 loaded, the
                            // range starts at 21, below the header, with a count of 10.
                            adapter?.let { adapter ->
                                adapter.notifyItemRangeInserted(
                                    adapter.commentData.size - it.listData.size + 1,
                                    it.listData.size
                                )
                            }
                        }
                    }
                }

                // hasMore decides whether the footer ends normally or locks into the no-more-data
                // state until the next refresh.
                when (it.hasMore) {
                    true -> {
                        binding?.refreshLayout?.finishLoadMore(true)
                    }
                    else -> {
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                // This stops the animation that initData started on the load_image view inside the
                // loading view.
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding?.loadingView))
            } else {
                // A failed refresh replaces the content with the network-error layout. A failed
                // load-more only ends the footer with a failure and keeps the rows already shown.
                when (it.isRefresh) {
                    true -> {
                        ToastUtils.showShort(R.string.market_network_error_tips)
                        binding?.loadingView?.showNetError()
                    }
                    else -> {
                        binding?.refreshLayout?.finishLoadMore(false)
                    }
                }
                // The net-error flag is checked separately from isRefresh, so it also applies to a
                // failed load-more.
                if (it.isNetError) {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                    binding?.loadingView?.showNetError()
                }
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding?.loadingView))
            }
        }

        // When the model delivers a single comment, it is shown in a dialog. The dialog's action
        // likes the comment with 1, or sends 2 when isLikeStatus() is already true.
        model.comment.observe(viewLifecycleOwner) { comment ->
            if (comment != null){
                // The reset comes before the dialog, so the comment id is used for only one
                // request.
                commentId = 0
                context?.let{ context ->
                    DialogUtils.showCommentDialog(
                        context,
                        comment,
                        subForm,
                        focusColor,
                        preBgColor
                    ) {
                        model.like(
                            context,
                            comment,
                            if(comment.isLikeStatus()){2}else{1}
                        )
                    }
                }
            }

        }
    }

    /**
     * This shows the loading layout and starts its animation, which the commentData observer
     * stops. It then asks for a refresh of the given sort from the given offset, which defaults to
     * 0.
     */
    private fun initData(size: Int = 0, type: Int = sortType) {
        binding?.loadingView?.showLoading()
        // In immersion mode the loading text is given a light color so it stays readable. This
        // only happens when both the context and the text view exist.
        if (isImmersionOn) {
            val view: TextView? = binding?.loadingView?.findViewById<TextView>(R.id.loading_text)
            val context = this.context
            if (context != null && view != null) { view.setTextColor(context.getColor(R.color.whith_B3FFFFFF))}
        }
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding?.loadingView))
        model.getData(pkgName, true, size, type)
        // The single-comment request is sent after the page request. Its result goes to the
        // comment observer and opens the dialog.
        if(commentId != 0){
            model.getDataForId(pkgName, type, commentId)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first load happens only on the first resume. Later resumes keep the current list,
        // and later reloads come from sort changes, retries or account events.
        if (isFirst) {
            initData()
            isFirst = !isFirst
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Writes each value under the key that onCreate reads back. A null isImmersionOn is stored
         * as false, and pkgData is what supplies the package name and comment count.
         */
        fun getInstance(
            pkgData: GameDetails,
            isImmersionOn: Boolean? = false,
            focusColor: Int,
            bgColor: Int,
            commentId: Int,
            subForm: String
        ): Fragment {
            val commentsFragment = CommentsFragment()
            val bundle = Bundle()
            bundle.putParcelable("commentsData", pkgData)
            bundle.putBoolean(CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON,isImmersionOn ?: false)
            bundle.putInt(CommonIntentConstant.EXTRA_GAME_DETAIL_FOCUS_COLOR,focusColor)
            bundle.putInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR,bgColor)
            bundle.putInt(CommonIntentConstant.COMMENT_ID,commentId)
            bundle.putString(CommonIntentConstant.SUBFROM,subForm)
            commentsFragment.arguments = bundle
            return commentsFragment
        }
    }

    /**
     * Always raises the count shown in the header by one, even before the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun insertComment(event: CommentEvent) {
        adapter!!.commentNum = adapter!!.commentNum + 1

        // Once the first load has started, the new comment goes to list index 0, which is adapter
        // row 1, just under the header. The list then scrolls to that row, and the content layout
        // is shown in case the empty layout was up.
        if (!isFirst) {
            val comments = event.comments
            if (comments != null) {
                mCommentData.add(0, ViewModelWithFlag(comments))
                adapter?.notifyItemInserted(0)
                adapter?.notifyDataSetChanged()
                binding?.recycler?.smoothScrollToPosition(1)
                binding?.loadingView?.showContent()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        // Only flag 1 has an effect: the sort goes back to 3 and the list reloads from offset 0.
        // Any other flag is ignored.
        if (event.flag == 1) {
            sortType = 3
            initData()
        }
    }

    /**
     * Row 0 is the filter header, and row n binds commentData[n - 1]. A comment with at least one
     * reply uses the reply layout, and any other comment uses the text-only layout.
     */
    class CommentsAdapter(
        var context: Context,
        val commentData: List<ViewModelWithFlag>,
        var commentNum: Int,
        var isImmersionOn: Boolean = false,
        var focusColor: Int,
        var bgColor: Int
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TYPE_FILTER = 1
        private val TYPE_COMMENTS_ONLY_TEXT = 2
        private val TYPE_COMMENTS_TEXT_AND_REPLY = 3
        /**
         * Must be set before a header button is tapped. The fragment sets it in initView, right
         * after it creates the adapter.
         */
        private lateinit var listener: SetOnClickListener
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Any view type other than TYPE_FILTER and TYPE_COMMENTS_ONLY_TEXT is given a
            // ReplyHolder.
            return when (viewType) {
                TYPE_FILTER -> {
                    FilterHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(
                                context
                            ),
                            R.layout.item_comments_filter,
                            parent,
                            false
                        ) as ItemCommentsFilterBinding
                    )
                }
                TYPE_COMMENTS_ONLY_TEXT -> {
                    OnlyTextHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(
                                context
                            ),
                            R.layout.item_comments_only_text,
                            parent,
                            false
                        ) as ItemCommentsOnlyTextBinding
                    )
                }
                else -> {
                    ReplyHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(
                                context
                            ),
                            R.layout.item_comments_text_and_reply,
                            parent,
                            false
                        ) as ItemCommentsTextAndReplyBinding
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            // The extra row is the header, so an empty list still gives a count of 1.
            return commentData.size + 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // For the header row pos is -1, but the header branch never reads it.
            val pos = position - 1
            when (holder) {
                is FilterHolder -> {
                    holder.bind(commentNum, context, isImmersionOn, focusColor)
                    // The click listeners are set again on every bind. Each header button passes
                    // its fixed sort tag to the listener: 3, 0 or 1.
                    holder.view.rbScore.setOnClickListener {
                        listener.onFilterListener(3)
                    }
                    holder.view.rbEarliest.setOnClickListener {
                        listener.onFilterListener(0)
                    }
                    holder.view.rbBest.setOnClickListener {
                        listener.onFilterListener(1)
                    }
                }
                is OnlyTextHolder -> {
                    holder.bind(
                        commentData[pos].commentData as CommentList,
                        commentData[pos],
                        CommentsViewModel(),
                        context,
                        isImmersionOn,
                        focusColor
                    )
                }
                is ReplyHolder -> {
                    // This row type is only chosen when replys is not empty, so replys[0] exists.
                    // A first reply from "Ann" with content "Thanks" gives "Ann：Thanks", joined by
                    // a full-width colon.
                    val replay =
                        (commentData[pos].commentData as CommentList).replys[0].userInfo.nickName + "：" + (commentData[pos].commentData as CommentList).replys[0].content
                    holder.bind(
                        commentData[pos].commentData as CommentList,
                        commentData[pos],
                        replay,
                        CommentsViewModel(),
                        isImmersionOn,
                        focusColor,
                        bgColor
                    )
                }
            }
        }

        /**
         * Row 0 is always the header. Every other row is typed by whether its comment has replies,
         * so the header takes no element from the list.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> {
                    TYPE_FILTER
                }
                (commentData[position - 1].commentData as CommentList).replys.isNotEmpty() -> {
                    TYPE_COMMENTS_TEXT_AND_REPLY
                }
                else -> {
                    TYPE_COMMENTS_ONLY_TEXT
                }
            }
        }

        fun setOnClickListener(onClickListener: SetOnClickListener) {
            this.listener = onClickListener
        }

        class FilterHolder(val view: ItemCommentsFilterBinding) : RecyclerView.ViewHolder(view.root) {
            /**
             * In immersion mode each radio button gets the focus color when checked, and a
             * translucent white when it is not. The binding variables are then set and the binding
             * is run at once.
             */
            fun bind(count: Int, context: Context, isImmersion: Boolean = false,focusColor: Int) {
                if (isImmersion) {
                    if (view.rbBest.isChecked) view.rbBest.setTextColor(focusColor)
                    else view.rbBest.setTextColor(context.getColor(R.color.whith_80FFFFFF))
                    if (view.rbEarliest.isChecked) view.rbEarliest.setTextColor(focusColor) else view.rbEarliest.setTextColor(context.getColor(R.color.whith_80FFFFFF))
                    if (view.rbScore.isChecked) view.rbScore.setTextColor(focusColor) else view.rbScore.setTextColor(context.getColor(R.color.whith_80FFFFFF))
                }
                view.setFocusColor(focusColor)
                view.setIsImmersionOn(isImmersion)
                view.setCommentCount(count)
                view.executePendingBindings()
            }
        }

        class ReplyHolder(val view: ItemCommentsTextAndReplyBinding) : UtilHolder(view.root) {
            fun bind(
                commentList: CommentList,
                flag: ViewModelWithFlag,
                replay: String,
                model: CommentsViewModel,
                isImmersion: Boolean = false,
                focusColor: Int,
                bgColor: Int
            ) {
                // The content goes through removeEnter and is written back into the same
                // CommentList object held in the shared list, so the new text stays on that object
                // after the bind.
                commentList.content = removeEnter(commentList.content)
                view.comments = commentList
                view.flag = flag
                view.replay = replay
                view.model = model
                view.focusColor = focusColor
                view.isImmersionOn = isImmersion
                view.preBgColor = bgColor
                view.executePendingBindings()
            }
        }

        class OnlyTextHolder(val view: ItemCommentsOnlyTextBinding) : UtilHolder(view.root) {
            fun bind(
                commentList: CommentList,
                flag: ViewModelWithFlag,
                model: CommentsViewModel,
                context: Context,
                isImmersion: Boolean = false,
                focusColor: Int
            ) {
                // The content is rewritten in place, as in ReplyHolder. This row has no reply text
                // and no background color variable.
                commentList.content = removeEnter(commentList.content)
                view.comments = commentList
                view.flag = flag
                view.model = model
                view.focusColor = focusColor
                view.isImmersionOn = isImmersion
                view.executePendingBindings()
            }
        }

        /**
         * Receives the sort tag of the header button that was tapped. The fragment uses it to
         * change sortType and reload.
         */
        interface SetOnClickListener {
            fun onFilterListener(filterTag: Int)
        }
    }
}
