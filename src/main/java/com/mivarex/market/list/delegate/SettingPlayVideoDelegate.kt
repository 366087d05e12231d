/*
 * Shows a single-choice list of strings and marks the chosen row with blue text and a visible blue
 * arrow. mPosition starts at the index passed to the constructor, and every bind compares it with
 * the holder's adapter position. A tap reports the position to mCallback, stores it and rebinds
 * all rows.
 */
package com.mivarex.market.list.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.databinding.ItemSettingPlayVideoBinding
import com.mivarex.market.list.SimpleOperableViewHolder

class SettingPlayVideoDelegate(private val context: Context, private var mPosition:Int, private var mCallback : (Int) -> Unit) : GoodGameItemViewBinder<String, SettingPlayVideoDelegate.PlayVideoViewHolder>() {

    inner class PlayVideoViewHolder(
        private val context: Context,
        private val binding: ItemSettingPlayVideoBinding
    ) :
        SimpleOperableViewHolder<String>(binding.root) {
        override fun bind(data: String) {

            binding.itemData = data
            if (adapterPosition == mPosition){
                binding.content.setTextColor(context.getColor(R.color.blue_0C92F3))
                binding.rightArrowBlue.visibility  =View.VISIBLE
            }else{
                binding.content.setTextColor(context.getColor(R.color.black))
                // INVISIBLE, unlike GONE, keeps the arrow's space, so the row layout does not
                // shift when the selection moves.
                binding.rightArrowBlue.visibility  =View.INVISIBLE
            }
            binding.llItem.setOnClickListener {
                // Tapping the row that is already selected still calls mCallback. For example,
                // with mPosition 1, tapping row 3 calls mCallback(3), then row 3 turns blue and
                // row 1 turns black.
                mCallback(adapterPosition)
                mPosition = adapterPosition
                adapter.notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlayVideoViewHolder {
        return PlayVideoViewHolder(
            context,
            DataBindingUtil.inflate<ItemSettingPlayVideoBinding>(
                inflater,
                R.layout.item_setting_play_video,
                parent,
                false
            )!!
        )
    }

    override fun onBindViewHolder(holder: PlayVideoViewHolder, item: String) {
        holder.bind(item)
    }
}
