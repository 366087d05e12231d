/*
 * Shows a list of AnalyticsJsonData as plain TextViews, one row per event labelled with its
 * eventType, and forwards taps with the item and its current position. setData swaps in the whole
 * list and redraws every row. The listener is read at tap time, so it can be set before or after
 * the data.
 */
package com.mivarex.hostapi.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.core.data.AnalyticsJsonData

/**
 * Event list of the dev dialog: one line per recorded analytics event (its type); a tap hands the
 * event to the listener.
 */
class ReportAdapter(private val context: Context) : RecyclerView.Adapter<ReportAdapter.Holder>() {

    interface SetOnClickListener {
        fun onItemClickListener(data: AnalyticsJsonData, position: Int)
    }

    /**
     * setData replaces this reference without copying, so later changes to the caller's list
     * appear only after another notify.
     */
    private var data: ArrayList<AnalyticsJsonData> = ArrayList()
    private var listener: SetOnClickListener? = null

    fun setData(data: ArrayList<AnalyticsJsonData>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: SetOnClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(context)
        // The padding is 16 raw pixels on each side, not dp.
        view.setPadding(16, 16, 16, 16)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.text.text = item.eventType
        // adapterPosition can be NO_POSITION (-1) when the row is being removed at tap time.
        holder.text.setOnClickListener { listener?.onItemClickListener(item, holder.adapterPosition) }
    }

    /**
     * Ids follow position, so an item that moves in the list gets a new id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = data.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
