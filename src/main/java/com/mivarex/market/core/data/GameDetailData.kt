/*
 * Wraps optional game details with flags for empty data and server error, plus an observable
 * appStatus that defaults to APPStatus.NotGame. setAppStatus notifies BR.appStatus so bound views
 * refresh.
 */
package com.mivarex.market.core.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.BR

class GameDetailData(val gameDetails: GameDetails?, val dataEmpty:Boolean = false, var serverError:Boolean = false, appStatus: APPStatus = APPStatus.NotGame):BaseObservable(){
    private var appStatus: APPStatus = appStatus

    @Bindable
    fun getAppStatus(): APPStatus {
        return appStatus
    }

    fun setAppStatus(appStatus: APPStatus) {
        this.appStatus = appStatus
        notifyPropertyChanged(BR.appStatus)
    }
}
