/*
 * Turns an APPStatus download or install state into what a CommonProgressButton shows: its label,
 * progress, enabled flag, visibility and background. updateBtnStatus is the main adapter. It
 * checks the status subclasses in a fixed order and works out a percentage from sofar and total.
 * It picks a label from comeFrom and appSize, paints the background through setDefaultBg and, for
 * comeFrom 2, may swap the update label for OTA size text through updateOtaSize. Some branches set
 * no text and instead report a new status to the agent download manager. updateColorfulBtnStatus
 * binds the same states together with an icon URL, whose image colour paints the background
 * through PaletteHelper.
 */
package com.mivarex.market.detail

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View

import androidx.databinding.BindingAdapter

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.common.util.isAppInstalled
import com.mivarex.market.core.injection.Injection as CoreInjection
import com.mivarex.market.core.util.PaletteHelper
import com.mivarex.market.core.util.SizeUtil
import com.mivarex.market.core.view.CommonProgressButton
import com.mivarex.market.detail.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import kotlin.jvm.JvmStatic

object CommonBtnBindAdapter {

    /**
     * Log tag used only by the status trace in updateBtnStatus.
     */
    private const val TAG = "CommonBtnBindAdapter"

    /**
     * The button's background: grey once a subscribe button is subscribed, the immersion shape
     * tinted with the page's focus colour on an immersive page, otherwise the plain button.
     */
    private fun setDefaultBg(
        btn: CommonProgressButton,
        subscribeBg: Boolean,
        isSubscribe: Boolean,
        isTestGame: Boolean,
        appStatus: APPStatus?,
        comeFrom: Int,
        status: Int = 0,
        isImmersion: Boolean = false,
        focusColor: Int = 0
    ) {
        // Only the Subscribe branch of updateBtnStatus passes subscribeBg as true, so every other
        // state skips the grey and falls through to the immersion or normal background.
        if (subscribeBg && isSubscribe) {
            btn.setBackgroundColor(btn.context.getColor(R.color.btn_is_subscribe))
        } else if (isImmersion) {
            btn.setBackgroundResource(R.drawable.shape_common_btn_bg_special_immersion)
            // mutate() gives this button its own drawable state before tinting, so the tint does
            // not spread to other views inflated from the same drawable resource; a focusColor of
            // 0 keeps the shape's own colour.
            if (focusColor != 0) btn.background?.mutate()?.setTint(focusColor)
        } else {
            btn.setBackgroundResource(R.drawable.bg_common_btn_normal)
        }
    }

    /**
     * JvmStatic lets the generated binding code call this as a static method. With requireAll =
     * false, any subset of these attributes selects this adapter, and missing attributes arrive as
     * Java defaults (null, 0, false) rather than the Kotlin defaults, so appSize can be null.
     */
    @JvmStatic
    @BindingAdapter(
        "updateBtnStatus",
        "comeFrom",
        "appSize",
        "setTextRetry",
        "isImmersion",
        "focusColor",
        "isTestGame",
        "isSubscribe",
        requireAll = false
    )
    fun updateBtnStatus(
        button: CommonProgressButton?,
        appStatus: APPStatus?,
        comeFrom: Int = 0,
        appSize: String? = "0",
        setTextRetry: Boolean = false,
        isImmersion: Boolean = false,
        focusColor: Int = 0,
        isTestGame: Boolean = false,
        isSubscribe: Boolean = false
    ) {
        // Logs every bind with the incoming status, including null.
        Log.d(TAG, "updateBtnStatus with status: $appStatus")
        button?.run {
            // Text colour is reset to white on every bind because the retry branches set yellow;
            // without the reset, a button reused for another state would keep the yellow.
            setTextColor(context.getColor(R.color.white))
            // Undoes the INVISIBLE set by the NotGame branch once the button is bound to any other
            // status.
            if (visibility == View.INVISIBLE) visibility = View.VISIBLE
            if (appStatus is APPStatus.Paused) {
                var progress: Long = 0L
                val sofarAsLong = appStatus.sofar
                val totalAsLong = appStatus.total
                // Percent is sofar * 100 / total in Long integer maths, multiplying first so small
                // ratios survive; for example 30 of 120 gives 3000 / 120 = 25, and a total of 0
                // gives 0 instead of dividing by zero.
                progress = if (totalAsLong > 0) (sofarAsLong * 100) / totalAsLong else 0
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                // comeFrom 4 keeps the bar at the paused percentage under a continue label, and 2
                // also writes the percentage into the label. Any other value empties the bar and
                // shows either a yellow retry for a failed pause or a continue label.
                when (comeFrom) {
                    4 -> {
                        setProgress(progress.toInt())
                        text = context.getString(
                            R.string.app_continue_download
                        )
                    }
                    2 -> {
                        setProgress(progress.toInt())
                        // The formatted string receives the bare number and "%)" is appended after
                        // it, so with progress 25 the label ends in "25%)".
                        text = context.getString(R.string.app_continue_status, "$progress")+"%)"
                    }
                    else -> {
                        setProgress(0)
                        if (appStatus.isFailure) {
                            setTextColor(
                                context.getColor(
                                    R.color.yellow_ffad00
                                )
                            )
                            text = context.getString(
                                R.string.retry
                            )
                        } else {
                            text = context.getString(
                                R.string.app_continue_download
                            )
                        }
                    }
                }
                isEnabled = true
            } else if (appStatus is APPStatus.NeedUpdate) {
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                setProgress(0)
                // setTextRetry forces a yellow retry label in place of update, and then no OTA
                // size is shown.
                if (setTextRetry) {
                    setTextColor(context.getColor(R.color.yellow_ffad00))
                    text = context.getString(R.string.retry)
                } else {
                    text = context.getString(R.string.update)
                    // For comeFrom 2 this call may overwrite the update label just set with the
                    // OTA size text.
                    updateOtaSize(comeFrom, this, appStatus)
                }
                isEnabled = true
            } else if (appStatus is APPStatus.Updated) {
                // A status of 0 is handled as installed (open or installed label). Any other value
                // is handled as not installed or failed, and leads to install, update or retry.
                val status = appStatus.status
                if (status == 0) {
                    setProgress(0)
                    setDefaultBg(this, false, false, false, appStatus, comeFrom, status, isImmersion, focusColor)
                    // A launch intent separates an app that can be opened from one that is
                    // installed but has no launcher entry, which gets the plain installed label.
                    if (context.packageManager.getLaunchIntentForPackage(appStatus.pkgName) != null) {
                        // A test game that is not subscribed gets no open label; a
                        // Subscribe(false) status is reported to the agent download manager
                        // instead, and this bind leaves the text as it was.
                        if (isTestGame && !isSubscribe) {
                            Injection.provideAgentDownloadManager(context).onAppDownloadStatusChanged(
                                appStatus.pkgName,
                                APPStatus.Subscribe(appStatus.pkgName, isSubscribe = false)
                            )
                        } else {
                            text = context.getString(
                                R.string.app_open
                            )
                        }
                    } else {
                        setText(context.getString(R.string.installed))
                    }
                } else if (status != 0) {
                    setDefaultBg(this, false, false, false, appStatus, comeFrom, status = 1, isImmersion = isImmersion, focusColor = focusColor)
                    setProgress(0)
                    // A nonzero status for a package that is not installed shows the install
                    // label, with the size appended when appSize is given.
                    if (!isAppInstalled(appStatus.pkgName)) {
                        // appSize must be a numeric string when it is neither empty nor "0",
                        // because toLong() throws on any other text.
                        text = if (!appSize.isNullOrEmpty() && appSize != "0" && appSize.isNotEmpty()) {
                            "${context.getString(R.string.app_install)} ${SizeUtil.getGameSize(appSize.toLong())}"
                        } else {
                            context.getString(R.string.app_install)
                        }
                    } else {
                        // Codes -300 and -108 always lead to the yellow retry label, even when a
                        // size is known. Other codes show update, with the size when there is one,
                        // and let updateOtaSize replace it for comeFrom 2.
                        if (status != -300 && status != -108 && !appSize.isNullOrEmpty() && appSize != "0" && appSize.isNotEmpty()) {
                            text = "${context.getString(R.string.update)} ${SizeUtil.getGameSize(appSize.toLong())}"
                            updateOtaSize(comeFrom, this, appStatus)
                        } else if (status == -300 || status == -108) {
                            setTextColor(context.getColor(R.color.yellow_ffad00))
                            text = context.getString(R.string.retry)
                        } else {
                            text = context.getString(R.string.update)
                            updateOtaSize(comeFrom, this, appStatus)
                        }
                    }
                }
                isEnabled = true
            } else if (appStatus is APPStatus.Downloading) {
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                var progress: Long = 0L
                val sofarAsLong = appStatus.sofar
                val totalAsLong = appStatus.total
                // Same integer percentage as the paused branch: 30 of 120 gives 25, and a total of
                // 0 gives 0.
                progress = if (totalAsLong > 0) (sofarAsLong * 100) / totalAsLong else 0
                setProgress(progress.toInt())
                // comeFrom 2 prefixes a pause label with the percentage in parentheses, such as
                // "(25%)", while other callers show only "25%".
                if (comeFrom == 2) {
                    text = context.getString(R.string.notif_pause) + "($progress%)"
                } else {
                    text = "$progress%"
                }
                isEnabled = true
            } else if (appStatus is APPStatus.Installing) {
                setProgress(0)
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                // The button is disabled while installing, so taps are ignored until the next
                // status.
                text = context.getString(R.string.app_installing)
                isEnabled = false
            } else if (appStatus is APPStatus.None) {
                // pkgName is nullable for None and falls back to an empty string for both the
                // installed check and the upgrade check.
                val isInstalled = isAppInstalled(appStatus.pkgName ?: "")
                // needUpgrade decides between the update label and the open or installed labels
                // for a package that is already installed.
                val canOta = CoreInjection.provideCoreDownloadManager(context).needUpgrade(appStatus.pkgName ?: "")
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                if (isInstalled) {
                    setProgress(0)
                    if (canOta) {
                        // Both branches call updateOtaSize; they differ only in whether the size
                        // follows the update label.
                        if (!appSize.isNullOrEmpty() && appSize != "0" && appSize.isNotEmpty()) {
                            text = "${context.getString(R.string.update)} ${SizeUtil.getGameSize(appSize.toLong())}"
                            updateOtaSize(comeFrom, this, appStatus)
                        } else {
                            text = context.getString(R.string.update)
                            updateOtaSize(comeFrom, this, appStatus)
                        }
                    } else {
                        // Same launch intent and test game rule as the Updated branch, except that
                        // a null pkgName counts as having no launch intent.
                        if (appStatus.pkgName?.let { context.packageManager.getLaunchIntentForPackage(it) } != null) {
                            if (isTestGame && !isSubscribe) {
                                Injection.provideAgentDownloadManager(context)
                                    .onAppDownloadStatusChanged(
                                        appStatus.pkgName!!,
                                        APPStatus.Subscribe(appStatus.pkgName!!, false)
                                    )
                            } else {
                                text = context.getString(
                                    R.string.app_open
                                )
                            }
                        } else {
                            text = context.getString(R.string.installed)
                        }
                    }
                } else {
                    // A package that is not installed gets the install label, with its size when
                    // appSize is given.
                    setProgress(0)
                    text = if (!appSize.isNullOrEmpty() && appSize != "0" && appSize.isNotEmpty()) {
                        "${context.getString(R.string.app_install)} ${SizeUtil.getGameSize(appSize.toLong())}"
                    } else {
                        context.getString(R.string.app_install)
                    }
                }
                isEnabled = true
            } else if (appStatus is APPStatus.Connecting) {
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                setProgress(0)
                // Connecting is one of the two disabled states, together with Installing.
                text = context.getString(R.string.app_connecting)
                isEnabled = false
            } else if (appStatus is APPStatus.Waiting) {
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                setProgress(0)
                text = context.getString(R.string.download_status_waiting)
                isEnabled = true
            } else if (appStatus is APPStatus.WaitingWiFi) {
                setProgress(0)
                isEnabled = true
                text = context.getString(
                    R.string.app_continue_download
                )
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)

            } else if (appStatus is APPStatus.Subscribe) {
                setProgress(0)
                isEnabled = true
                // A subscribed test game that is already installed reports Updated(pkgName, 0) to
                // the agent download manager, which this adapter shows as open or installed; in
                // that branch no text is set here.
                if (appStatus.isSubscribe) {
                    if (isTestGame && isAppInstalled(appStatus.pkgName)) {
                        Injection.provideAgentDownloadManager(context).onAppDownloadStatusChanged(
                            appStatus.pkgName,
                            APPStatus.Updated(appStatus.pkgName, 0)
                        )
                    } else {
                        text = context.getString(R.string.subscribe_true)
                        setTextColor(context.getColor(R.color.white))
                    }
                } else {
                    setTextColor(context.getColor(R.color.white))
                    text = context.getString(R.string.subscribe_false)
                }
                // The only call that passes subscribeBg as true, so a subscribed button gets the
                // grey background and an unsubscribed one gets the immersion or normal background.
                setDefaultBg(this, true, appStatus.isSubscribe, false, appStatus, comeFrom, 0, isImmersion, focusColor)
            } else if (appStatus is APPStatus.NotGame) {
                // NotGame hides the button but keeps its layout space, and disables it; the check
                // at the top makes it visible again on the next status.
                visibility = View.INVISIBLE
                isEnabled = false
            } else if (appStatus is APPStatus.WaitingInstall) {
                setProgress(0)
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                text = context.getString(R.string.wait_install)
                isEnabled = true
            } else {
                // Handles a null status and any subclass not checked above by showing the install
                // label, with the size when one is given.
                setDefaultBg(this, false, false, false, appStatus, comeFrom, isImmersion = isImmersion, focusColor = focusColor)
                setProgress(0)
                text = if (!appSize.isNullOrEmpty() && appSize != "0" && appSize.isNotEmpty()) {
                    "${context.getString(R.string.app_install)} ${SizeUtil.getGameSize(appSize.toLong())}"
                } else {
                    context.getString(R.string.app_install)
                }
                isEnabled = true
            }
        }
    }

    /**
     * 将appStatus和iconUrl 同时绑定
     */
    @JvmStatic
    @BindingAdapter("updateBtnStatus", "iconUrl")
    fun updateColorfulBtnStatus(
        button: CommonProgressButton?,
        appStatus: APPStatus?,
        iconUrl: String?,
    ) {
        // Because requireAll keeps its default here, this adapter is chosen only when both
        // updateBtnStatus and iconUrl are set. It loads the icon asynchronously to colour the
        // background and sets the text at once, so the label can appear before the background
        // changes.
        button?.run {
            if (visibility == View.INVISIBLE) visibility = View.VISIBLE
            val ctx = button.context
            iconUrl?.let {
                // The suffix is the text after the last dot; for "a/b.gif" it is "gif", and a URL
                // with no dot yields the whole string, which takes the bitmap path.
                val suffixName = it.substring(it.lastIndexOf(".") + 1)
                if (suffixName == "gif") {
                    // The GIF's first frame only feeds PaletteHelper; the empty CustomTarget shows
                    // nothing. Returning false from both listener callbacks lets Glide carry on
                    // delivering to that target.
                    Glide.with(ctx).asGif().load(iconUrl).addListener(object :
                        RequestListener<GifDrawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<GifDrawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // A failed GIF load falls back to a fixed button colour.
                            button.setBackgroundColor(ctx.resources.getColor(R.color.bg_common_btn_3,null))
                            return false
                        }

                        override fun onResourceReady(
                            resource: GifDrawable,
                            model: Any,
                            target: Target<GifDrawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            resource?.let { rt ->
                                PaletteHelper.setPaletteColor(rt.firstFrame, button)
                            } ?: run {
                                button.setBackgroundColor(ctx.resources.getColor(R.color.bg_common_btn_3,null))
                            }
                            return false
                        }

                    }).into(object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?,
                        ) {
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                } else {
                    // The bitmap path colours the button from the decoded image and uses the
                    // fallback colour only when the request is cleared, since onLoadFailed is not
                    // overridden.
                    Glide.with(ctx).asBitmap().load(iconUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                PaletteHelper.setPaletteColor(resource, button)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                button.setBackgroundColor(ctx.resources.getColor(R.color.bg_common_btn_3,null))
                            }

                        })

                }

            }

            // These branches mirror updateBtnStatus but set no background, text colour, size or
            // OTA text, and do not check launch intents.
            if (appStatus is APPStatus.Paused) {
                setProgress(0)
                if (appStatus.isFailure) {
                    text = ctx.getString(
                        R.string.retry
                    )
                } else {
                    text = ctx.getString(
                        R.string.app_continue_download
                    )
                }
                isEnabled = true
            } else if (appStatus is APPStatus.NeedUpdate) {
                setProgress(0)
                // NeedUpdate leaves isEnabled as the previous bind set it.
                text = ctx.getString(R.string.update)
            } else if (appStatus is APPStatus.Updated) {
                val status = appStatus.status
                // Codes -103 and -102 lead to install or update depending on whether the package
                // is present, 0 leads to open, and any other code leads to retry.
                if (status == -103 || status == -102) {
                    setProgress(0)
                    if (!isAppInstalled(appStatus.pkgName)) {
                        text = ctx.getString(R.string.app_install)
                    } else {
                        text = ctx.getString(R.string.update)
                    }
                } else if (status == 0) {
                    setProgress(0)
                    text = ctx.getString(
                        R.string.app_open
                    )
                } else {
                    setProgress(0)
                    text = ctx.getString(R.string.retry)
                }
                isEnabled = true
            } else if (appStatus is APPStatus.Downloading) {
                var progress: Long = 0L
                val sofarAsLong = appStatus.sofar
                val totalAsLong = appStatus.total
                progress = if (totalAsLong > 0) (sofarAsLong * 100) / totalAsLong else 0
                setProgress(progress.toInt())
                text = "$progress%"
                isEnabled = true
            } else if (appStatus is APPStatus.Installing) {
                setProgress(0)
                text = ctx.getString(R.string.app_installing)
                isEnabled = false
            } else if (appStatus is APPStatus.None) {
                // Unlike updateBtnStatus, an installed package that needs no upgrade always shows
                // open here, whether or not it has a launch intent.
                val isInstalled = isAppInstalled(appStatus.pkgName ?: "")
                val canOta =
                    CoreInjection.provideCoreDownloadManager(context).needUpgrade(appStatus.pkgName ?: "")
                if (isInstalled) {
                    setProgress(0)
                    if (canOta) {
                        text = ctx.getString(R.string.update)
                    } else {
                        text = ctx.getString(
                            R.string.app_open
                        )
                    }
                } else {
                    setProgress(0)
                    text = ctx.getString(R.string.app_install)
                }
                isEnabled = true
            } else if (appStatus is APPStatus.Connecting) {
                setProgress(0)
                text = ctx.getString(R.string.app_connecting)
                isEnabled = false
            } else if (appStatus is APPStatus.Waiting) {
                setProgress(0)
                text = ctx.getString(R.string.download_status_waiting)
                isEnabled = true
            } else if (appStatus is APPStatus.WaitingWiFi) {
                setProgress(0)
                isEnabled = true
                text = ctx.getString(
                    R.string.app_continue_download
                )
            } else if (appStatus is APPStatus.Subscribe) {
                setProgress(0)
                isEnabled = true
                if (appStatus.isSubscribe) {
                    text = ctx.getString(R.string.subscribe_true)
                } else {
                    text = ctx.getString(R.string.subscribe_false)
                }
            } else if (appStatus is APPStatus.NotGame) {
                // NotGame hides the button but, unlike updateBtnStatus, does not change isEnabled.
                visibility = View.INVISIBLE
            } else {
                // A null status or any unchecked subclass shows the install label.
                setProgress(0)
                text = ctx.getString(R.string.app_install)
                isEnabled = true
            }
        }
    }

    /**
     * Replaces the button text with an OTA label only when comeFrom is 2, the package has OTA
     * enabled, and both sizes are positive. The label is update_ota formatted with the total size
     * plus a space, followed by the OTA size struck through, shrunk and recoloured, then a
     * full-width closing parenthesis. In every other case the caller's label stays.
     */
    private fun updateOtaSize(
        comeFrom: Int,
        btn: CommonProgressButton,
        appStatus: APPStatus?
    ) {
        // Only NeedUpdate, Updated and None carry the package name needed here; any other status
        // gives an empty name, which makes the method return early.
        val pkgName = when (appStatus) {
            is APPStatus.NeedUpdate -> {
                appStatus.pkgName
            }
            is APPStatus.Updated -> {
                appStatus.pkgName
            }
            is APPStatus.None -> {
                appStatus.pkgName
            }
            else -> {
                ""
            }
        }
        // The package name check and the comeFrom check both come before the download manager
        // calls, so other callers never query OTA state.
        if (pkgName.isNullOrEmpty() || 2 != comeFrom ) return
        val isOtaEnable =
            CoreInjection.provideCoreDownloadManager(btn.context).isPackageOtaEnable(pkgName)
        if (!isOtaEnable) return
        // The pair gives a nullable OTA size and a total size; a null OTA size counts as 0 and
        // fails the check below.
        val (otaSize, totalSize) =
            CoreInjection.provideCoreDownloadManager(btn.context).getOtaAndTotalSize(pkgName)
        // Both sizes must be above zero, so an OTA size of 0 keeps the plain update label.
        if ((otaSize?.toLong() ?: 0) > 0 && totalSize.toLong() > 0) {
            val old = SpannableString(StringBuilder().append(SizeUtil.getGameSize(otaSize!!.toLong())).append("）").toString())
            old.run {
                // Each span ends at length - 1 so the closing "）" keeps the normal style; for a
                // size text four characters long, the string has five characters and the spans
                // cover the first four.
                setSpan(StrikethroughSpan(), 0, this.length -1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // RelativeSizeSpan(0.74f) draws the struck size at 74 percent of the button's text
                // size.
                setSpan(RelativeSizeSpan(0.74f), 0, this.length -1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#D2ECFD")), 0, this.length -1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Text is set first and the styled span is appended after it, so the formatted total
            // size and its trailing space come before the struck OTA size.
            btn.text = btn.context.getString(R.string.update_ota,StringBuilder().append(SizeUtil.getGameSize(totalSize.toLong())).append(" ").toString())
            btn.append(old)
        }
    }
}
