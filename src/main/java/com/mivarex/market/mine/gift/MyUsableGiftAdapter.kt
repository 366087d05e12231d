/*
 * Shows a user's usable gifts as a two-level list. The outer adapter draws one card for each
 * MineGift or MineTencentGift in a mixed list, and each card holds an inner RecyclerView driven by
 * a new MyItemAdapter. For each entry, getItemViewType picks a view type from its runtime class,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder casts the
 * entry back to fill the card and its nested list. MyItemAdapter repeats this type dispatch for
 * Gifts and TencentGifts rows, giving each row a new OnClickAdapter, its position and a fixed
 * block label.
 */
package com.mivarex.market.mine.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.data.MineTencentGift
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.util.init
import com.mivarex.market.databinding.LayoutMineUsableGiftItemBinding
import com.mivarex.market.databinding.LayoutMineUsableTencentGiftItemBinding
import com.mivarex.market.databinding.LayoutUsableGiftItemViewBinding
import com.mivarex.market.databinding.LayoutUsableTencentGiftItemViewBinding

/**
 * mGift is read by position in getItemViewType and onBindViewHolder, so both must see the same
 * list contents for a given position.
 */
class MyUsableGiftAdapter(var context: Context?, val mGift: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These constants are what getItemViewType returns and what onCreateViewHolder switches on;
     * any other viewType falls back to the plain gift card layout.
     */
    private val TYPE_GIFT = 1

    private val TYPE_TENCENT_GIFT = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_GIFT -> {
                val binding: LayoutMineUsableGiftItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_mine_usable_gift_item, parent, false
                    )
                holder = GiftViewHolder(binding)
            }
            TYPE_TENCENT_GIFT -> {
                val binding: LayoutMineUsableTencentGiftItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_mine_usable_tencent_gift_item, parent, false
                    )
                holder = TencentGiftViewHolder(binding)
            }
            else -> {
                val binding: LayoutMineUsableGiftItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_mine_usable_gift_item, parent, false
                    )
                holder = GiftViewHolder(binding)
            }
        }
        return holder
    }

    /**
     * Any entry that is neither MineGift nor MineTencentGift is given TYPE_GIFT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mGift[position]) {
            is MineGift -> TYPE_GIFT
            is MineTencentGift -> TYPE_TENCENT_GIFT
            else -> TYPE_GIFT
        }
    }

    override fun getItemCount() = mGift.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GiftViewHolder -> {
                // The count shown on the card is the size of the gifts list; the !! throws a
                // NullPointerException when gifts is null.
                holder.bind(mGift[position] as MineGift, (mGift[position] as MineGift).gifts!!.size)
                // The nested list gets a new MyItemAdapter on every bind; when context is null the
                // card data is still bound, but the inner RecyclerView keeps whatever adapter it
                // had before.
                context?.let {
                    holder.binding.rvGiftItem.init(
                        LinearLayoutManager(context), MyItemAdapter(it,
                            (mGift[position] as MineGift).gifts!!), false
                    )
                }
            }
            is TencentGiftViewHolder -> {
                // The count comes from gifts, while the nested list below shows usableGifts, so
                // the number on the card and the rows listed come from different lists.
                holder.bind(
                    mGift[position] as MineTencentGift,
                    (mGift[position] as MineTencentGift).gifts.size
                )

                context?.let {
                    holder.binding.rvGiftItem.init(
                        LinearLayoutManager(context),
                        MyItemAdapter(it,
                            (mGift[position] as MineTencentGift).usableGifts.sortedBy {
                                t->t.expiration_time
                            }), false)
                }
            }


        }
    }

    /**
     * The id equals the position, so an item's id changes whenever entries are inserted or removed
     * before it.
     */
    override fun getItemId(position: Int) = position.toLong()


    /**
     * executePendingBindings applies the new variables at once, so the card shows this entry's
     * data before RecyclerView measures it instead of on the next frame.
     */
    class GiftViewHolder(val binding: LayoutMineUsableGiftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MineGift, count: Int) {
            binding.usableGift = data
            binding.count = count
            binding.executePendingBindings()
        }
    }

    class TencentGiftViewHolder(val binding: LayoutMineUsableTencentGiftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MineTencentGift, count: Int) {
            binding.usableTencentGift = data
            binding.count = count
            binding.executePendingBindings()
        }
    }


    /**
     * Row adapter for one card. It uses its own TYPE_GIFT and TYPE_TENCENT_GIFT, which have the
     * same values as the outer constants but map Gifts and TencentGifts instead.
     */
    class MyItemAdapter(val context: Context, private val mMineGift: List<Any>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TYPE_GIFT = 1

        private val TYPE_TENCENT_GIFT = 2

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            when (viewType) {
                TYPE_GIFT -> {
                    val binding: LayoutUsableGiftItemViewBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.layout_usable_gift_item_view, parent, false
                        )
                    holder = GiftItemViewHolder(binding)
                }
                TYPE_TENCENT_GIFT -> {
                    val binding: LayoutUsableTencentGiftItemViewBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.layout_usable_tencent_gift_item_view, parent, false
                        )
                    holder = TencentGiftItemViewHolder(binding)
                }
                else -> {
                    val binding: LayoutUsableGiftItemViewBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.layout_usable_gift_item_view, parent, false
                        )
                    holder = GiftItemViewHolder(binding)
                }
            }
            return holder
        }

        /**
         * As in the outer adapter, an unknown row type is treated as a Gifts row.
         */
        override fun getItemViewType(position: Int): Int {
            return when (mMineGift[position]) {
                is Gifts -> TYPE_GIFT
                is TencentGifts -> TYPE_TENCENT_GIFT
                else -> TYPE_GIFT
            }
        }

        override fun getItemCount() = mMineGift.size

        /**
         * Each bind creates a fresh OnClickAdapter and passes the adapter position, which becomes
         * posIndex on the row binding.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is GiftItemViewHolder -> holder.bind(
                    mMineGift[position] as Gifts,
                    OnClickAdapter(), position
                )
                is TencentGiftItemViewHolder -> holder.bind(
                    mMineGift[position] as TencentGifts,
                    OnClickAdapter(), position
                )
            }
        }


        /**
         * Holder for a Gifts row. Besides the binding variables, it pushes the instruction and
         * content text into the views directly.
         */
        class GiftItemViewHolder(val binding: LayoutUsableGiftItemViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: Gifts, click: OnClickAdapter, position: Int) {
                binding.usableGiftItem = data
                binding.onClick = click
                binding.posIndex = position
                binding.block = "gift_mine_list"
                // Instruction and Content go through setContent on the views rather than through
                // binding variables. This happens before executePendingBindings, and TencentGifts
                // rows skip this step.
                binding.tvGiftInstruction.setContent(data.Instruction)
                binding.tvGiftContent.setContent(data.Content)
                binding.executePendingBindings()
            }
        }

        class TencentGiftItemViewHolder(val binding: LayoutUsableTencentGiftItemViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: TencentGifts, click: OnClickAdapter, position: Int) {
                binding.usableTencentGiftItem = data
                binding.onClick = click
                binding.posIndex = position
                // Both row holders set the same block label, "gift_mine_list", so Gifts and
                // TencentGifts rows differ only in their data variable and layout.
                binding.block = "gift_mine_list"
                binding.executePendingBindings()
            }
        }

    }
}
