/*
 * Keeps a per-game pre-download on/off switch for a small set of packages, stores it in
 * SharedPreferences through SPUtils, and exposes it to the UI through a ViewModel. The nested
 * singleton holds the in-memory gameMap, which every method reads or replaces. The map is filled
 * from stored JSON, from the server list or from two hard-coded entries. Each save writes the
 * whole map back as JSON plus one Boolean key per known package. Switches are kept only for
 * installed packages and cleared for the rest, and the ViewModel posts the sorted list and the
 * overall state to LiveData.
 */
package com.mivarex.market.viewmodels

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.market.core.data.PreDownloadGameInfo
import com.mivarex.market.core.data.WebServiceResult
import com.mivarex.market.core.retrofit.NetworkClients
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The state lives in the shared PreDownloadDataManager object, so every instance of this ViewModel
 * sees and changes the same map; an instance holds only the two LiveData outputs.
 */
class BsPreDownloadViewModel : ViewModel() {
    companion object {
        private const val TAG = "BsPreDownloadViewModel"
    }

    /**
     * gameMap outlives any ViewModel and is reloaded from storage only when a caller finds it
     * empty or asks for a reload explicitly.
     */
    object PreDownloadDataManager {
        //是否支持预下载,默认打开
        var agreePreDownload = false
            get() = (
                if (SPUtils.getInstance().getBoolean("sp_wlan_on", false)) {
                    if (SPUtils.getInstance().contains("SP_PRE_DOWNLOAD_TOTAL_STATE_")) {
                        SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_", false)
                    } else true
                } else {
                    SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_", false)
                }
                )
        private val mAgentWebService = NetworkClients.getInstance().webService
        /**
         * Keyed by package name; the map overload of saveLocalSupportPreDownloadGameList swaps in
         * the caller's map object, so this reference can change.
         */
        var gameMap = hashMapOf<String, PreDownloadGameInfo>()
        /**
         * Builds two hard-coded entries and replaces gameMap and storage with just these two,
         * dropping any other stored games.
         */
        fun initConfig(isOpen: Boolean) {
            val tempGameMap = hashMapOf<String, PreDownloadGameInfo>()

            //刺激战场
            //检查是否安装
            val pubgmhdInstalled = AppUtils.isAppInstalled("com.tencent.tmgp.pubgmhd")
            val peaceData = PreDownloadGameInfo("com.tencent.tmgp.pubgmhd",
                "https://images.example/pkg/com.tencent.tmgp.pubgmhd/6d86672600b123c0688d1f6ff3348dfe_360.png",
                "\u548c\u5e73\u7cbe\u82f1",
                "detail.market://com.mivarex.market?p=com.tencent.tmgp.pubgmhd&from=tcPreDownload&positionId=11&autoinstall=true&launchAdShow=false&isBox=true&appType=0",
                0,
                "",
                "",
                pubgmhdInstalled,
                1)
            tempGameMap["com.tencent.tmgp.pubgmhd"] = peaceData

            //赛车游戏 QQ飞车
            val qQFlyInstalled = AppUtils.isAppInstalled("com.tencent.tmgp.speedmobile")

            val qQFlyData = PreDownloadGameInfo("com.tencent.tmgp.speedmobile",
                "https://images.example/7672eda059c8ec884afbb70446a0c17fc9191ec4.png",
                "QQ\u98de\u8f66",
                "detail.market://com.mivarex.market?p=com.tencent.tmgp.speedmobile&from=tcPreDownload&positionId=11&autoinstall=true&launchAdShow=false&isBox=true&appType=0",
                0,
                "",
                "",
                qQFlyInstalled,
                1)
            tempGameMap["com.tencent.tmgp.speedmobile"] = qQFlyData

            // An uninstalled game never keeps an on switch, even when isOpen is true.
            tempGameMap.values.forEach {
                if (it.isInstalled) {
                    it.setSwitch(isOpen)
                } else {
                    it.clearSwitch()
                }
            }

            saveLocalSupportPreDownloadGameList(tempGameMap)
        }

        /**
         * Seeds the total state from sp_wlan_on only when none was ever stored; an existing true
         * or false is left alone.
         */
        fun initSpSwitch() {
            //如果再WiFi 下 并节点内没有 totalState 节点将 wlan 状态设置到 totalState 里面
            val openFlag = SPUtils.getInstance().getBoolean("sp_wlan_on", false)
            if (!SPUtils.getInstance().contains("SP_PRE_DOWNLOAD_TOTAL_STATE_")) {
                SPUtils.getInstance().put("SP_PRE_DOWNLOAD_TOTAL_STATE_", openFlag)
            }
        }

        //获取初始化游戏列表
        fun initDataFromNet(data: (List<PreDownloadGameInfo>) -> Unit) {
            // requestData turns every failure into an empty list, so this callback always runs.
            // Loading the stored list first puts earlier switch choices into gameMap for the merge
            // below.
            requestData { preDownloadData ->
                queryLocalSupportPreDownloadGameList()
                // An empty server list leaves gameMap as loaded from storage, so the caller still
                // gets the local games.
                if (preDownloadData.isNotEmpty()) {
                    val tempGameMap = hashMapOf<String, PreDownloadGameInfo>()
                    preDownloadData.forEach { preDownloadGameInfo ->
                        //检查当前游戏有没有安装
                        preDownloadGameInfo.isInstalled = AppUtils.isAppInstalled(preDownloadGameInfo.PkgName)

                        // apply returns its non-null receiver, so the ?: branch runs only for
                        // uninstalled games. An installed game keeps its earlier stored switch,
                        // and a game seen for the first time takes agreePreDownload.
                        preDownloadGameInfo.takeIf { it.isInstalled }?.apply {
                            gameMap[preDownloadGameInfo.PkgName]?.apply {
                                //之前存储过 将开关准确该值
                                preDownloadGameInfo.setSwitch(this.checkIsOpen())
                            } ?: run {
                                preDownloadGameInfo.setSwitch(agreePreDownload)
                            }
                        } ?: run {
                            //没有安装的游戏统一清除开关
                            preDownloadGameInfo.clearSwitch()
                        }

                        // Games that are stored but missing from the server list are not added
                        // here, so the save below drops them.
                        tempGameMap[preDownloadGameInfo.PkgName] = preDownloadGameInfo
                    }

                    if (!tempGameMap.isNullOrEmpty()) {
                        saveLocalSupportPreDownloadGameList(tempGameMap)
                    }
                }
                // Runs after the merge and save, so the list reflects the server data whenever
                // there was any.
                data.invoke(gameList())
            }
        }

        //初始化本地游戏列表
        fun initDataFromLocal(data: (List<PreDownloadGameInfo>) -> Unit) {
            // Synchronous: the callback runs before this method returns.
            queryLocalSupportPreDownloadGameList()
            data.invoke(gameList())
        }

        /**
         * Any entry under an empty package key is removed from gameMap itself. Sorting by
         * !isInstalled puts installed games first, because false sorts before true. sortedBy is
         * stable, so order within each group follows HashMap iteration.
         */
        fun gameList(): List<PreDownloadGameInfo> {
            gameMap.remove("")
            return gameMap.values.toList().sortedBy {
                !it.isInstalled
            }
        }

        //获取预下载游戏列表
        private fun requestData(callback: (data: ArrayList<PreDownloadGameInfo>) -> Unit) {
            // The callback receives the server list only for an HTTP success whose body has
            // errorCode "0". A non-2xx status, a null body, another errorCode or a network failure
            // all give an empty list.
            mAgentWebService.getPreDownloadGameList().enqueue(object : Callback<WebServiceResult<ArrayList<PreDownloadGameInfo>>> {
                override fun onResponse(call: Call<WebServiceResult<ArrayList<PreDownloadGameInfo>>>, response: Response<WebServiceResult<ArrayList<PreDownloadGameInfo>>>) {
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            if (errorCode == "0") {
                                callback(data)
                            } else {
                                callback(arrayListOf())
                            }
                        } ?: kotlin.run {
                            callback(arrayListOf())
                        }
                    } else {
                        callback(arrayListOf())
                    }
                }

                override fun onFailure(call: Call<WebServiceResult<ArrayList<PreDownloadGameInfo>>>, t: Throwable) {
                    callback(arrayListOf())
                }
            }
            )
        }

        //确认游戏状态
        fun dockInitTotalSwitchState() {
            // Loads the stored games first if needed, then overwrites the stored total state with
            // the value derived from them, so the key exists after this call.
            if (gameMap.isEmpty()) {
                queryLocalSupportPreDownloadGameList()
            }
            val totalStatus = getTotalSwitchState(gameList())
            SPUtils.getInstance().put("SP_PRE_DOWNLOAD_TOTAL_STATE_", totalStatus)
        }

        /**
         * An unknown package returns null without touching storage. A known but uninstalled
         * package gets its switch cleared whatever open is.
         */
        fun setGamePreDownloadSwitchSate(pkg: String, open: Boolean): PreDownloadGameInfo? {
            gameMap[pkg]?.apply {
                if (isInstalled) {
                    setSwitch(open)
                } else {
                    clearSwitch()
                }
                saveLocalSupportPreDownloadGameList(pkg, this)
                return this
            }
            return null
        }


        /**
         * Loads from storage lazily on the first query.
         */
        fun queryGamePreDownload(pkg: String): PreDownloadGameInfo? {
            if (gameMap.isEmpty()) {
                queryLocalSupportPreDownloadGameList()
            }
            return gameMap[pkg]
        }

        /**
         * With no stored total state the answer is sp_wlan_on. Otherwise the result is true when
         * any game reports checkIsOpen(). When no game in data is installed, the stored total
         * state is returned instead. Example: an empty list gives the stored value, and two
         * installed games with one switched on give true.
         */
        fun getTotalSwitchState(data: List<PreDownloadGameInfo>): Boolean {
            if (!SPUtils.getInstance().contains("SP_PRE_DOWNLOAD_TOTAL_STATE_")) {
                return SPUtils.getInstance().getBoolean("sp_wlan_on", false)
            } else {
                var result = false
                var isHaveInstall = false
                if (!data.isNullOrEmpty()) {
                    data.forEach {
                        if (it.checkIsOpen()) {
                            result = true
                        }

                        if (it.isInstalled) {
                            isHaveInstall = true
                        }
                    }
                }

                if (!isHaveInstall) {
                    result = SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_", false)
                }

                return result
            }
        }


        //查询游戏列表
        internal fun queryLocalSupportPreDownloadGameList() {
            // Merges the stored JSON into gameMap, so in-memory entries absent from storage stay.
            // A missing or empty string leaves gameMap unchanged.
            SPUtils.getInstance().getString("sp_support_pre_download_game_list")?.apply {
                if (!TextUtils.isEmpty(this)) {
                    /*
                    GsonBuilder().enableComplexMapKeySerialization().create()
                    用來序列化Map，key为对象的类型，可以将该对象转化为json作为key
                     */
                    val gson = GsonBuilder().enableComplexMapKeySerialization().create()
                    // Parsing against the raw HashMap class makes Gson return each value as a
                    // LinkedTreeMap. PreDownloadGameInfo.toObj converts it, and entries for which
                    // it returns null are skipped.
                    val localAppGameData = gson.fromJson<HashMap<String, LinkedTreeMap<String, Any>>>(
                        this, HashMap::class.java)

                    localAppGameData.values.forEach {
                        val info = PreDownloadGameInfo.toObj(it)
                        info?.apply {
                            //查询该游戏的安装状态
                            isInstalled = AppUtils.isAppInstalled(info.PkgName)
                            //设置对应的switch 状态
                            if (isInstalled) {
                                // Install state is checked again on each load. The switch is reset
                                // to agreePreDownload only when getOpenValue() returns 0; any
                                // other stored value is kept.
                                if (getOpenValue() == 0) {
                                    setSwitch(agreePreDownload)
                                }
                            } else {
                                clearSwitch()
                            }
                            gameMap[info.PkgName] = info
                        }
                    }
                }
            }
        }


        //保存 预下载数据至本地
        fun saveLocalSupportPreDownloadGameList(pkg: String, preDownloadGameInfo: PreDownloadGameInfo) {
            // The whole map is serialized, not only this entry, so in-memory changes to other
            // entries are written too.
            gameMap[pkg] = preDownloadGameInfo
            SPUtils.getInstance().put("sp_support_pre_download_game_list", GsonUtils.toJson(gameMap))

            //同时按每个游戏单独的 key 保存开关状态
            gameMap[pkg]?.also { data ->
                val spKey = spKey(pkg)
                // The per-package Boolean is written only for installed games whose package has a
                // key in spKey; for uninstalled games that key is removed.
                if (data.isInstalled) {
                    if (!TextUtils.isEmpty(spKey)) {
                        SPUtils.getInstance().put(spKey, data.checkIsOpen())
                    }
                } else {
                    SPUtils.getInstance().remove(spKey)
                }
            }
        }

        //保存 预下载数据至本地
        fun saveLocalSupportPreDownloadGameList(preDownloadGameInfoMap: HashMap<String, PreDownloadGameInfo>) {
            // gameMap becomes the same object as the argument, so removing the empty-package key
            // next also removes it from gameMap before serialization.
            gameMap = preDownloadGameInfoMap
            if (preDownloadGameInfoMap.containsKey("")) preDownloadGameInfoMap.remove("")
            SPUtils.getInstance().put("sp_support_pre_download_game_list", GsonUtils.toJson(gameMap))

            // Applies the same per-package key rule as the single-entry overload to every entry.
            preDownloadGameInfoMap.values.forEach { data ->
                val spKey = spKey(data.PkgName)
                if (data.isInstalled) {
                    if (!TextUtils.isEmpty(spKey)) {
                        SPUtils.getInstance().put(spKey, data.checkIsOpen())
                    }
                } else {
                    SPUtils.getInstance().remove(spKey)
                }
            }
        }

        /**
         * Maps five fixed package names to their own preference keys. Any other package gives an
         * empty string, which skips the put for installed games.
         */
        private fun spKey(pkgName: String): String {
            return when (pkgName) {
                "com.tencent.tmgp.speedmobile" -> "sp_pre_download_switch_state_qq_fly"
                "com.tencent.tmgp.pubgmhd" -> "sp_pre_download_switch_state_pubg"
                "com.tencent.KiHan" -> "sp_pre_download_switch_state_huo_ying_ol"
                "com.tencent.lzhx" -> "sp_pre_download_switch_state_long_zu_huan_xiang"
                "com.tencent.tmgp.wuxia" -> "sp_pre_download_switch_state_tian_ya_ming_yue_dao"
                else -> ""
            }
        }
    }

    /**
     * Always posted as returned by gameList(), installed games first.
     */
    val preDownloadGameInfoList = MutableLiveData<List<PreDownloadGameInfo>>()
    /**
     * Only initData and setTotalSwitchState post to it.
     */
    val totalGameOpenPreDownload = MutableLiveData<Boolean>()

    //初始化
    fun initData() {
        // Posts the stored total state as it is, defaulting to false, without deriving it from the
        // games.
        val isOpen = SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_", false)
        totalGameOpenPreDownload.postValue(isOpen)

        // Uses the stored list only; the server list is not requested here.
        PreDownloadDataManager.initDataFromLocal { list ->
            refreshList(list)
        }
    }

    /**
     * The list is reposted only when the package is known; unknown packages are ignored without a
     * log.
     */
    fun setGamePreDownloadSate(pkg: String, open: Boolean) {
        PreDownloadDataManager.setGamePreDownloadSwitchSate(pkg, open)?.apply {
            refreshList(PreDownloadDataManager.gameList())
        }
    }

    /**
     * Installing resets the switch to agreePreDownload, discarding any earlier choice for that
     * game, and uninstalling clears it. The list is posted even for an unknown package.
     */
    fun setGameInstallState(pkg: String, isInstall: Boolean) {
        PreDownloadDataManager.gameMap[pkg]?.apply {
            isInstalled = isInstall
            if (isInstalled) {
                setSwitch(PreDownloadDataManager.agreePreDownload)
            } else {
                clearSwitch()
            }
            PreDownloadDataManager.saveLocalSupportPreDownloadGameList(pkg, this)
        } ?: kotlin.run {
            Log.e(TAG, "setGamePreDownloadSate: err gameList is empty")
        }
        refreshList(PreDownloadDataManager.gameList())
    }

    private fun refreshList(data: List<PreDownloadGameInfo>) {
        preDownloadGameInfoList.postValue(data)
    }

    /**
     * Turns every installed game to isOpen and clears the uninstalled ones.
     */
    fun setTotalSwitchState(isOpen: Boolean) {
        PreDownloadDataManager.gameMap.values.forEach {
            if (it.isInstalled) {
                it.setSwitch(isOpen)
            } else {
                it.clearSwitch()
            }
        }

        // Once this key exists, both branches of agreePreDownload return it, so new and
        // reinstalled games follow isOpen.
        SPUtils.getInstance().put("SP_PRE_DOWNLOAD_TOTAL_STATE_", isOpen)
        refreshList(PreDownloadDataManager.gameList())
        // Passing gameMap to the map overload reassigns it to itself and rewrites the JSON and
        // every per-package key.
        PreDownloadDataManager.saveLocalSupportPreDownloadGameList(PreDownloadDataManager.gameMap)

        totalGameOpenPreDownload.postValue(isOpen)
    }
}
