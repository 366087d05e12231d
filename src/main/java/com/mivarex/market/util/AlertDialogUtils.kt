/*
 * Builds and shows bottom-sheet dialogs for a settings prompt, a message-center prompt and a gift
 * result screen. Each show method inflates its layout, wires visibility and click listeners
 * according to a style constant or boolean flags, sets how the dialog may be cancelled, then
 * attaches the view and shows it. In the settings recycler style, the chosen index is stored in
 * SPUtils under "sp_play_video" and read back the next time that style opens. Copy buttons in the
 * result dialog and in each row of the nested adapter both go through the private clipboard
 * helper.
 */
package com.mivarex.market.util

import android.content.Context
import android.text.ClipboardManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.util.init
import com.mivarex.market.databinding.DialogInMessageCenterBinding
import com.mivarex.market.databinding.DialogInSettingBinding
import com.mivarex.market.databinding.LayoutTencentDialogItemBinding
import com.mivarex.market.list.delegate.SettingPlayVideoDelegate
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class AlertDialogUtils {
    companion object {
        /**
         * Values for the style parameter; any other value matches neither branch of the when
         * blocks, so only the shared text and cancel wiring apply.
         */
        const val STYLE_NORMAL = 0x0001
        const val STYLE_HAS_RECYCLER = 0x0002
        /**
         * Forwards to the full overload with an empty play-way list, so the recycler style would
         * have no rows to show.
         */
        fun showDialogInSetting(
            context: Context,
            canceledOnTouchOutside: Boolean,
            content: String,
            sureBtnTxt: String?,
            style: Int,
            mCallback: ((result: String) -> Unit)?
        ) {

            showDialogInSetting(
                context,
                canceledOnTouchOutside,
                content, sureBtnTxt, style, emptyList(), mCallback

            )
        }

        /**
         * sureBtnTxt both relabels the continue button and, in STYLE_NORMAL, is the string handed
         * to the callback.
         */
        fun showDialogInSetting(
            context: Context,
            canceledOnTouchOutside: Boolean,
            content: String,
            sureBtnTxt: String?,
            style: Int,
            listPlayWay: List<String>,
            mCallback: ((result: String) -> Unit)?
        ) {
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val binding = DataBindingUtil.inflate<DialogInSettingBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_in_setting,
                null,
                false
            )
            binding.content.text = content

            when (style) {
                STYLE_NORMAL -> {
                    binding.tvContinue.setOnClickListener {
                        // A null sureBtnTxt reaches the callback as an empty string; the callback
                        // runs before the dialog is dismissed.
                        mCallback?.invoke(sureBtnTxt ?: "")
                        dialog.dismiss()
                    }
                }
                STYLE_HAS_RECYCLER -> {
                    // The recycler style shows the list and hides cancel, leaving continue as the
                    // only button.
                    binding.recycler.isVisible = true
                    binding.tvCancel.isVisible = false
                    val adapter = MultiTypeAdapter(listPlayWay)
                    // clickPos starts from the stored index (0 if none) and is the one variable
                    // shared by the delegate's selection lambda and the continue listener.
                    // Example: stored 2, user taps row 0, continue then saves 0 and passes
                    // listPlayWay[0].
                    var clickPos = SPUtils.getInstance().getInt("sp_play_video",0)
                    adapter.register(
                        String::class.java,
                        SettingPlayVideoDelegate(context, clickPos) {
                            clickPos = it
                        }
                    )

                    binding.recycler.layoutManager = MyLinearLayoutManager(context)
                        .apply {
                                orientation = RecyclerView.VERTICAL
                        }
                    binding.recycler.adapter = adapter
                    adapter.notifyDataSetChanged()


                    // Here the dialog is dismissed first, then the selection is persisted, then
                    // the callback receives the chosen string rather than sureBtnTxt.
                    binding.tvContinue.setOnClickListener {
                        dialog.dismiss()
                        SPUtils.getInstance().put("sp_play_video",clickPos)
                        mCallback?.invoke(listPlayWay[clickPos])
                    }
                }

            }
            // Runs after the style branch so it applies to both styles; a null value keeps the
            // label the layout defines.
            sureBtnTxt?.apply {
                binding.tvContinue.text = this
            }
            // Wired for both styles, although the recycler style hides this button.
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // The view must be set before show() so the sheet opens with the inflated content.
            dialog.setContentView(binding.root)
            dialog.show()
        }



        /**
         * Same construction as the settings dialog but without a list; in STYLE_HAS_RECYCLER
         * cancel is hidden and continue only dismisses, never calling the callback.
         */
        fun showDialogInMessageCenter(
            context: Context,
            canceledOnTouchOutside: Boolean,
            content: String,
            sureBtnTxt: String?,
            style: Int,
            mCallback: ((result: String) -> Unit)?
        ) {
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val binding = DataBindingUtil.inflate<DialogInMessageCenterBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_in_message_center,
                null,
                false
            )
            binding.content.text = content

            when (style) {
                STYLE_NORMAL -> {
                    binding.tvContinue.setOnClickListener {
                        mCallback?.invoke(sureBtnTxt ?: "")
                        dialog.dismiss()
                    }
                }

                STYLE_HAS_RECYCLER -> {
                    binding.tvCancel.isVisible = false
                    binding.tvContinue.setOnClickListener {
                        dialog.dismiss()

                    }
                }

            }
            sureBtnTxt?.apply {
                binding.tvContinue.text = this
            }
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setContentView(binding.root)
            dialog.show()
        }

        /**
         * All parameters after context have defaults, so a bare call shows the failure layout with
         * the default failure text.
         */
        fun showReceiveResultDialog(
            context: Context,
            tencentGifts: TencentGifts? = null,
            isSuccess: Boolean = false,
            failContent: String = "",
            isCopy: Boolean = false,
            mData: List<String>? = null
        ) {
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val view = View.inflate(context, R.layout.layout_dialog_tencent_gift, null)
            val tvCopy = view.findViewById<TextView>(R.id.tv_copy)
            val dialogTitle = view.findViewById<TextView>(R.id.dialog_title)
            val tvRedemptionCode = view.findViewById<TextView>(R.id.tv_redemption_code)
            val tvExpirationTime = view.findViewById<TextView>(R.id.tv_expiration_time)
            val tvExchangePath = view.findViewById<TextView>(R.id.tv_exchange_path)
            val receiveFailContent = view.findViewById<TextView>(R.id.receive_fail_content)
            val receiveSuccessLayout = view.findViewById<LinearLayout>(R.id.receive_success_layout)
            val rvCodeList = view.findViewById<RecyclerView>(R.id.rv_code_list)
            // isCopy takes priority: it shows only the code list, and isSuccess then affects
            // nothing but the close toast.
            if (isCopy) {//复制兑换码
                rvCodeList.visibility = View.VISIBLE
                receiveFailContent.visibility = View.GONE
                receiveSuccessLayout.visibility = View.GONE
                dialogTitle.text = context.getString(R.string.gift_query)
            } else {//领取礼包内兑换码
                rvCodeList.visibility = View.GONE
                if (isSuccess) {//领取成功
                    receiveFailContent.visibility = View.GONE
                    receiveSuccessLayout.visibility = View.VISIBLE
                    dialogTitle.text = context.getString(R.string.gift_receive_success)
                } else {//领取失败
                    receiveFailContent.visibility = View.VISIBLE
                    receiveSuccessLayout.visibility = View.GONE
                    // An empty failContent falls back to the default failure string.
                    receiveFailContent.text = failContent.ifEmpty { context.getString(R.string.gift_receive_fail_content) }
                    dialogTitle.text = context.getString(R.string.gift_receive_fail)
                }
            }

            // The list is bound whenever mData is non-null, even when isCopy is false and the list
            // is hidden.
            mData?.let {
                rvCodeList.init(
                    LinearLayoutManager(context),
                    MyItemAdapter(context, mData)
                )
            }
            // Without gift data the three text views keep their layout text, and the copy button
            // passes null, which the helper ignores.
            if (tencentGifts != null) {
                tvRedemptionCode.text = tencentGifts.cdkey
                tvExpirationTime.text = tencentGifts.expiration_time
                tvExchangePath.text = tencentGifts.exchange_path
            }
            tvCopy.setOnClickListener {
                copyToClipboard(tencentGifts?.cdkey, context)
            }
            // This button id comes from the detail module's R class, not from
            // com.mivarex.market.R.
            view.findViewById<Button>(com.mivarex.market.detail.R.id.button_cancel).setOnClickListener {
                dialog.dismiss()
                // The close toast depends only on isSuccess, so it can also appear in copy mode if
                // both flags are true.
                if (isSuccess) {
                    ToastUtils.showShort(R.string.dialog_close_tips)
                }
            }
            // Back press may close this dialog; outside-touch behaviour is not set here.
            dialog.setCancelable(true)
            dialog.setContentView(view)
            dialog.show()
        }

        /**
         * Writes the code through the text property of android.text.ClipboardManager; a null code
         * is only logged, with no clipboard change and no toast.
         */
        private fun copyToClipboard(code: String?, context: Context) {
            Log.i("AppUtil", "copyToClipboard")
            if (code == null) {
                Log.i("AppUtil", "code is null")
                return
            }
            // The clipboard system service is cast to android.text.ClipboardManager, the type
            // imported above.
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = code
            ToastUtils.showShort(R.string.copied)
        }

         /**
          * Nested adapter with one row per string; each row's copy button copies that row's own
          * string through the companion's helper.
          */
         class MyItemAdapter(var context: Context, val mData: List<String>) :
            RecyclerView.Adapter<MyItemAdapter.ViewHolder>() {

            inner class ViewHolder(val binding: LayoutTencentDialogItemBinding) :
                RecyclerView.ViewHolder(binding.root) {
                fun bind(data: String, position: Int) {
                    binding.tvRedemptionCode.text = data
                    binding.tvCopy.setOnClickListener {
                        copyToClipboard(data, context)
                    }
                }
            }

            /**
             * Inflates against the parent with attachToRoot false, so the RecyclerView attaches
             * the row itself while the layout params still come from the parent.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val layoutInflater = LayoutInflater.from(context)
                val binding = DataBindingUtil.inflate<LayoutTencentDialogItemBinding>(
                    layoutInflater,
                    R.layout.layout_tencent_dialog_item,
                    parent,
                    false
                )
                return ViewHolder(binding)
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(mData[position], position)
            }

            /**
             * Item ids are simply the positions, so each id changes whenever rows shift.
             */
            override fun getItemId(position: Int): Long {
                return position.toLong()
            }
        }
    }
}
