/*
 * Resolves per-app endpoint strings from a content provider owned by a separate config package,
 * and shows a full-screen developer dialog for inspecting JSON and analytics events. Every public
 * entry first passes isApplicationEnable; when that gate is closed, lookups return the caller's
 * default, the dialog is not shown, and isEncryptionOpen reports true. A lookup picks the selected
 * environment from a sentinel row, then looks for a row for this package, then for a shared
 * "common" row. Matching hosts are validated, may get a port inserted, and are given a trailing
 * slash. Rows are re-queried on every call; the only state held here is mEventDataSet, which the
 * dialog reads and clears but this object never adds to.
 */
package com.mivarex.hostapi.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.hostapi.R
import com.mivarex.hostapi.adapter.ReportAdapter
import com.mivarex.market.core.data.AnalyticsJsonData
import com.mivarex.hostapi.bean.DevModeBean
import com.mivarex.hostapi.bean.QueryDataBean
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

object HostOpen {

    /**
     * The three URIs share one authority and address the config, devMode and imeiData tables read
     * by the query helpers below.
     */
    private const val tableUriStr = "content://com.mivarex.confighost.ConfigDataContentProvider/config"
    private const val tableModeUriStr = "content://com.mivarex.confighost.ConfigDataContentProvider/devMode"
    private const val tableImeiUriStr = "content://com.mivarex.confighost.ConfigDataContentProvider/imeiData"
    private const val APPLICATION_SWITCH = "application_switch"
    private const val CONFIG_HOST_PKG = "com.mivarex.confighost"
    private const val CONFIG_PROVIDER_AUTHORITY = "com.mivarex.confighost.ConfigDataContentProvider"
    /**
     * Shared analytics event list; the report button shows a copy of it, the install button a
     * filtered copy, and the clear button empties it.
     */
    @JvmField
    val mEventDataSet = ArrayList<AnalyticsJsonData>()
    /**
     * Gives Java callers the three-argument form, always with needConfigPort true, since the
     * Kotlin default on the next overload is not visible to Java.
     */
    @JvmStatic
    fun getValueByAttributeName(context: Context, attributeName: String, defaultValue: String) : String {
        return getValueByAttributeName(context, attributeName, defaultValue, true)
    }

    @JvmStatic
    fun  getValueByAttributeName(
        context: Context,
        attributeName: String,
        defaultValue: String,
        needConfigPort: Boolean = true
    ): String {
        if (!isApplicationEnable(context)) {
            return defaultValue
        }
        val select = getSelectEnv(context)
        // Without a selected environment no row can match envType, so the default is returned
        // without scanning.
        if (TextUtils.isEmpty(select)) return defaultValue
        val list = queryAllData(context)
        for (queryDataBean in list) {
            if (queryDataBean.pkgName == context.packageName && queryDataBean.attribute == attributeName &&
                queryDataBean.envType == select
            ) {
                var configPort: String? = ""
                // Queries the whole table a second time to find the sibling row named attribute +
                // "_port"; the loop does not break, so the last matching port row wins.
                val configs = queryAllData(context)
                for (bean in configs) {
                    if (bean.pkgName == queryDataBean.pkgName && bean.attribute == "${queryDataBean.attribute}_port" && bean.envType == queryDataBean.envType) {
                        configPort = bean.configHost
                    }
                }

                // With needConfigPort false the stored host is returned as is: no validation, no
                // port and no trailing slash.
                if (needConfigPort) {
                    // A result of -1 means the host matched none of the scheme-prefixed domain, IP
                    // or domain:port forms, so the caller's default is used instead.
                    if (checkDomainAndIp(queryDataBean.configHost) == -1) {
                        return defaultValue
                    }
                    //判断端口号是否存在，不存在直接返回domain或者IP
                    if (TextUtils.isEmpty(configPort)) {
                        // No port row, or an empty one, so only the trailing slash is added.
                        return dealStr(queryDataBean.configHost)?: defaultValue
                    }

                    // Only http and https get a port inserted; a valid ftp or ftps host falls to
                    // the last branch and keeps no port.
                    return if (queryDataBean.configHost?.contains("http://") == true) {
                        val domain = queryDataBean.configHost?.removePrefix("http://")
                        // configHost is non-null here because the contains check above matched.
                        dealStr(addConfigPort("http://", domain!!, configPort)) ?: defaultValue
                    } else if (queryDataBean.configHost?.contains("https://") == true) {
                        val domain = queryDataBean.configHost?.removePrefix("https://")
                        dealStr(addConfigPort("https://", domain!!, configPort)) ?: defaultValue
                    } else {
                        dealStr(queryDataBean.configHost) ?: defaultValue
                    }
                }
                return queryDataBean.configHost ?: defaultValue

            }
        }

        // Fallback to rows shared under the package name "common"; port rows are not consulted on
        // this path.
        for (queryDataBean in list) {
            if (queryDataBean.pkgName == "common" && queryDataBean.attribute == attributeName &&
                queryDataBean.envType == select
            ) {
                return if (needConfigPort) {
                    if (checkDomainAndIp(queryDataBean.configHost) == -1) {
                        return defaultValue
                    }
                    dealStr(queryDataBean.configHost) ?: defaultValue
                } else {
                    queryDataBean.configHost ?: defaultValue
                }
            }
        }
        return defaultValue
    }

    private fun addConfigPort(httpOrHttps: String, domain: String, configPort: String?): String {

        var index: Int = -1
        for (i in domain.indices) {
            if (domain[i] == '/') {
                index = i
                break
            }
        }
        if (index == -1) {
            return httpOrHttps + domain + ":" + configPort
        } else {
            val builder = StringBuilder(domain)
            builder.insert(index, ":$configPort")
            return httpOrHttps + builder.toString()
        }
    }


    /**
     * All three checks must pass in this order, so the provider is queried only when the config
     * package is in a running task and owns the authority.
     */
    private fun isApplicationEnable(context: Context): Boolean {
        if (!isAppConfigHelperRunning(context)) {
            return false
        }
        if (!isConfigProviderFromHost(context)) {
            return false
        }
        val queryAllData = queryAllModeData(context)
        for (queryDataBean in queryAllData) {
            if (APPLICATION_SWITCH == queryDataBean.pkgName && queryDataBean.status == "open") {
                return true
            }
        }
        return false
    }

    /**
     * Confirms that the authority resolves to the expected package before any of its tables are
     * read.
     */
    private fun isConfigProviderFromHost(context: Context): Boolean {
        val providerInfo = context.packageManager.resolveContentProvider(CONFIG_PROVIDER_AUTHORITY, 0)
        return providerInfo?.packageName == CONFIG_HOST_PKG
    }

    /**
     * Scans up to 100 running tasks and reports true if any task's top or base activity belongs to
     * the config package.
     */
    private fun isAppConfigHelperRunning(mContext: Context?): Boolean {
        val activityManager = mContext?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var configHelperRunning = false
        // 获取运行的tasks
        val list = activityManager.getRunningTasks(100)
        for (runningTaskInfo in list) {
            // 通过topActivity或baseActivity判断
            if (runningTaskInfo.topActivity?.packageName == "com.mivarex.confighost" ||
                runningTaskInfo.baseActivity?.packageName == "com.mivarex.confighost"
            ) {
                configHelperRunning = true
            }
        }
        Log.d("HostOpen", "configHelperRunning:${configHelperRunning}")
        return configHelperRunning
    }


    private fun checkDomainAndIp(checkStr: String?): Int {
        //域名
        val domainPattern =
            Pattern.compile("^(((ht|f)tps?):\\/\\/)[\\w-]+(\\.[\\w-]+)+([\\w.,@?^=%&:/~+#-]*[\\w@?^=%&/~+#-])?\$")

        //IP
        val ipPattern =
            Pattern.compile("^(((ht|f)tps?):\\/\\/)((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\$")

        //端口
        val portPattern = Pattern.compile("^((ht|f)tps?:\\/\\/)[\\w-]+(\\.[\\w-]+)+:\\d{1,5}\\/?\$")
        // Checked before building matchers, since Pattern.matcher throws on a null input.
        if (TextUtils.isEmpty(checkStr)) return -1
        val portMatcher: Matcher = portPattern.matcher(checkStr)
        val ipMatcher: Matcher = ipPattern.matcher(checkStr)
        val domainMatcher: Matcher = domainPattern.matcher(checkStr)
        return if (portMatcher.matches() || ipMatcher.matches()) {
            1
        } else if (domainMatcher.matches()) {
            0
        } else {
            -1
        }
    }

    /**
     * Appends one '/' unless the string already ends with it; null or empty input comes back
     * unchanged, so a caller's ?: fallback catches only null.
     */
    private fun dealStr(str: String?): String? {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        return if (str?.endsWith("/") == true) {
            str
        } else "$str/"
    }

    /**
     * The selection is stored as a sentinel row whose package, env and attribute are all
     * "DataBaseSelectEnvironment"; its configHost holds the environment name, and a missing row or
     * null host gives "".
     */
    private fun getSelectEnv(context: Context): String? {
        val queryAllData = queryAllData(context)
        for (queryDataBean in queryAllData) {
            if ("DataBaseSelectEnvironment" == queryDataBean.pkgName && "DataBaseSelectEnvironment" == queryDataBean.envType &&
                "DataBaseSelectEnvironment" == queryDataBean.attribute
            ) {
                return queryDataBean.configHost ?: ""
            }
        }
        return ""
    }


    /**
     * A null cursor, for example when the provider cannot be reached, yields an empty list, so
     * callers fall through to their defaults.
     */
    private fun queryAllData(context: Context): List<QueryDataBean> {
        val uri = Uri.parse(tableUriStr)
        val cursor = context.contentResolver.query(
            uri,
            arrayOf("packageName", "attribute", "configHost", "configIp", "envType"),
            null,
            null,
            null
        )
        val dataList: MutableList<QueryDataBean> = ArrayList()
        cursor?.let {
            if (cursor.moveToFirst()) {
                do {
                    val pkgName = cursor.getString(cursor.getColumnIndex("packageName"))
                    val attribute = cursor.getString(cursor.getColumnIndex("attribute"))
                    val host = cursor.getString(cursor.getColumnIndex("configHost"))
                    val configIP = cursor.getString(cursor.getColumnIndex("configIp"))
                    val envType = cursor.getString(cursor.getColumnIndex("envType"))
                    // The constructor takes envType before host and configIP, which differs from
                    // the projection order above.
                    val queryDataBean = QueryDataBean(pkgName, attribute, envType, host, configIP)
                    dataList.add(queryDataBean)
                } while (cursor.moveToNext())
            }
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        return dataList
    }

    @JvmStatic
    private fun queryAllModeData(context: Context): List<DevModeBean> {
        val uri = Uri.parse(tableModeUriStr)
        val cursor = context.contentResolver.query(
            uri,
            arrayOf("packageName", "status", "encryptionStatus"),
            null,
            null,
            null
        )
        val dataList: MutableList<DevModeBean> = ArrayList()
        cursor?.let {
            if (cursor.moveToFirst()) {
                do {
                    val pkgName = cursor.getString(cursor.getColumnIndex("packageName"))
                    val status = cursor.getString(cursor.getColumnIndex("status"))
                    val encryptionStatus = cursor.getString(cursor.getColumnIndex("encryptionStatus"))
                    val queryDataBean = DevModeBean(pkgName, status, encryptionStatus)
                    dataList.add(queryDataBean)
                } while (cursor.moveToNext())
            }
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        return dataList
    }


    @JvmStatic
    private fun queryImeiData(context: Context): List<String> {
        val uri = Uri.parse(tableImeiUriStr)
        val cursor = context.contentResolver.query(
                uri,
                arrayOf("imeiName"),
                null,
                null,
                null
        )
        val dataList = ArrayList<String>()
        cursor?.let {
            if (cursor.moveToFirst()) {
                do {
                    val imeiNameValue = cursor.getString(cursor.getColumnIndex("imeiName"))
                    dataList.add(imeiNameValue)
                } while (cursor.moveToNext())
            }
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        return dataList
    }

    /**
     * Returns "" when the gate is closed or the package lookup throws NameNotFoundException;
     * otherwise returns this app's own versionName.
     */
    fun getPkgVersionName(context : Context): String {
        if (!isApplicationEnable(context)) {
            return ""
        }
        var ret: String = ""
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            ret = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ret
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun showDevDialog(context: Context, json: String) {
        if (!isApplicationEnable(context)) {
            return
        }
        val contextPkgName = context.packageName
        if (!isDevModeOpen(context, contextPkgName)) {
            return
        }
        val showJsonText = formatString(json)
        val rootView: View = View.inflate(context, R.layout.dialog_dev, null)
        val builder = AlertDialog.Builder(context)
        val alertDialog = builder.create()
        alertDialog.show()
        alertDialog.setCanceledOnTouchOutside(false)
        val window: Window? = alertDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window?.attributes
        layoutParams?.width = ScreenUtils.getScreenWidth()
        layoutParams?.height = ScreenUtils.getScreenHeight()
        window?.attributes = layoutParams
        window?.setContentView(rootView)
        // Clears padding on every ancestor ViewGroup of the inflated layout so that it fills the
        // window edge to edge.
        var parent = rootView.parent
        while (parent is ViewGroup) {
            val viewGroup = parent as ViewGroup?
            viewGroup!!.setPadding(0, 0, 0, 0)
            parent = viewGroup.parent
        }
        val tv_json: TextView = rootView.findViewById(R.id.dev_json_text)
        val close = rootView.findViewById<TextView>(R.id.close_text)
        val report = rootView.findViewById<TextView>(R.id.report_text)
        val install = rootView.findViewById<TextView>(R.id.install_text)
        val clear = rootView.findViewById<TextView>(R.id.clear_text)
        val copy = rootView.findViewById<TextView>(R.id.copy_text)
        val btnUp = rootView.findViewById<ImageView>(R.id.btnUp)
        val textScrollview = rootView.findViewById<NestedScrollView>(R.id.text_scrollview)
        val tvAppName = rootView.findViewById<TextView>(R.id.tv_app_name)
        // getPackageInfo can throw NameNotFoundException, which is why the method declares it.
        val applicationInfo = context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo
        //获取到应用名再转化为String
        tvAppName.text = context.resources.getString(applicationInfo.labelRes)
        val listIndicator = rootView.findViewById<RecyclerView>(R.id.report_recyclerview)
        // The dialog starts in text mode. The report and install buttons switch to list mode, and
        // an item click or btnUp switches back; each switch toggles the same four views.
        listIndicator.visibility = View.GONE
        btnUp.visibility = View.GONE
        val adapter = ReportAdapter(context)
        adapter.setHasStableIds(true)
        listIndicator.layoutManager = LinearLayoutManager(context)
        listIndicator.adapter = adapter
        tv_json.text = showJsonText
        close.setOnClickListener { alertDialog.dismiss() }
        // Empties the shared event list as well as the visible list.
        clear.setOnClickListener {
            mEventDataSet.clear()
            adapter.setData(ArrayList<AnalyticsJsonData>())
            adapter.notifyDataSetChanged()
        }
        report.setOnClickListener {
            textScrollview.visibility = View.GONE
            listIndicator.visibility = View.VISIBLE
            copy.visibility = View.GONE
            btnUp.visibility = View.VISIBLE
            // Hands the adapter a copy, so later changes to mEventDataSet do not alter the rows
            // already shown.
            adapter.setData(ArrayList(mEventDataSet))
        }
        install.setOnClickListener {
            textScrollview.visibility = View.GONE
            listIndicator.visibility = View.VISIBLE
            copy.visibility = View.GONE
            btnUp.visibility = View.VISIBLE

            // Keeps only events whose eventType is "onInstallResult"; the initial empty list is
            // replaced by filterTo's result.
            var installSet = ArrayList<AnalyticsJsonData>()
            fun compare(data: AnalyticsJsonData): Boolean {
                val eventType = data.eventType
                if (eventType == "onInstallResult") {
                    return true
                }
                return false
            }
            installSet = mEventDataSet.filterTo(ArrayList<AnalyticsJsonData>(), ::compare)

            adapter.setData(installSet)

        }

        // Shows the clicked event as Gson JSON passed through formatString, and brings back the
        // copy button for that text.
        adapter.setOnClickListener(object : ReportAdapter.SetOnClickListener {
            override fun onItemClickListener(data: AnalyticsJsonData, position: Int) {
                textScrollview.visibility = View.VISIBLE
                listIndicator.visibility = View.GONE
                copy.visibility = View.VISIBLE
                btnUp.visibility = View.GONE

                val jsonText = Gson().toJson(data)

                tv_json.text = formatString(jsonText)
            }
        })

        // Copies the text currently shown, trimmed, which is either the original JSON or the last
        // event clicked.
        copy.setOnClickListener {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.text = tv_json.text.toString().trim()
                Toast.makeText(context, "复制文本成功", Toast.LENGTH_SHORT).show()
        }
        // Restores the JSON passed into showDevDialog rather than the last event shown.
        btnUp.setOnClickListener {
            textScrollview.visibility = View.VISIBLE
            listIndicator.visibility = View.GONE
            copy.visibility = View.VISIBLE
            btnUp.visibility = View.GONE
            tv_json.text = showJsonText
        }
    }

    /**
     * Pretty-prints character by character: an opening bracket gets a newline and one more tab of
     * indent, a closing bracket removes one tab, and a comma starts a new indented line. Example:
     * {"a":1,"b":[2]} becomes \n{\n\t"a":1,\n\t"b":\n\t[\n\t\t2\n\t]\n}, so the output starts with
     * a newline.
     */
    private fun formatString(text: String): String {
        val json = StringBuilder()
        var indentString = ""
        var i = 0
        while (i < text.length) {
            val letter = text[i]
            when (letter) {
                '{', '[' -> {
                    json.append("\n$indentString$letter\n")
                    indentString = "$indentString\t"
                    json.append(indentString)
                }
                '}', ']' -> {
                    // Removes one tab; at zero depth the indent simply stays empty.
                    indentString = "\t".toRegex().replaceFirst(indentString, "")
                    json.append("\n$indentString$letter")
                }
                ',' -> json.append("$letter\n$indentString")
                else -> json.append(letter)
            }
            i++
        }
        return json.toString()
    }


    /**
     * 所有的加密判定标准在此进行
     */
    @JvmStatic
    fun isEncryptionOpen(context: Context): Boolean {

        // With the gate closed, encryption is reported as on.
        if (!isApplicationEnable(context)) {
            return true
        }
        val toList: List<DevModeBean> = queryAllModeData(context)
        toList.forEach {
            // Returns false only for a row for this package whose encryptionStatus is "close", and
            // only when the device IMEI is in the imeiData list; that list is queried again for
            // every such row.
            if (context.packageName == it.pkgName && "close" == it.encryptionStatus && queryImeiData(context).contains(getIMEI(context))) {
                return false
            }
        }
        return true
    }

    /**
     * True only when a devMode row for the given package has status "open"; any other status or no
     * row gives false.
     */
    @JvmStatic
    private fun isDevModeOpen(context: Context, pkgName: String): Boolean {
        val toList: List<DevModeBean> = queryAllModeData(context)
        toList.forEach {
            if (pkgName == it.pkgName && "open" == it.status) {
                return true
            }
        }
        return false
    }

    /**
     * 获取手机IMEI值
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    private fun getIMEI(context: Context): String {
        // On Q and above, with READ_PRIVILEGED_PHONE_STATE granted, reads slot 0 from
        // TelephonyManager; otherwise it uses PhoneUtils.getIMEI(). Any exception is printed and
        // "" is returned.
        try {
            val isPrivileged = ContextCompat.checkSelfPermission(context, "android.permission.READ_PRIVILEGED_PHONE_STATE")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isPrivileged == PackageManager.PERMISSION_GRANTED) {
                val service = context.getSystemService(Context.TELEPHONY_SERVICE)
                service?.let {
                    val tm = service as TelephonyManager
                    return tm.getImei(0)
                }
            }
            return PhoneUtils.getIMEI()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
