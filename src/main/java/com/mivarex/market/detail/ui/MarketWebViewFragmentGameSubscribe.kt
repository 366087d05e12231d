/*
 * Handles a pre-registration request from the web page. It parses the JSON into WebInstallData,
 * checks it together with the token, and asks the game repository for an appointment. It reports a
 * result code back to the page through preRegisterCallback: 103 for invalid input, 100 for success
 * and 104 for failure. On success it also updates the download manager's status, may show a
 * first-subscribe dialog, and shows a calendar dialog.
 */
package com.mivarex.market.detail.ui

import android.util.Log
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.CalendarReminderUtils
import com.mivarex.market.core.util.SubscribeHelper
import com.mivarex.market.detail.data.WebInstallData
import com.mivarex.market.detail.util.InstallDataDeserializer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.json.JSONObject

internal suspend fun MarketWebViewFragment.gameSubscribeFromJs(jsonData: String, token: String) {
    // If the result matches neither branch below, this initial 100 is the code that gets reported.
    var resultCode = 100
    var data: WebInstallData? = null
    try {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(WebInstallData::class.java, InstallDataDeserializer())
        data = builder.create().fromJson<WebInstallData>(jsonData, WebInstallData::class.java)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
    }

    if (data == null) {
        binding.webview.loadUrl(
            "javascript:preRegisterCallback(" + "'', '" +
                    103 + "'" + ");"
        )

        Log.w("MarketWebViewFragment", "invalid params")
        return
    }
    // The package name is JSON-quoted so it forms a valid JavaScript string literal inside the
    // callback.
    if (token.isBlank() || data.pkgName.isBlank()) {
        val url = "javascript:preRegisterCallback(" + "${JSONObject.quote(data.pkgName)}, '" +
                103 + "'" + ");"
        binding.webview.loadUrl(url)
        Log.w("MarketWebViewFragment", "invalid params")
        return
    }
    val result = Injection.provideAgentGameRepository(CoreCenter.context)
        .getAppointment(data.pkgName, token)
    if (result is Result.Success) {
        Log.i("MarketWebViewFragment", "gameSubscribe subscribe is success")
        mDownloadManager.onAppDownloadStatusChanged(
            data.pkgName,
            APPStatus.Subscribe(data.pkgName, true)
        )
        // The first-subscribe dialog appears only when both auto-install preferences are off;
        // their defaults are true and false.
        if (SPUtils.getInstance().getBoolean("sp_auto_install_on", true) ||
            SPUtils.getInstance().getBoolean("sp_subscribe_auto_install_on", false)
        ) {
            // do nothing
        } else {
            SubscribeHelper.showFirstSubscribeDialog(activity)
        }
        resultCode = 100
    } else if (result is Result.Error) {
        // An error message of "108" starts login and reports 104, as nothing was subscribed.
        if (result.exception.message == "108") {
            CoreCenter.login(requireContext(), "subscribe")
            resultCode = 104
        } else {
            resultCode = 104
            result.exception.printStackTrace()
        }
    }
    val url = "javascript:preRegisterCallback(" + "${JSONObject.quote(data.pkgName)}, '" +
            resultCode + "'" + ");"
    binding.webview.loadUrl(url)
    // When the code is 100 and activity is null, the elvis branch sends a further 103 callback
    // with an empty package name.
    if (resultCode == 100) activity?.let {
        CalendarReminderUtils.showCalendarDialog(it)
    } ?: run {
        binding.webview.loadUrl(
            "javascript:preRegisterCallback(" + "'', '" +
                    103 + "'" + ");"
        )

        Log.w("MarketWebViewFragment", "invalid params")
    }
}
