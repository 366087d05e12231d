/*
 * Top-level helpers for an app store client. They locate the APK folder on external storage, read
 * an account app's login state and profile through its content provider, and look up the version,
 * label and icon of installed packages. They keep a badge count in Settings.Global and turn
 * second-based timestamps into localized relative-time text. They also merge successful updates
 * into a preference-backed map that drives one local message row and a notification. Click guards
 * share mutable top-level state (lastClickTime, mHits) across every caller in the process.
 */
package com.mivarex.market.core.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.mivarex.market.core.CoreConstant
import com.mivarex.market.core.MarketNotificationHelper
import com.mivarex.market.core.R
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.data.SubscribePatrolJobDownloadTask
import com.mivarex.market.core.database.AppDatabase
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson

import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant

/**
 * Threshold in milliseconds for isFastClick; lastClickTime starts at 0, so the first call always
 * clears the threshold.
 */
private val MIN_CLICK_DELAY_TIME = 1000
private var lastClickTime: Long = 0

const val TAG = "AppUtil"

/**
 * Builds <external storage root>/BsMarket/files/apks and creates it when missing; the File is
 * returned even if creation failed.
 */
fun getApksParentFile(context: Context): File {
    val file = File(
        getCacheDir(context),
        "BsMarket" + File.separator + "files" + File.separator + "apks"
    )
    if (!file.exists()) {
        // mkdirs also creates any missing BsMarket/files levels, and its result is not checked.
        file.mkdirs()
    }
    return file
}

/**
 * 获取外部存储根目录
 *
 * @param context 上下文
 * @return File 外部存储根目录
 */
fun getCacheDir(context: Context): File {
    // Ignores context and returns the shared external storage root, not an app-private cache
    // directory.
    return Environment.getExternalStorageDirectory()
}

/**
 * 检查账号应用是否已安装并且已登录
 * 1、检查包是否已安装
 * 2、通过 Content Provider 查询用户信息，判断是否已登录
 */
fun bsAccountExist(context: Context): Boolean {
    // The package check comes first, so a missing account app returns false without querying its
    // provider.
    val packageInstalled = AppUtils.isAppInstalled("com.mivarex.bsaccount")
    if (!packageInstalled) {
        return false
    }

    val isLoggedIn = isBsAccountLoggedIn(context)
    return isLoggedIn
}

/**
 * 查询账号登录状态
 */
fun isBsAccountLoggedIn(context: Context): Boolean {
    val loginUri = Uri.parse("content://com.mivarex.bsaccount.sdk.comm.provider/getUserProfile")
    // A null projection asks for all columns; a null cursor leaves isLoggedIn false.
    val cursor: Cursor? = context.contentResolver?.query(loginUri, null, null, null)
    var isLoggedIn = false

    // Only the first row is read; the account counts as logged in when either nickName or avatar
    // is non-null.
    if (cursor?.moveToFirst() == true) {
        val nickName = cursor.getString(cursor.getColumnIndex("nickName"))
        val avatar = cursor.getString(cursor.getColumnIndex("avatar"))
        if (nickName != null || avatar != null) {
            isLoggedIn = true
        }
    }
    cursor?.close()

    return isLoggedIn
}

/**
 * 获取系统账号信息
 */
fun getSystemAccountInfo(context: Context): Pair<String, String>? {
    // 账号 ContentProvider URI
    val uri = Uri.parse("content://com.mivarex.bsaccount.sdk.comm.provider/getUserProfile")
    // Stays null when the cursor is null or empty; null column values become empty strings, so any
    // first row yields a pair.
    var pair: Pair<String, String>? = null

    val cursor: Cursor? = context.contentResolver.query(uri, null, null, null)
    if (cursor != null) {
        if (cursor.moveToFirst()) {
            val nickName: String = cursor.getString(cursor.getColumnIndex("nickName")) ?: ""
            val avatar: String = cursor.getString(cursor.getColumnIndex("avatar")) ?: ""
            pair = Pair(nickName, avatar)
        }
        cursor.close()
    }
    return pair
}

const val READ_PRIVILEGED_PHONE_STATE = "android.permission.READ_PRIVILEGED_PHONE_STATE"

val PERMISSION_LIST = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

fun getVersionName(context: Context, packageName: String): String? {
    try {
        val info = context.packageManager.getPackageInfo(packageName, 0)
        return info.versionName
    } catch (e: Exception) {
        return null
    }
}

/**
 * Only NameNotFoundException is caught, and the int versionCode field is read rather than
 * longVersionCode.
 */
fun getVersionCode(context: Context, packageName: String): Int? {
    try {
        return context.packageManager.getPackageInfo(
            packageName,
            0
        ).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        return null
    }
}

/**
 * Both functions compile to a static getVersionCode(Context, String), so the extension needs a
 * different JVM name.
 */
@JvmName("getVersionCodeExt")
fun Context.getVersionCode(packageName: String): Int? = getVersionCode(this, packageName)

/**
 * Loads ProviderPeek by reflection on each call. A query result of 0 or 1 gives true and any other
 * value, e.g. 2, gives false. When the class or method is absent, it falls through to true.
 */
fun isLikeGame(packageName: String): Boolean {
    try {
        val clazz = Class.forName("com.smartpolicy.core.ProviderPeek")
        val providerPeek = clazz.getConstructor().newInstance()
        val queryMethod = clazz.getMethod("query", String::class.java)
        val result = queryMethod.invoke(providerPeek, packageName)
        Log.v("AppManager", "packageName:" + packageName + " mode:" + result)
        return if (result == 0 || result == 1) {
            true
        } else {
            false
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    }
    return true
}

/**
 * Same reflective lookup as isLikeGame, but only result 1 counts; 0 now gives false. The
 * class-or-method-missing fallback is still true.
 */
fun isGame(packageName: String): Boolean {
    try {
        val clazz = Class.forName("com.smartpolicy.core.ProviderPeek")
        val providerPeek = clazz.getConstructor().newInstance()
        val queryMethod = clazz.getMethod("query", String::class.java)
        val result = queryMethod.invoke(providerPeek, packageName)
        Log.v("AppManager", "packageName:" + packageName + " mode:" + result)

        return if (result == 1) true else false
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    }

    return true
}

/**
 * Returns the app's label, or an empty string when the package is not installed.
 */
fun getApplicationNameByPackageName(context: Context, packageName: String): String {
    try {
        val applicationInfo = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val appName: String = context.packageManager.getApplicationLabel(applicationInfo).toString()
        return appName
    } catch (e: PackageManager.NameNotFoundException) {}
    return ""
}

/**
 * Expects at least 11 characters. It keeps indexes 0–2 and 7–10 around four asterisks, e.g.
 * "13812345678" → "138" + "****" + "5678".
 */
fun encryptPhoneNumber(num: String?): String? {
    if (num.isNullOrEmpty()) return null

    val sb = StringBuffer()
    val s1 = num!!.substring(0, 3)
    val s2 = num!!.substring(7, 11)

    sb.append(s1).append("****").append(s2)

    return sb.toString()
}

/**
 * Below API 17 Settings.Global is unavailable, so the bar is reported shown; otherwise it is shown
 * when force_fsg_nav_bar is 0 or unset.
 */
fun isXiaoMiNavigationBarShow(context: Activity): Boolean {
    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
        return true
    }
    return Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) == 0
}

/**
 * 获取导航栏高度，导航栏未显示时返回0
 */
fun getNavigationBarHeight(context: Activity): Int {
    var navigationBarHeight = 0
    if (!isXiaoMiNavigationBarShow(context)) {
        return navigationBarHeight
    }
    val resources = context.resources
    // Looks up the platform dimen by name; an id of 0 means not found, so the height stays 0.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    //获取NavigationBar的高度
    if (resourceId > 0) {
        navigationBarHeight = resources.getDimensionPixelSize(resourceId)
    }
    return navigationBarHeight
}

/**
 * 获取系统StatusBar高度
 */
fun getStatusBarHeight(): Int {
    // Reads from system resources, so no context is needed.
    val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    return Resources.getSystem().getDimensionPixelSize(resourceId)
}

/**
 * Applies two spans over [start, end): a click that opens url, and a fixed text color. The
 * overridden updateDrawState skips the default link color and underline, so the
 * ForegroundColorSpan sets the color. Its inclusive flags also color text inserted at either edge,
 * which the click span does not cover.
 */
fun appendString(context: Context, ss: SpannableString, url: String, start: Int, end: Int) {
    ss.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            openUrl(context, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ss.setSpan(
        ForegroundColorSpan(Color.parseColor("#0C92F3")),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
}

/**
 * Implicit ACTION_VIEW, so the handling activity is chosen by the system from the URI.
 */
fun openUrl(context: Context, url: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(url)
    context.startActivity(intent)
}

/**
 * Negative counts are ignored. Writing Settings.Global needs the WRITE_SECURE_SETTINGS permission.
 */
fun updateSubscriptNum(context: Context, num: Int) {
    if (num >= 0) {
        Settings.Global.putInt(context.contentResolver, CoreConstant.DESKTOP_PIC_SETTINGS_FIELD, num)
    }
}

/**
 * Read-then-write decrement floored at zero, e.g. 3 → 2, while 0 stays 0.
 */
fun reduceSubscriptNum(context: Context) {
    val num = Settings.Global.getInt(context.contentResolver, CoreConstant.DESKTOP_PIC_SETTINGS_FIELD, 0)
    if (num > 0) {
        Settings.Global.putInt(context.contentResolver, CoreConstant.DESKTOP_PIC_SETTINGS_FIELD, num - 1)
    }
}

fun getSubscriptNum(context: Context): Int {
    return Settings.Global.getInt(context.contentResolver, CoreConstant.DESKTOP_PIC_SETTINGS_FIELD, 0)
}

/**
 * Only these two literal sources match; null gives false.
 */
fun isSubscribeInstall(from: String?): Boolean {
    return from == "subscribe_push" ||
    from == "subscribe_patrol"
}

/**
 * Returns true when at least 1000 ms have passed since the previous call. lastClickTime is updated
 * on every call, rejected ones too, so calls at 0, 600 and 1200 ms after a first one all return
 * false.
 */
fun isFastClick(): Boolean {
    val time = System.currentTimeMillis()
    val flag = time - lastClickTime >= MIN_CLICK_DELAY_TIME
    lastClickTime = time
    return flag
}

/**
 * Holds the uptime stamps of the last 20 calls, oldest first, zero-filled at start; DURATION is
 * the window in milliseconds.
 */
var mHits: LongArray = LongArray(20)
const val DURATION: Long = 5000

/**
 * 在DURATION时间内连续点击满20次时返回true，并重置计数
 */
fun continuousClick(): Boolean {
    // Shifts out the oldest stamp and appends now. The result is true when the oldest of the 20
    // stamps falls within the last 5000 ms, i.e. 20 calls within 5 s. The array is then replaced,
    // so another full 20 calls are needed.
    System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
    mHits[mHits.size - 1] = SystemClock.uptimeMillis()
    if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
        mHits = LongArray(20)
        return true
    }
    return false
}

/**
 * Requires a positive ID and every listed string field to differ from the empty string.
 */
fun validSubscribeActiveDownloadTask(task: SubscribePatrolJobDownloadTask): Boolean {
    return task.ID > 0 &&
            task.pkgName != "" &&
            task.appName != "" &&
            task.appIcon != "" &&
            task.size != "" &&
            task.downloadURL != "" &&
            task.versionCode != ""
}

/**
 * 获取两者之间的时间
 */
fun getTimeDifference(
    startTime: Long? = Instant.now().epochSecond,
    endTime: Long? = Instant.now().epochSecond,
    company: String? = "hour"
): Float {

    //得到时间戳
    val differenceTime: Long? =
        if (startTime == null || endTime == null)
            null
        else
            endTime - startTime
    // -1 marks a null endpoint. Default arguments are evaluated per call, so omitting both gives
    // 0.
    if (differenceTime == null) return -1F
    Log.d("AppUtil", "differenceTime=${differenceTime},startTime=${startTime},endTime=${endTime}")
    // Divides the second difference by the unit, e.g. 5400 s gives 1.5 for "hour" and 90 for
    // "minute". Any other unit returns plain seconds.
    when (company) {
        "day" -> {
            //将时间戳转成天
            return differenceTime!!.toFloat() / (60 * 60 * 24)
        }
        "hour" -> {
            //将时间戳转成小时
            return differenceTime!!.toFloat() / (60 * 60)
        }
        "minute" -> {
            //将时间戳转成分钟
            return differenceTime!!.toFloat() / (60)
        }
        else -> return differenceTime!!.toFloat()
    }

}

/**
 * 获取世界时间差
 * @param startTime its a long
 * @param endTime  its a long
 * @param type 0 for all, 1 for frontEnd display
 */
fun getTimeDifference(
    context: Context,
    startTime: Long? = Instant.now().epochSecond,
    endTime: Long? = Instant.now().epochSecond,
    type: Int
): String {
    // All three units come from the same pair, so the sentinel check on day alone covers them.
    val day: Float = getTimeDifference(startTime, endTime, "day")
    val hour: Float = getTimeDifference(startTime, endTime, "hour")
    val minute: Float = getTimeDifference(startTime, endTime, "minute")
    var callback = ""
    if (day == -1F) return ""
    when (type) {
        0 -> {
            // Each unit is its own truncated total, not a remainder. For example, 5400 s gives day
            // 0.0625 and hour 1.5, so hour_minute gets "1" and "90".
            when {
                day!! > 1F -> {
                    callback =
                        String.format(
                            context.getString(
                                R.string.day_hour_minute,
                                "${day.toInt()}",
                                "${hour!!.toInt()}",
                                "${minute!!.toInt()}",
                            )
                        )
                }
                hour!! > 1F -> {
                    callback =
                        String.format(
                            context.getString(
                                R.string.hour_minute,
                                "${hour.toInt()}",
                                "${minute!!.toInt()}",
                            )
                        )
                }
                else -> {
                    callback =
                        String.format(
                            context.getString(R.string.minute_about, "${minute!!.toInt()}")
                        )
                }
            }
        }
        1 -> {
            // Branches are tried in order and the first match wins. Over 7 days formats the start
            // time as MM/dd HH:mm, after seconds × 1000, in the device's default zone. 200000 s
            // gives day 2.3, so day_about shows "2". 3600 s gives hour 1, so hour_about shows "1".
            // 60 s gives minute 1, which hits just_about first. A negative difference matches
            // nothing and returns "", as does any type other than 0 or 1.
            when {
                day!! > 7F -> {
                    //大于七天
                    callback =
                        SimpleDateFormat("MM/dd HH:mm").format((startTime ?: 0L) * 1000)
                }
                day in 1F..7F -> {
                    //大于等于一天，小于等于七天
                    callback =
                        String.format(
                            context.getString(R.string.day_about, "${day.toInt()}")
                        )
                }
                hour in 1F..24F -> {
                    //大于等于一小时，小于等于24小时
                    callback =
                        String.format(
                            context.getString(R.string.hour_about, "${hour!!.toInt()}")
                        )
                }
                minute in 0F..1F -> {
                    //大于等于0分钟，小于等于1分钟
                    callback =
                        String.format(
                            context.getString(R.string.just_about)
                        )
                }
                minute in 1F..60F -> {
                    //大于1分钟，小于等于60分钟
                    callback =
                        String.format(
                            context.getString(R.string.minute_about, "${minute!!.toInt()}")
                        )
                }
            }
        }
    }
    return callback
}

/**
 * Fixed document addresses used as link targets; the region and lang query parameters are part of
 * each constant.
 */
const val PERSON_LIST_APPSTORE: String = "https://docs.example/res/doc/list_appstore.html?region=cn&lang=zh_CN"

const val PRIVACY_APP_STORE_SHARE: String = "https://docs.example/res/doc/privacy_app_store_share.html?region=cn&lang=zh_CN"

const val PRIVACY_CHILD_APPSTORE = "https://docs.example/res/doc/privacy_child_appstore.html?region=cn&lang=zh_CN"

const val PRIVACY_URL: String =
    "https://docs.example/res/doc/privacy_app_store.html?lang=zh_CN"

const val POLICY_URL: String =
    "https://docs.example/res/doc/eula_app_store.html?lang=zh_CN"

const val SYSTEM_PRIVACY_URL: String =
    "https://docs.example/res/doc/privacy_account.html?region=default&lang=zh_CN"

const val SYSTEM_POLICY_URL: String =
    "https://docs.example/res/doc/eula_account.html?region=default&lang=zh_CN"

/**
 * 添加更新成功消息
 */
suspend fun addUpdateMessage(context: Context, packageName: String, appName: String?, isSuccess: Boolean, isTaskRun: Boolean) {
    Log.d("AppUtil","pkgName=${packageName},installSuccess=${isSuccess},isTaskRun=${isTaskRun}")
    // The preference holds a JSON map from package name to app name. A parse failure returns at
    // once, with no message or notification.
    val jsonInfoStr = SPUtils.getInstance().getString("sp_update_message", "")
    var hashMap = hashMapOf<String, String?>()
    try {
        if (jsonInfoStr?.isNotEmpty() == true) {
            hashMap.putAll(GsonUtils.fromJson(jsonInfoStr, HashMap::class.java) as HashMap<out String, String>)
        }
    } catch (e: Exception) {
        return
    }
    // Only a success adds its entry and persists the map. A repeated package overwrites its entry,
    // so the size counts distinct packages.
    if (isSuccess) {
        hashMap[packageName] = appName
        SPUtils.getInstance().put("sp_update_message", Gson().toJson(hashMap))
    }

    // While no task runs, names are joined with commas. The loop stops after the text first passes
    // 50 characters, so the last name may overshoot. HashMap order decides which names appear.
    if (isTaskRun.not() && hashMap.size > 0) {
        //拼接tips
        val tips = StringBuffer()
        for (value in hashMap.values) {
            if (tips.isNotEmpty()) {
                tips.append(",")
            }
            tips.append(value)
            //如果超过50则不再遍历
            if (tips.length > 50) break
        }
        // One update message row is kept. If none exists, a new one is inserted with the map size
        // as its title and a notification is posted.
        var msg = AppDatabase.getInstance(context).localMessageInfoDao().selectUpdateMessageForCount()
        if (msg == null) {
            msg = LocalMessageInfo(
                null,
                "${hashMap.size}",
                tips.toString(),
                "GameUpdateRecordActivity",
                0,
                16,
                System.currentTimeMillis(),
                2,
                "update_success_notice"
            )
            Log.d("AppUtil","pkgName=${packageName},installSuccess=${isSuccess},${msg.title}")
            AppDatabase.getInstance(context).localMessageInfoDao().insert(msg)
            MarketNotificationHelper.getInstance().onAppsUpdateSuccessNotice(context, msg)
        } else {
            // An existing row is rewritten and re-notified only when the count changed, so
            // repeated calls with the same count post nothing. A row with a null title is never
            // updated.
            if (msg.title != null && "${hashMap.size}" != msg.title) {
                Log.d("AppUtil","pkgName=${packageName},installSuccess=${isSuccess},${msg.title}")
                msg.title = "${hashMap.size}"
                msg.content = tips.toString()
                AppDatabase.getInstance(context).localMessageInfoDao().insert(msg)
                MarketNotificationHelper.getInstance().onAppsUpdateSuccessNotice(context, msg)
            }
        }
    }
}

/**
 * 检查当前应用是否开启通知
 */
fun checkNotifySettingEnable(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()

/**
 * loadUnbadgedIcon gives the icon without a profile badge; the result is null when the package is
 * missing or any error occurs.
 */
fun getAppIconByPkgName(context: Context, packageName: String): Drawable? {
    var drawable: Drawable? = null
    try {
        val packageManager: PackageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        drawable = applicationInfo.loadUnbadgedIcon(packageManager)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return drawable
}
