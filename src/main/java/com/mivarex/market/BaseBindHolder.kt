package com.mivarex.market

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView row that keeps the binding it was made from.
 */
open class BaseBindHolder(val bind: ViewDataBinding) : RecyclerView.ViewHolder(bind.root)
