/*
 * Lets a fragment report whether it currently holds any data.
 */
package com.mivarex.market.detail

interface IFragmentData {
    fun isDataNotEmpty(): Boolean
}
