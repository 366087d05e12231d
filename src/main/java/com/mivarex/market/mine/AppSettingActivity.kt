/*
 * Settings screen that inflates a data-bound layout, gives it an OnClickEvent handler, and reads
 * and writes flags in the default SPUtils preferences. onCreate fills the section labels, hides
 * the data switch when the stored downloader brand is the system one, and requests a game config
 * whose callback may reveal the pre-download entry. onResume recomputes the pre-download state
 * label each time the screen comes back. OnClickEvent routes taps by view id to confirm dialogs, a
 * database clear or other activities, and qualifying taps on the title toggle the dev-mode flag.
 */
package com.mivarex.market.mine

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.gamedock.GameDockManager
import com.mivarex.market.BsPreDownloadGameActivity
import com.mivarex.market.PrivacyActivity
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.continuousClick
import com.mivarex.market.databinding.ActivityAppSettingBinding
import com.mivarex.market.mtgpa.MTGPAManager
import com.mivarex.market.util.AlertDialogUtils
import com.mivarex.market.util.SystemAppInstallHelper
import com.mivarex.market.viewmodels.BsPreDownloadViewModel
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers

class AppSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityAppSettingBinding

    private var mListPlayWay: ArrayList<String>? = null

    private var mDialogView: View? = null

    private var mDialog: BottomSheetDialog? = null

    private var task: Task? = null

    /**
     * Created through SettingModelFactory on first access; onDestroy calls its destroy.
     */
    private val mViewModel: SettingViewModel by viewModels { SettingModelFactory() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mListPlayWay = arrayListOf<String>(
            getString(R.string.only_wifi),
            getString(R.string.data_flow_and_wifi),
            getString(R.string.close)
        )
        // Must run before any binding access below, since binding is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_setting)
        binding.introduceNotice.findViewById<TextView>(R.id.tv_introduce).text =
            getString(R.string.notice_bar_tip)
        binding.introduceOther.findViewById<TextView>(R.id.tv_introduce).text =
            getString(R.string.other_function)
        binding.introduceHelp.findViewById<TextView>(R.id.tv_introduce).text =
            getString(R.string.help)
        binding.titleLayout.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        binding.titleLayout.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text =
            getString(R.string.my_list_5)
        // Gives the layout's click bindings the handler object whose onClick dispatches on the
        // tapped view's id.
        binding.clickEvent = OnClickEvent()

        // A missing key falls back to the SYSTEM brand name, so when nothing has been stored
        // switchDataOn is hidden.
        val downloaderBrandUsing = SPUtils.getInstance().getString(
            "downloader_brand_using",
            DownloaderBrand.SYSTEM.bName
        )

        if (DownloaderBrand.SYSTEM.bName == downloaderBrandUsing) {
            binding.switchDataOn.visibility = View.GONE
        }
        // Passes the preference key together with its current value, which reads as false when the
        // key was never written.
        binding.autoUpdate.setKey(
            "sp_wlan_on",
            SPUtils.getInstance().getBoolean("sp_wlan_on", false)
        )

        binding.titleLayout.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).setOnClickListener {
            // Only taps that continuousClick accepts change anything, and each accepted one flips
            // DEV_MODE: unset or false becomes true, true becomes false, with a toast naming the
            // new mode.
            if (continuousClick()){
                if (SPUtils.getInstance().getBoolean(ConstantUtil.DEV_MODE,false)){
                    Toast.makeText(this,"退出dev模式",Toast.LENGTH_LONG).show()
                    SPUtils.getInstance().put(ConstantUtil.DEV_MODE,false)
                }else{
                    Toast.makeText(this,"进入dev模式",Toast.LENGTH_LONG).show()
                    SPUtils.getInstance().put(ConstantUtil.DEV_MODE,true)
                }
            }
        }

        // 游戏配置开启且本地服务器开关打开时，显示预约下载入口
        MTGPAManager.requestGameConfig(fun(isSuccess: Boolean) {
            // The callback ignores isSuccess; the entry is shown only when getGameDockConfig(31)
            // returns 1 and sp_pre_download_server_switch is true, and a missing switch key reads
            // as false.
            if (1 == GameDockManager.getGameDockConfig(31)) {
                if (SPUtils.getInstance().getBoolean("sp_pre_download_server_switch")) {
                    // Starts loading pre-download data with an empty completion callback, then
                    // reveals the entry without waiting for that load.
                    BsPreDownloadViewModel.PreDownloadDataManager.initDataFromNet { }
                    binding.clPreDownload.visibility = View.VISIBLE
                }
            }
        })


    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroy()
    }

    private fun goPreDownloadAct() {
        val intent = Intent(this, BsPreDownloadGameActivity::class.java)
        startActivity(intent)
    }

    @SuppressLint("InflateParams", "StringFormatMatches")
    inner class OnClickEvent {
        fun onClick(v: View?) {
            // A null view or an id not listed here matches no branch, so the tap does nothing.
            when (v?.id) {
                R.id.cleanup_update_record -> {
                    // The trailing lambda is the action handed to the dialog helper; it clears
                    // every row from the successfully-updated-app table on Dispatchers.IO, keeping
                    // the database work off the main thread.
                    AlertDialogUtils.showDialogInSetting(
                        this@AppSettingActivity, false,
                        getString(R.string.cleanup_update_record) + "?",
                        null, 1
                    ) {
                        launchSilent(Dispatchers.IO) {
                            AppDatabase.getInstance(applicationContext)
                                .successUpdatedAppDao().removeAllSuccessUpdatedApp()
                        }
                    }
                }
                R.id.about -> {
                    val intent = Intent(this@AppSettingActivity, AboutActivity::class.java)
                    startActivity(intent)
                }

                R.id.feedback -> {
                    // 如果未安装售后服务应用，提示安装
                    if (!isAppInstalled("com.mivarex.aftersaleservice")) {
                        val title =
                            getString(R.string.uninstall_app_free_install)
                        AlertDialogUtils.showDialogInSetting(
                            this@AppSettingActivity, true,
                            title, getString(R.string.app_install), 1
                        ) {
                            SystemAppInstallHelper.installCleanMaster(
                                this@AppSettingActivity,
                                "com.mivarex.aftersaleservice",
                                SystemAppInstallHelper.getInstallObserver({ isSuccess, state ->
                                    if (isSuccess) {
                                        goFeedback()
                                    }
                                })
                            )
                        }
                    } else {
                        goFeedback()
                    }
                }

                R.id.privacy_policy -> {
                    startActivity(
                        Intent(this@AppSettingActivity, PrivacyActivity::class.java)
                    )
                }

                R.id.item_contact -> {
                    startActivity(Intent(this@AppSettingActivity, MineContactActivity::class.java))
                }

                R.id.tv_pre_download_state -> {
                    goPreDownloadAct()
                }


            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onResume() {
        super.onResume()
        // Recomputed on every resume so the label reflects any change made on the pre-download
        // screen.
        var isOpen: Boolean = false

        //如果wlan下自动更新已开启且未存储预约开关则显示开启，否则通过本地存储获取开关状态，渲染预约UI
        if (SPUtils.getInstance().getBoolean("sp_wlan_on", false)) {
            // With sp_wlan_on true, an unset SP_PRE_DOWNLOAD_TOTAL_STATE_ counts as open, so the
            // label reads opened; a stored false still wins and shows closed.
            isOpen = if (SPUtils.getInstance().contains("SP_PRE_DOWNLOAD_TOTAL_STATE_")) {
                SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_", false)
            } else true
            binding.tvPreDownloadState.text =
                if (isOpen) getString(R.string.opened) else getString(R.string.closed)
        } else {
            // With sp_wlan_on false, an unset key defaults to false, so the label reads closed
            // unless true was stored.
            isOpen = SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_", false)
            binding.tvPreDownloadState.text =
                if (isOpen) getString(R.string.opened) else getString(R.string.closed)
        }

    }

    /**
     * Targets an explicit component in the after-sale service package; the feedback branch reaches
     * this only once that package is installed or its install has reported success.
     */
    internal fun goFeedback() {
        val intent = Intent()
        intent.component = ComponentName(
            "com.mivarex.aftersaleservice",
            "com.mivarex.aftersaleservice.ui.feedback.FeedBackActivity"
        )
        startActivity(intent)
    }
}
