/*
 * Lets the user write either a star-rated app review or a text comment on an article with attached
 * photos, then submits it through GameDetailViewModel. onCreate reads the intent extras, shows one
 * of two input layouts, and registers the activity itself as the text watcher for both editors and
 * the touch listener for the rating bar. afterTextChanged turns the send button on or off from the
 * editor lengths. OnClickEvent builds a CommentInfo when send is clicked, and initObserver handles
 * the reply by finishing with a result or reacting to the error. Going back asks for confirmation
 * once any text, rating or photo has been entered.
 */
package com.mivarex.market.detail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.CommentInfo
import com.mivarex.market.core.data.ServerErrorException
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.ActivityWritingEvaluationBinding
import com.mivarex.market.detail.model.GameDetailViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * Implements TextWatcher and OnTouchListener itself, so one instance serves both editors and the
 * rating bar; each callback reads the views directly rather than its arguments alone.
 */
class WritingCommentActivity : BaseActivity(), TextWatcher, View.OnTouchListener {
    private val TAG = WritingCommentActivity::class.java.simpleName
    /**
     * Default comment type. initView shows the article layout only for this value, while the send
     * path picks the app branch only when commentType is 1.
     */
    private val ARTICLE_COMMENT = 2
    private var commentType = 0
    private var actId = 0
    private var pkgName: String? = null
    private var versionID = 0
    /**
     * Set by onTouch once a touch lands within the rating bar's height. backClick uses it to
     * decide whether leaving needs confirmation.
     */
    private var isTouchRating = false
    lateinit var mAgentGameRepository: AgentGameRepository
    private lateinit var binding: ActivityWritingEvaluationBinding
    private lateinit var model: GameDetailViewModel
    private lateinit var dialog: BottomSheetDialog

    /**
     * Result code passed to setResult on success, together with the "commentData" extra.
     */
    private val COMMENT_RESULT_RESULT = 100
    /**
     * afterTextChanged compares untrimmed lengths against this, but sendDataToServer compares the
     * trimmed text. So five spaces around two letters enable send, and the click is then rejected
     * with a toast.
     */
    private val MIN_COMMENT_TEXT_LENGTH = 5
    private var commentText: String? = ""

    /**
     * Ten-second cooldown that ticks once a second, started only by a 404 reply.
     */
    private val timeCount = object : CountDownTimer(10000, 1000) {
        // Seconds shown on the button. The post-decrement in onTick shows the current value before
        // lowering it, and onFinish resets it so the next start counts from 10 again.
        private var index = 10

        override fun onTick(millisUntilFinished: Long) {
            // Every tick hides the loading overlay and keeps send visible but disabled, so it
            // cannot be clicked again during the cooldown.
            binding.dialogComment.dialogCommentLayout.visibility = View.GONE  // dialog隐藏
            binding.send.visibility = View.VISIBLE

            binding.send.isEnabled = false    // 按钮设为不可点击
            binding.send.text = java.lang.String.format(getString(R.string.writing_evaluation_item_10), index--)
        }

        override fun onFinish() {
            index = 10
            binding.send.isEnabled = true
            binding.send.text = getText(R.string.writing_evaluation_item_8)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")

        // The binding must exist before initView and initObserver run, because both touch views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_writing_evaluation)
        model = ViewModelProviders.of(this).get(GameDetailViewModel::class.java)
        // Routes the layout's click handlers to OnClickEvent.onClick, which dispatches on view id.
        binding.clickEvent = OnClickEvent()

        // initExtra has to run before initView, because commentType decides which layout is shown.
        initExtra()
        initView()
        initObserver()
    }

    private fun initExtra() {
        // With no "CommentType" extra, the article layout is used.
        commentType = intent.getIntExtra("CommentType", ARTICLE_COMMENT)
        versionID = intent.getIntExtra("VersionID", 0)
        actId = intent.getIntExtra("actId", 0)
        pkgName = intent.getStringExtra("PkgName")
    }

    fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = getString(R.string.writing_evaluation_item_1)
        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener { backClick() }
        if (commentType == ARTICLE_COMMENT) {
            binding.evaluationArticle.writingEvaluationArticleLayout.visibility = View.VISIBLE
            binding.evaluationApp.writingEvaluationAppLayout.visibility = View.GONE
        } else {
            binding.evaluationArticle.writingEvaluationArticleLayout.visibility = View.GONE
            binding.evaluationApp.writingEvaluationAppLayout.visibility = View.VISIBLE
        }

        // Send stays disabled until afterTextChanged sees enough text.
        binding.send.isEnabled = false
        // Both editors share this watcher. afterTextChanged cannot tell which one changed, so it
        // reads both editors itself.
        binding.evaluationApp.writing.addTextChangedListener(this)
        binding.evaluationApp.rtBar.setOnTouchListener(this)
        binding.evaluationArticle.writingArticle.addTextChangedListener(this)
    }

    fun initObserver() {
        // The loading animation stops and the send button comes back on every result. A 404 then
        // starts the timer, which keeps send disabled.
        model.sendData.observe(this) { it ->
            AnimationUtil.stopLoadingAnimation(binding.dialogComment.ivOver)
            binding.dialogComment.dialogCommentLayout.visibility = View.GONE
            binding.send.visibility = View.VISIBLE
            // On success, the first listData entry is cast to Parcelable and returned to the
            // caller. This needs at least one item in listData.
            if (it.isSuccess) {
                ToastUtils.showShort(R.string.writing_evaluation_item_19)
                val intent = Intent()
                intent.putExtra("commentData", it.listData[0] as Parcelable)
                Log.i(TAG, "initSearchData: token = it.listData[0]" + it.listData[0])
                setResult(COMMENT_RESULT_RESULT, intent)
                this@WritingCommentActivity.finish()
            } else if (it.isTokenExpired) {
                Log.i(TAG, "initSearchData: token = null")
                CoreCenter.login(this@WritingCommentActivity, "comment")
            } else if (it.exception is ServerErrorException){
                // Server codes are compared as strings.
                if ((it.exception as ServerErrorException).code == "401") {
                    binding.dialogComment.dialogCommentLayout.visibility = View.GONE
                    binding.send.visibility = View.VISIBLE
                    ToastUtils.showShort(R.string.already_comment)
                } else if ((it.exception as ServerErrorException).code == "404"){
                    // Starting the timer keeps send disabled for ten seconds, with a countdown
                    // label on the button.
                    timeCount.start()
                    ToastUtils.showShort(R.string.comment_data_tips)
                } else {
                    ToastUtils.showShort(R.string.server_internal_error)
                }
            } else if (it.exception is TokenCheckFailedException) {
                CoreCenter.login(this@WritingCommentActivity, "comment")
            } else {
                ToastUtils.showShort(R.string.market_network_error_tips)
            }
        }
    }

    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed")
        backClick()
    }

    /**
     * Finishes at once only when both editors are blank after trimming, no rating was touched, and
     * the gallery has no photos. Anything else opens the confirm sheet first.
     */
    private fun backClick() {
        if (binding.evaluationApp.writing.text.toString().trim().isEmpty()
                && !isTouchRating && binding.evaluationArticle.writingArticle.text.toString().trim().isBlank()
                && !binding.evaluationArticle.simpleGallery?.photos?.isNotEmpty()!!) {
            finish()
        } else {
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        // A new sheet is built on each call. The field keeps the latest one so onPause can dismiss
        // it.
        dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val sheetView = LayoutInflater.from(this).inflate(R.layout.pop_confirm_writing_portrait, null)
        // Touching outside does not close the sheet, so the user must choose. Cancel discards the
        // draft and finishes; the writing option only closes the sheet.
        dialog.setCanceledOnTouchOutside(false)
        val tvCancel = sheetView.findViewById<TextView>(R.id.tv_cancel)
        val tvWriting = sheetView.findViewById<TextView>(R.id.tv_writing)
        tvCancel.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        tvWriting.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheetView)
        dialog.show()
    }

    private fun showCommentInfoButton() {
        // Swaps the send button for the loading overlay. The sendData observer swaps them back
        // when a reply arrives.
        AnimationUtil.startLoadingAnimation(binding.dialogComment.ivOver)
        binding.send.visibility = View.GONE
        binding.dialogComment.dialogCommentLayout.visibility = View.VISIBLE
    }


    override fun onPause() {
        super.onPause()

        // The dialog is only assigned once showConfirmDialog has run. Without this check, pausing
        // before then would throw.
        if(::dialog.isInitialized){
            dialog.dismiss()
        }

        // 清除旋转动画
        AnimationUtil.stopLoadingAnimation(binding.dialogComment.ivOver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts any request code. Only an OK result that carries an intent is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                var fileUri: Uri? = null
                val extras = data.extras
                // 只有 extras 为空时才从 data 中取图片地址
                if (extras == null) {
                    fileUri = data.data
                }
                // Video results are ignored. A photo is displayed only when the intent also
                // reports a MIME type, which is passed to the gallery.
                if (fileUri != null && data.type != "video/mp4") {
                    data.type?.let {
                        binding.evaluationArticle.simpleGallery.displayPhoto(fileUri, it)
                    }
                }
            }
        }
    }

    /**
     * The edited editor's length decides the case. Example: with the app layout shown, typing
     * "abc" gives s=3, the article editor is empty, so send is disabled; typing "abcde" gives s=5
     * and enables send outright. Below 5, the article editor can still enable send, but only while
     * the article layout is visible.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            if (s.length < MIN_COMMENT_TEXT_LENGTH) {
                if (binding.evaluationArticle.writingArticle.text.toString().length >= MIN_COMMENT_TEXT_LENGTH) {
                    if (binding.evaluationArticle.writingEvaluationArticleLayout.visibility == View.VISIBLE) {
                        binding.send.isEnabled = true   // 按钮设为可点击
                    }
                    binding.evaluationArticle.textCountArticle.setTextColor(resources.getColor(R.color.text_writing_color_por))
                } else {
                    binding.send.isEnabled = false   // 按钮设为不可点击
                    binding.evaluationArticle.textCountArticle.setTextColor(resources.getColor(R.color.text_writing_size_in_0_9))
                }
                // An app editor under the minimum disables send only while its layout is visible,
                // which overrides the article check above.
                if (binding.evaluationApp.writing.text.toString().length < MIN_COMMENT_TEXT_LENGTH) {
                    if (binding.evaluationApp.writingEvaluationAppLayout.visibility == View.VISIBLE) {
                        binding.send.isEnabled = false   // 按钮设为不可点击
                    }
                    binding.evaluationApp.textCount.setTextColor(resources.getColor(R.color.text_writing_size_in_0_9))
                }
            } else {
                binding.evaluationArticle.textCountArticle.setTextColor(resources.getColor(R.color.text_writing_color_por))
                binding.evaluationApp.textCount.setTextColor(resources.getColor(R.color.text_writing_color_por))
                binding.send.isEnabled = true    // 按钮设为可点击
            }
            // Both counters show the length of whichever editor changed, so the hidden layout's
            // counter follows it too.
            binding.evaluationApp.textCount.text = s.length.toString()
            binding.evaluationArticle.textCountArticle.text = s.length.toString()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val touchY = event!!.y
        val y = binding.evaluationApp.rtBar.height
        // Splits the bar width into five star cells of width w, an Int, so the half-cell bounds
        // use integer division. Example: width 500 gives w=100, and touchX 130 falls in (100,
        // 150], giving a rating of 1.5.
        val w = binding.evaluationApp.rtBar.width / 5
        val touchX = event.x

        // Touches above or below the bar are consumed without any change.
        if (touchY < y && touchY > 0) {
            //0.5
            if (touchX > 0 && touchX < w / 2) {
                binding.evaluationApp.rtBar.rating = 0.5f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_7)
            }
            //1
            if (touchX >= w / 2 && touchX <= w) {
                binding.evaluationApp.rtBar.rating = 1f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_7)
            }
            //1.5
            if (touchX > w && touchX <= w * 3 / 2) {
                binding.evaluationApp.rtBar.rating = 1.5f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_6)
            }
            //2
            if (touchX > w * 3 / 2 && touchX <= w * 2) {
                binding.evaluationApp.rtBar.rating = 2.0f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_6)
            }
            //2.5
            if (touchX > w * 2 && touchX <= w * 5 / 2) {
                binding.evaluationApp.rtBar.rating = 2.5f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_5)
            }
            //3
            if (touchX > w * 5 / 2 && touchX <= w * 3) {
                binding.evaluationApp.rtBar.rating = 3f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_5)
            }
            //3.5
            if (touchX > w * 3 && touchX <= w * 7 / 2) {
                binding.evaluationApp.rtBar.rating = 3.5f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_4)
            }
            //4
            if (touchX > w * 7 / 2 && touchX <= w * 4) {
                binding.evaluationApp.rtBar.rating = 4f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_4)
            }
            //4.5
            if (touchX > w * 4 && touchX <= w * 9 / 2) {
                binding.evaluationApp.rtBar.rating = 4.5f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_3)
            }
            //5
            if (touchX > w * 9 / 2 && touchX <= w * 5) {
                binding.evaluationApp.rtBar.rating = 5f
                binding.evaluationApp.rtBarTv.text = getString(R.string.writing_evaluation_item_3)
            }

            // Set for any touch within the bar's height, even when touchX is 0 or beyond 5w and no
            // band matched.
            isTouchRating = true
        }
        // Returning true consumes every event, including moves, so the RatingBar's own handling
        // never runs and dragging keeps updating the rating here.
        return true
    }


    /**
     * Not used; only afterTextChanged acts on edits.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


    /**
     * Bound to the layout as clickEvent. As an inner class, it reads the activity's binding, model
     * and commentType.
     */
    inner class OnClickEvent {
        fun onClick(v: View?) {
            when (v?.id) {
                R.id.writing_rl -> adjustInputMethod(binding.evaluationApp.writing)
                R.id.writing_rl_article -> adjustInputMethod(binding.evaluationArticle.writingArticle)
                R.id.send -> {
                    // 发送
                    commentText = if (commentType == 1) {
                        binding.evaluationApp.writing.text?.toString()
                    } else {
                        binding.evaluationArticle.writingArticle.text?.toString()
                    }
                    commentText = commentText?.trim()
                    sendDataToServer()
                }
            }
        }

        private fun sendDataToServer() {
            if (commentText!!.length < MIN_COMMENT_TEXT_LENGTH) {
                ToastUtils.showShort(R.string.writing_evaluation_item_11)
                return
            }
            showCommentInfoButton()
            // Score is the rating times two, so 0.5 to 5 stars maps to 1 to 10; for example, 3.5
            // gives 7. An untouched bar sends 0. The article fields actId and photos are not sent
            // here.
            if (commentType == 1) {   // 走评论接口
                model.sendDataToServer(
                    CommentInfo(userId = 1,
                            commentType = commentType,
                            actId = 0,
                            appPkg = pkgName,
                            versionID = versionID,
                            score = (binding.evaluationApp.rtBar.rating * 2).toInt(),
                            commentTxt = binding.evaluationApp.writing.text.toString().trim(),
                            commentPicture = null),
                    filePathList = null
                )
            } else {
                // Copies the gallery's files into a new list that is passed as filePathList.
                val realPhotos = ArrayList<File>()
                if (binding.evaluationArticle.simpleGallery.photosReal.isNotEmpty()) {
                    for (item in binding.evaluationArticle.simpleGallery.photosReal) {
                        realPhotos.add(item)
                    }
                }
                // Article comments carry actId and photos, with an empty package, version 0 and
                // score 0.
                model.sendDataToServer(
                    CommentInfo(userId = 1,
                            commentType = commentType,
                            actId = actId,
                            appPkg = "",
                            versionID = 0,
                            score = 0,
                            commentTxt = binding.evaluationArticle.writingArticle.text.toString().trim(),
                            commentPicture = null),
                    filePathList = realPhotos
                )
            }
        }


        // 输入框获取焦点后自动弹出软键盘
        private fun adjustInputMethod(close: EditText?) {
            // Gives the editor focus before the keyboard call, so the input method targets it.
            close?.requestFocus()
            close?.isFocusable = true
            val inputMgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // This toggles the keyboard rather than forcing it open, so a tap while the keyboard
            // is already showing can hide it.
            inputMgr.toggleSoftInput(
                    0,
                    InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

}
