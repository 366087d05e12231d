/*
 * Provides a RecyclerView view holder base, plus a nested download-item subtype that adds nothing
 * of its own.
 */
package com.mivarex.market.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class DownloadItemHolder(itemView: View) : BaseHolder(itemView)
}
