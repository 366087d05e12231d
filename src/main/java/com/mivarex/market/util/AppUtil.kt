package com.mivarex.market.util

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.core.CoreJobScheduler
import com.mivarex.market.core.util.SizeUtil
import com.blankj.utilcode.util.SPUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Layout model codes. There is no code 5, and convertModelType maps these codes onto a smaller set
 * of values.
 */
const val MODEL_TYPE_BANNER_BIG_PIC = 1
const val MODEL_TYPE_BIG_PIC = 2
const val MODEL_TYPE_MEDIUM_PIC = 3
const val MODEL_TYPE_SMALL_PIC = 4
const val MODEL_TYPE_GAME_VIDEO = 6
const val MODEL_TYPE_LIST_SUBJECT = 7
const val MODEL_TYPE_MODULE_COLLECTION = 8
const val MODEL_TYPE_LIST_HORIZONTAL_SINGLE_TITLE = 9
const val MODEL_TYPE_LIST_HORIZONTAL_NO_TITLE = 10
const val MODEL_TYPE_LIST_VERTICAL_SINGLE_TITLE = 11
const val MODEL_TYPE_LIST_VERTICAL_NO_TITLE = 12
const val MODEL_TYPE_LIST_VERTICAL_DOUBLE_TITLE = 13
const val MODEL_TYPE_LIST_CLASSIFY = 14

const val READ_PRIVILEGED_PHONE_STATE = "android.permission.READ_PRIVILEGED_PHONE_STATE"
private const val TAG = "AppUtil"

/**
 * Uses reflection to build a new ProviderPeek instance on every call and asks its query method for
 * the package's mode. Modes 0 and 1 count as game-like and any other mode does not. If the class,
 * its no-arg constructor or the query method is missing, the function returns true. Other
 * reflection exceptions propagate to the caller.
 */
fun isLikeGame(packageName: String): Boolean {
    try {
        val protoClass = Class.forName("com.smartpolicy.core.ProviderPeek")
        val proto = protoClass.getConstructor().newInstance()
        val querymethod = protoClass.getMethod("query", String::class.java)
        val ret = querymethod.invoke(proto, packageName)
        Log.v("AppManager", "packageName:" + packageName + " mode:" + ret);
        // ret is a boxed Any?, so it is compared by equality with the Ints 0 and 1. A null or
        // non-Int result falls through to false.
        return when (ret) {
            0, 1 -> {
                true
            }
            else -> false
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    }
    // Reached only after a caught ClassNotFoundException or NoSuchMethodException.
    return true

}


/**
 * Does the same reflective lookup as isLikeGame but is stricter: only mode 1 counts, so mode 0
 * gives true there and false here. A missing class or method still yields true.
 */
fun isGame(packageName: String): Boolean {
    try {
        val protoClass = Class.forName("com.smartpolicy.core.ProviderPeek")
        val proto = protoClass.getConstructor().newInstance()
        val querymethod = protoClass.getMethod("query", String::class.java)
        val ret = querymethod.invoke(proto, packageName)
        Log.v("AppManager", "packageName:" + packageName + " mode:" + ret);
        return ret == 1
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    }
    return true
}


/**
 * 隐藏手机号中间四位
 */
fun encryptPhoneNumber(num: String?): String? {
    // Null or empty input gives null. Otherwise the input must have at least 11 characters. The
    // result keeps the first three characters and characters 7 to 10, so "12345678901" becomes
    // "123****8901". Characters 3 to 6 and anything after index 10 are dropped, and shorter input
    // throws StringIndexOutOfBoundsException.
    if (num == null || num.isEmpty()) {
        return null
    }
    val buffer = StringBuffer()
    val before = num.substring(0, 3)
    val after = num.substring(7, 11)
    buffer.append(before).append("****").append(after)
    return buffer.toString()
}

/**
 * Drives one download row from an APPStatus. Every in-flight state refreshes the progress views,
 * the button row and the status layout swap visibility, and textStatus shows either the speed or a
 * paused label. The two layout parameters may be null, in which case their visibility updates are
 * skipped.
 */
fun setDownloadStatus(progressBar: ProgressBar, textCurrent: TextView, textTotal: TextView,
                      textStatus: TextView, status: APPStatus, lin_button: LinearLayout?, download_status: ConstraintLayout?) {
    when (status) {
        is APPStatus.Connecting -> {
            setProgress(progressBar, textCurrent, textTotal, status.sofar, status.total)
            textStatus.visibility = View.GONE
            lin_button?.visibility = View.GONE
            download_status?.visibility = View.VISIBLE
        }
        is APPStatus.Waiting -> {
            textStatus.visibility = View.GONE
            lin_button?.visibility = View.GONE
            download_status?.visibility = View.VISIBLE
            setProgress(progressBar, textCurrent, textTotal, status.sofar, status.total)
        }
        is APPStatus.Installing -> {
            setProgress(progressBar, textCurrent, textTotal, status.sofar, status.total)
            textStatus.visibility = View.GONE
            lin_button?.visibility = View.GONE
            download_status?.visibility = View.VISIBLE
        }
        is APPStatus.Downloading -> {
            setProgress(progressBar, textCurrent, textTotal, status.sofar, status.total)
            textStatus.visibility = View.VISIBLE
            lin_button?.visibility = View.GONE
            download_status?.visibility = View.VISIBLE
            textStatus.text = status.speed
        }
        is APPStatus.Paused -> {
            setProgress(progressBar, textCurrent, textTotal, status.sofar, status.total)
            textStatus.visibility = View.VISIBLE
            lin_button?.visibility = View.GONE
            download_status?.visibility = View.VISIBLE
            textStatus.text = progressBar.context.getString(R.string.download_status_paused)
        }
        is APPStatus.None -> {
            // None shows the buttons and hides the progress layout, but it leaves the progress
            // values and textStatus as they were.
            lin_button?.visibility = View.VISIBLE
            download_status?.visibility = View.GONE
        }
        // The other states leave the row as it is.
        else -> {
        }
    }
}

private fun setProgress(progressBar: ProgressBar, textCurrent: TextView, textTotal: TextView, current: Long, total: Long) {
    // Turns bytes into a percentage, so 512 of 2048 gives 25. A zero total yields 0 instead of
    // dividing by zero. Multiplying before dividing keeps integer division from truncating to 0.
    val progress = (if (total != 0L) current * 100 / total else 0L).toInt()
    progressBar.progress = progress
    // The total label gets a leading slash, so the two labels read as current/total.
    textCurrent.text = SizeUtil.getGameSize(current)
    textTotal.text = "/" + SizeUtil.getGameSize(total)
}


/**
 * 判断小米底部虚拟键盘是否显示
 * @return true 为显示，false为不显示
 */
fun isXiaoMiNavigationBarShow(context: android.app.Activity): Boolean {
    // Below API 17 the bar is assumed to be shown. Otherwise a global setting value of 0 means
    // shown, and 0 is also the default when the setting is unset.
    return if (android.os.Build.VERSION.SDK_INT < 17) true else {
        val value = Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0)
        value == 0
    }
}

//获取虚拟按键的高度
fun getNavigationBarHeight(context: android.app.Activity): Int {
    var result = 0
    // Returns 0 when the bar is reported hidden. Otherwise it looks up the platform's
    // navigation_bar_height dimension, and a missing resource (id 0) also gives 0.
    if (isXiaoMiNavigationBarShow(context)) {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android")
        //获取NavigationBar的高度
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
    }
    return result
}

/**
 * 判断账号是否登录
 */
fun isAccountLogin(context: Context): Boolean {
    // Counts as logged in whenever the profile provider answers with a non-null cursor, even one
    // with no rows. The cursor is closed right away without being read.
    var cursor: Cursor? = null
    val uri = Uri.parse("content://com.mivarex.bsaccount.sdk.comm.provider/getUserProfile")
    val contentResolver = context.contentResolver
    if (contentResolver != null) {
        cursor = contentResolver!!.query(uri, null, null, null)
    }
    val result = cursor != null
    cursor?.close()
    return result
}

/**
 * 推送设置开关变化后调度或取消对应任务
 */
fun modifySharePreferences(key: String, isOpen: Boolean) {
    // Two switches share the update-notice job. Turning either one on schedules it. Turning one
    // off cancels the job only when the other stored switch is also off, and an unset switch reads
    // as on and keeps the job. Unknown keys do nothing.
    when (key) {
        "sp_update_notice" -> {
            if (isOpen) {
                CoreJobScheduler.getInstance().scheduleAppsUpdateNoticeJob(AgentApp.instance)
            } else {
                if (!SPUtils.getInstance().getBoolean("sp_desktop_pic_notice", true)) {
                    CoreJobScheduler.getInstance().cancelAppsUpdateNoticeJob(AgentApp.instance)
                }
            }
        }
        "sp_desktop_pic_notice" -> {
            if (isOpen) {
                CoreJobScheduler.getInstance().scheduleAppsUpdateNoticeJob(AgentApp.instance)
            } else {
                // Turning desktop notices off first resets the badge count to 0, then decides
                // whether to cancel the job.
                com.mivarex.market.core.util.updateSubscriptNum(AgentApp.instance, 0)
                if (!SPUtils.getInstance().getBoolean("sp_update_notice", true)) {
                    CoreJobScheduler.getInstance().cancelAppsUpdateNoticeJob(AgentApp.instance)
                }
            }
        }
        "sp_auto_install_on" -> {
            // Turning auto-install on schedules nothing here; only the off case acts.
            if (!isOpen) {
                CoreJobScheduler.getInstance().cancelAutoInstallSubscribedCheckJob(AgentApp.instance)
            }
        }
        "sp_wlan_on" -> {
            if (isOpen) {
                CoreJobScheduler.getInstance().scheduleAutoUpdateCheckJob(AgentApp.instance)
            } else {
                CoreJobScheduler.getInstance().cancelAutoUpdateCheckJob(AgentApp.instance)
            }
        }
    }
}

/**
 * 去除文本中的回车、换行符、制表符，不含英文字母时同时去除空格
 */
fun replaceAllBlank(str: String?): String {
    // Null gives an empty string. When the text has no ASCII letters, every whitespace run is
    // removed, spaces included. Otherwise only tabs, carriage returns and line feeds are removed.
    // So "a b\tc" becomes "a bc", while "你 好\n" becomes "你好".
    var dest = ""
    if (str != null) {
        var p: Pattern? = null
        var m: Matcher? = null
        if (isAllChineseStr(str)) {
            p = Pattern.compile("\\s*|\t|\r|\n")
        } else {
            p = Pattern.compile("\t|\r|\n")
        }
        m = p?.matcher(str)
        dest = m?.replaceAll("") ?: ""
    }
    return dest
}

/**
 * Returns true when the text contains no ASCII letter, so digits, punctuation or an empty string
 * also count. Null gives false, though the only caller never passes null.
 */
private fun isAllChineseStr(str: String?): Boolean {
    str?.let {
        val p = Pattern.compile("[a-zA-Z]+")
        return !p.matcher(str).find()
    }
    return false
}

fun drawableToBitmap(drawable: Drawable): Bitmap {
    // Drawables that are not fully opaque get ARGB_8888 to keep alpha, and opaque ones get
    // RGB_565. The intrinsic width and height must be positive, because createBitmap rejects other
    // sizes.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    // setBounds changes the drawable's own bounds, and they stay set after this call returns.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawable.draw(canvas)
    return bitmap
}


fun convertModelType(modelType: Int): Int {
      // Maps layout codes to a smaller set: big picture 2 maps to 2, game video 6 to 3, list
      // subject 7 to 5, and every other code, unknown ones included, to 4.
      return when(modelType){
        MODEL_TYPE_BIG_PIC-> 2
        MODEL_TYPE_GAME_VIDEO->3
        MODEL_TYPE_LIST_SUBJECT->5
        else-> 4
    }
}
