/*
 * Carries two Campaign lists, Loop and List, as a single Parcelable. Each list is written as a
 * count followed by that many inline Campaign records, Loop first.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class CampaignList(val Loop: List<Campaign>,
                        val List: List<Campaign>):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Loop.size)
        Loop.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(List.size)
        List.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignList> {
        /**
         * Reads Loop and then List, each as a count and then that many Campaigns. For example, a
         * Loop of 2 and an empty List is read as 2, two campaigns, 0. A count of zero gives an
         * empty list.
         */
        override fun createFromParcel(parcel: Parcel): CampaignList {
            val loop= ArrayList<Campaign>()
            val loopNum = parcel.readInt()
            (0 until  loopNum).forEach { _ ->
                loop.add(Campaign.createFromParcel(parcel))
            }

            val list= ArrayList<Campaign>()
            val listNum = parcel.readInt()
            (0 until  listNum).forEach { _ ->
                list.add(Campaign.createFromParcel(parcel))
            }
            return CampaignList(loop,list)
        }

        override fun newArray(size: Int): Array<CampaignList?> {
            return arrayOfNulls(size)
        }
    }
}
