/*
 * Wraps one Game for its item row and writes each download status change for that game's package
 * onto the game. Task status changes are ignored.
 */
package com.mivarex.market.search

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.core.data.Game
import com.mivarex.market.detail.model.ObservableViewModel

class GameModel(val game: Game) : ObservableViewModel() {
    override fun downloadStatusChanged(pkg: String, status: APPStatus) {

        if (status is APPStatus.Subscribe) {
            if (pkg == game.pkgName) {
                // A new Subscribe is built from the game's own package name, keeping only the
                // incoming isSubscribe flag.
                game.setAppStatus(APPStatus.Subscribe(game.pkgName, status.isSubscribe))
            }
        } else {
            if (pkg == game.pkgName) {
                game.setAppStatus(status)

            }
        }

    }

    override fun appTaskStatusChanged(status: TaskStatus) {
    }

}
