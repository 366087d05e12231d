/*
 * A RecyclerView adapter that shows one row per download entry, each with an icon, name, progress
 * bar, size texts, status, error and content texts, a delete icon and an action button.
 * getItemCount limits the rows to mCollapseCount while mIsCollapse is true. onBindViewHolder reads
 * the entry's APPStatus and Task and picks a progress drawable and which texts to show. It passes
 * the sizes to setProgress, which computes the percentage, and then hands the button's state to
 * CommonBtnBindAdapter. Row taps go back to the ClickListener by position, which is an index into
 * mVector, and button taps also send an analytics click event. setData swaps the backing vector
 * and redraws every row.
 */
package com.mivarex.market.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.R
import com.mivarex.market.ViewBindingAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.DownloadStatusInfo
import com.mivarex.market.core.util.SizeUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByText
import com.mivarex.market.core.util.EVENT_ID_CLICK
import com.mivarex.market.core.view.CommonProgressButton
import com.mivarex.market.detail.CommonBtnBindAdapter

import java.util.Vector

/**
 * mVector is read by index both while binding and later inside click lambdas, so it must still
 * hold every position the adapter has reported. mIsCollapse is public and mutable, but
 * RecyclerView only asks getItemCount again after a notify call, so changing it alone does not
 * redraw.
 */
class DownloadStatusAdapter(var mVector: Vector<DownloadStatusInfo>, private val mClickListener: ClickListener, var mIsCollapse: Boolean = true, val params: AnalyticsExposureClickEntity) :
    RecyclerView.Adapter<BaseHolder.DownloadItemHolder>() {

    private val TAG = "DownloadStatusAdapter";
    /**
     * The most rows shown while collapsed. getItemCount uses it and getmCollapseCount exposes it.
     */
    private val mCollapseCount = 5;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder.DownloadItemHolder {
        // itemCount here calls getItemCount, so the logged value is the collapsed count, not
        // always the vector size.
        Log.d(TAG, "adapter create:" + itemCount)
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return BaseHolder.DownloadItemHolder(inflater.inflate(R.layout.item_download, parent, false))
    }

    /**
     * With 8 entries the result is 5 when collapsed and 8 when expanded. With 3 entries it is 3
     * either way. The result is never larger than mVector.size, so every bound position indexes a
     * real entry.
     */
    override fun getItemCount(): Int {
        if (mVector.size > mCollapseCount) {
            when (mIsCollapse) {
                true -> return mCollapseCount;
                else -> return mVector.size;
            }
        } else {
            return mVector.size;
        }
    }

    override fun onBindViewHolder(holder: BaseHolder.DownloadItemHolder, position: Int) {

        Log.d(TAG, "adapter bind holder:" + itemCount)
        // Both values are read once per bind. Rows do not update on their own and need a notify
        // call after the status changes.
        val status = mVector[position].status
        val task = mVector[position].task
        // Row views are recycled, so each branch below sets the visibility of each view it relies
        // on. Otherwise a state left by an earlier bind, such as a hidden progress bar, would stay
        // on screen.
        with(holder.itemView) {
            ViewBindingAdapter.loadImageSmallDefault(
                findViewById(R.id.image_icon),
                task.appIcon, 11f
            )
            findViewById<TextView>(R.id.tv_name).text = task.appName
            when (status) {
                is APPStatus.Connecting -> {
                    // Reset to the normal drawable so one from an earlier bind does not stay.
                    findViewById<ProgressBar>(R.id.download_progress).progressDrawable =
                        holder.itemView.context.getDrawable(R.drawable.shape_progress_drawable)
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        status.sofar,
                        status.total,
                        false,
                        task
                    )
                    findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE
                }
                is APPStatus.Waiting -> {
                    // Waiting uses the pause drawable and puts the waiting string in tv_status.
                    // The bar keeps the real sofar/total numbers.
                    findViewById<ProgressBar>(R.id.download_progress).progressDrawable =
                        holder.itemView.context.getDrawable(R.drawable.pause_progress)
                    findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        status.sofar,
                        status.total,
                        false,
                        task
                    )
                    findViewById<TextView>(R.id.tv_status).text =
                        findViewById<TextView>(R.id.tv_current).context.getString(R.string.waiting);
                    findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE
                }
                is APPStatus.Installing -> {
                    // Installing uses the full drawable. It is the only branch in this when that
                    // hides the delete icon.
                    findViewById<ProgressBar>(R.id.download_progress).progressDrawable =
                        holder.itemView.context.getDrawable(R.drawable.progress_full)
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        status.sofar,
                        status.total,
                        false,
                        task
                    )
                    findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_delete).visibility = View.GONE
                }
                is APPStatus.Downloading -> {
                    findViewById<ProgressBar>(R.id.download_progress).progressDrawable =
                        holder.itemView.context.getDrawable(R.drawable.shape_progress_drawable)
                    // This is the only call that passes isDownloading as true, so only this state
                    // switches to the full drawable once the computed percentage reaches exactly
                    // 100.
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        status.sofar,
                        status.total,
                        true,
                        task
                    )
                    findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE;
                    // The speed text comes straight from the status object and is shown without
                    // formatting.
                    findViewById<TextView>(R.id.tv_status).text = status.speed;
                    findViewById<TextView>(R.id.tv_error).visibility = View.GONE;
                    findViewById<TextView>(R.id.tv_content).visibility = View.GONE;
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE
                }

                is APPStatus.Paused -> {
                    findViewById<ProgressBar>(R.id.download_progress).progressDrawable =
                        holder.itemView.context.getDrawable(R.drawable.pause_progress)
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        status.sofar,
                        status.total,
                        false,
                        task
                    )
                    // tv_status is made visible here first. The isFailure check below then decides
                    // between the paused text and the failure text in tv_error.
                    findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_status).text = holder.itemView.context.getString(R.string.download_status_paused);
                    findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE
                    if (status.isFailure) {
                        findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE;
                        findViewById<TextView>(R.id.tv_error).text = holder.itemView.context.getString(R.string.download_failed);
                    } else {
                        findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE;
                        findViewById<TextView>(R.id.tv_error).visibility = View.GONE;
                    }
                }
                is APPStatus.WaitingWiFi -> {
                    // WaitingWiFi is drawn the same way as a non-failed Paused entry, with the
                    // pause drawable and the paused string.
                    findViewById<ProgressBar>(R.id.download_progress).progressDrawable =
                        holder.itemView.context.getDrawable(R.drawable.pause_progress)
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        status.sofar,
                        status.total,
                        false,
                        task
                    )
                    findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_status).text = holder.itemView.context.getString(R.string.download_status_paused);
                    findViewById<TextView>(R.id.tv_error).visibility = View.GONE;
                    findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE
                }
                is APPStatus.Updated -> {
                    // Passing 0 and 0 makes setProgress take the total from task.apkSize and show
                    // 0 percent. It also makes the bar and size texts visible before the checks
                    // below can hide them.
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        0,
                        0,
                        false,
                        task
                    )
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE;
                    // Status 0 shows tv_status as installed.
                    if (status.status == 0) {
                        findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_status).text = holder.itemView.context.getString(R.string.installed)
                        findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    } else if (task.callbackCode == 7 || status.status == -108) {
                        findViewById<ProgressBar>(R.id.download_progress).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_content)
                            .text = holder.itemView.context.getString(R.string.app_running_click_install)
                        findViewById<TextView>(R.id.tv_current).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_total).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    } else if (task.callbackCode == 10 || status.status == -300) { //验签
                        findViewById<ProgressBar>(R.id.download_progress).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_content)
                            .text = holder.itemView.context.getString(R.string.sign_check_tips)
                        findViewById<TextView>(R.id.tv_current).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_total).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_error)
                            .text = holder.itemView.context.getString(R.string.app_install_failed)
                    }
                }
                is APPStatus.None -> {
                    // None is drawn exactly like WaitingWiFi, with the pause drawable, the paused
                    // string and the real sofar/total numbers.
                    findViewById<ProgressBar>(R.id.download_progress).progressDrawable =
                        holder.itemView.context.getDrawable(R.drawable.pause_progress)
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        status.sofar,
                        status.total,
                        false,
                        task
                    )
                    findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_status).text = holder.itemView.context.getString(R.string.download_status_paused);
                    findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE
                }
                is APPStatus.WaitingInstall -> {
                    // Same drawable and texts as Installing, except that the delete icon stays
                    // visible here.
                    findViewById<ProgressBar>(R.id.download_progress).progressDrawable =
                        holder.itemView.context.getDrawable(R.drawable.progress_full)
                    setProgress(
                        findViewById(R.id.download_progress),
                        findViewById(R.id.tv_current),
                        findViewById(R.id.tv_total),
                        status.sofar,
                        status.total,
                        false,
                        task
                    )
                    findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE
                }
                else -> {
                    if (task.callbackCode == 7) {
                        findViewById<ProgressBar>(R.id.download_progress).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_content)
                            .text = holder.itemView.context.getString(R.string.app_running_click_install)
                        findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_current).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_total).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    }else if (task.callbackCode == 10) {
                        findViewById<ProgressBar>(R.id.download_progress).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_content)
                            .text = holder.itemView.context.getString(R.string.sign_check_tips)
                        findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_current).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_total).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    }else {
                        // The bar is shown again explicitly, and setProgress resets it to 0 of
                        // task.apkSize.
                        findViewById<ProgressBar>(R.id.download_progress).visibility = View.VISIBLE
                        setProgress(
                            findViewById(R.id.download_progress),
                            findViewById(R.id.tv_current),
                            findViewById(R.id.tv_total),
                            0,
                            0,
                            false,
                            task
                        )
                        findViewById<TextView>(R.id.tv_status).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                    }
                    // This runs after all three branches, so the delete icon is visible for any
                    // unmatched status.
                    findViewById<ImageView>(R.id.image_delete).visibility = View.VISIBLE
                }
            }
            // The button is updated after the row layout. setTextRetry is true for callbackCode 7
            // and 10, the same codes that show a tv_content message.
            CommonBtnBindAdapter.updateBtnStatus(
                findViewById<CommonProgressButton>(R.id.button_status),
                status,
                setTextRetry = task.callbackCode == 7 || task.callbackCode == 10
            )
            // Each bind replaces the listener on the recycled view. The lambda captures the
            // position passed to this bind, not the one it had when first created.
            findViewById<ImageView>(R.id.image_delete).setOnClickListener {
                mClickListener.onDelete(position);
            }
            // The listener runs first. The analytics event then reads the button text to get a
            // click type, so it sees whatever label the button shows after onButtonClick returns.
            findViewById<CommonProgressButton>(R.id.button_status).setOnClickListener {
                mClickListener.onButtonClick(position);
                VerticalAnalytics.onExposureOrClickEvent(
                    EVENT_ID_CLICK,
                    params,
                    mVector[position],
                    position,
                    getClickTypeByText(findViewById<CommonProgressButton>(R.id.button_status))
                );
            }

            // Tapping the icon opens the detail screen for the package. The second argument is an
            // empty string, and the entry's application type and this adapter's analytics params
            // are passed along.
            findViewById<AppCompatImageView>(R.id.image_icon).setOnClickListener {
                CommonStartActivity.startGameDetail(
                    context,
                    task.pkgName,
                    "",
                    type = task.applicationType,
                    params = params
                )
            }
        }
    }

    /**
     * Both callbacks receive the adapter position, which is an index into the current mVector.
     */
    interface ClickListener {
        fun onDelete(position: Int)
        fun onButtonClick(position: Int)
    }

    /**
     * The vector is stored by reference, not copied, and the full refresh rebinds every row.
     * mIsCollapse is left unchanged.
     */
    fun setData(data: Vector<DownloadStatusInfo>) {
        mVector = data
        notifyDataSetChanged()
    }

    /**
     * Example: total 0, apkSize 2000, current 500 gives t=2000, c=500 and progress 25. A negative
     * current counts as 0. The percentage uses integer division, so 999 of 1000 gives 99, not 100.
     */
    private fun setProgress(progressBar: ProgressBar, textCurrent: TextView, textTotal: TextView, current: Long, total: Long, isDownloading: Boolean, task: Task) {
        var t = 0L
        var c = 0L
        if (total <= 0) {
            t = task.apkSize.toLong()
        } else {
            t = total
        }
        if (current < 0) {
            c = 0L
        } else {
            c = current
        }
        var progress: Long = 0
        // If both total and apkSize are 0, the percentage stays 0 and there is no division by
        // zero.
        if (t != 0L) {
            progress = (c * 100 / t)
        }
        // Only the Downloading case asks for this swap. Other states set their own drawable before
        // calling in.
        if (isDownloading && progress == 100L) {
            progressBar.progressDrawable = progressBar.context.getDrawable(R.drawable.progress_full)
        }
        // Forcing these views visible undoes the GONE set by the callbackCode branches when a
        // recycled row is bound again.
        progressBar.visibility = View.VISIBLE
        progressBar.progress = progress.toInt()
        textCurrent.visibility = View.VISIBLE
        textTotal.visibility = View.VISIBLE
        textCurrent.text = SizeUtil.getGameSize(c)
        // The total is prefixed with a slash so the two texts read as a current/total pair.
        textTotal.text = "/" + SizeUtil.getGameSize(t)
    }

    /**
     * Lets callers compare the vector size with the collapse limit, for example to decide whether
     * an expand control is needed.
     */
    fun getmCollapseCount(): Int {
        return mCollapseCount
    }


}
