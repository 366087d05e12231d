/*
 * Wraps an optional CampaignDetail for data binding, together with an APPStatus that defaults to
 * NotGame. Only appStatus can change, and each change notifies BR.appStatus.
 */
package com.mivarex.market.core.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.BR

class CampaignDetailData(campaign: CampaignDetail?,
                         appStatus: APPStatus = APPStatus.NotGame) : BaseObservable() {
    val campaignDetail = campaign

    /**
     * Assigning the property, even to the same value, fires the change event, so bound views
     * refresh.
     */
    @get:Bindable
    var appStatus = appStatus
        set(value) {
            field = value
            notifyPropertyChanged(BR.appStatus)
        }
}
