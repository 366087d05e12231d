/*
 * Shows the consent screen, turns the agreement and privacy phrases in two localized texts into
 * clickable links, and records the user's choices. The show type comes from the fragment arguments
 * and decides what Continue does. On the statement path it hands off to StatementActivity.
 * Otherwise it starts AppManagerService and moves LauncherActivity to its next screen. Quit simply
 * finishes the host activity. The host must be the activity matching the show type, because
 * Continue casts to it without a check.
 */
package com.mivarex.market.statement

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mivarex.market.R
import com.mivarex.market.core.AppManagerService
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.appendString
import com.mivarex.market.databinding.PopConfirmStatementBinding
import com.mivarex.performancemaster.common.utils.BsDeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.bugly.crashreport.CrashReport

class AuthorityFragment: Fragment() {

    private lateinit var binding: PopConfirmStatementBinding

    /**
     * STATEMENT_TYPE is kept when no arguments were supplied.
     */
    private var showType = ConstantUtil.STATEMENT_TYPE

    companion object {
        /**
         * showType travels in the arguments Bundle, so it survives fragment recreation, unlike a
         * constructor parameter.
         */
        fun getInstance(
            showType: String
        ): AuthorityFragment {
            val sf = AuthorityFragment()
            val args = Bundle()
            args.putString(ConstantUtil.SHOW_FRAGMENT_TYPE, showType)
            sf.arguments = args
            return sf
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The stored default is used again if the key is absent from a supplied Bundle.
            showType = it.getString(ConstantUtil.SHOW_FRAGMENT_TYPE, ConstantUtil.STATEMENT_TYPE)
        }
    }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
   savedInstanceState: Bundle?): View{
       binding = PopConfirmStatementBinding.inflate(inflater, container, false)
       // initView needs binding, so it must run after inflate.
       initView()
       return binding.root
   }

    private fun initView() {
        binding.tvQuit.setOnClickListener {
           activity?.finish()
        }
        binding.tvContinue.setOnClickListener {
            // Setting this true records consent; the pre-download service reports user-not-agree
            // until it is set.
            SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT,true)
            SPUtils.getInstance().put("sp_wlan_on",binding.autoUpdateCheckBox.isChecked)
            SPUtils.getInstance().put("sp_auto_login_no",binding.autoLoginCheckBox.isChecked)

            // The statement type expects a StatementActivity host; any other type expects a
            // LauncherActivity host, and a mismatched host makes the cast throw.
            if (showType == ConstantUtil.STATEMENT_TYPE) {
                (activity as StatementActivity).goMain()
            } else {
                val i = Intent( activity,AppManagerService::class.java)
                context?.startForegroundService(i)
                // Devices where both is845() and is855() are false go to goNecessaryInstall(); the
                // other devices go straight to goMain().
                if (!BsDeviceUtils.is845() && !BsDeviceUtils.is855()) {
                    (activity as LauncherActivity).goNecessaryInstall()
                } else {
                    (activity as LauncherActivity).goMain()
                }
            }

            // Crash reporting is started only after consent, using the application context.
            activity?.let {
                CrashReport.initCrashReport(it.applicationContext, "YOUR_BUGLY_APP_ID", false)
                CrashReport.setIsDevelopmentDevice(it.applicationContext, false)
            }
        }
        val s = SpannableString(getText(R.string.Statements_and_terms_8))
        val agreementText = getString(R.string.Statements_and_terms_9)
        val privacyText = getString(R.string.Statements_and_terms_10)
        val MS_URL = "https://legal.example/res/doc/eula_app_store.html?lang=zh_CN"
        val PP_URL = "https://legal.example/res/doc/privacy_app_store.html?lang=zh_CN"
        // Offsets locate each phrase within the localized sentence, so each link span covers
        // exactly those words.
        val agreementStart = s.indexOf(agreementText)
        val privacyStart = s.indexOf(privacyText)
        appendString(requireContext(), s, MS_URL, agreementStart,
            agreementStart + agreementText.length)
        appendString(requireContext(), s, PP_URL, privacyStart,
            privacyStart + privacyText.length)
        binding.tvStatement.text = s
        // Without LinkMovementMethod, the clickable spans set by appendString would not respond to
        // taps.
        binding.tvStatement.movementMethod =
            LinkMovementMethod.getInstance()

        // The same agreement and privacy phrases are linked here to account-specific pages for the
        // auto-login text.
        val s2 = SpannableString(getText(R.string.auto_system_login))
        val accountAgreementText = getString(R.string.Statements_and_terms_9)
        val accountPrivacyText = getString(R.string.Statements_and_terms_10)
        val accountAgreementStart = s2.indexOf(accountAgreementText)
        val accountPrivacyStart = s2.indexOf(accountPrivacyText)
        val accountEulaUrl = "https://legal.example/res/doc/eula_account.html?region=default&lang=zh_CN"
        val accountPrivacyUrl = "https://legal.example/res/doc/privacy_account.html?region=default&lang=zh_CN"
        appendString(requireContext(), s2, accountEulaUrl, accountAgreementStart,
            accountAgreementStart + accountAgreementText.length)
        appendString(requireContext(), s2, accountPrivacyUrl, accountPrivacyStart,
            accountPrivacyStart + accountPrivacyText.length)
        binding.autoLoginCheckBoxTxt.text = s2
        binding.autoLoginCheckBoxTxt.movementMethod =
            LinkMovementMethod.getInstance()

    }

}
