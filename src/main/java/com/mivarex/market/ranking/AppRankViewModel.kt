package com.mivarex.market.ranking

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.WebServiceException
import com.mivarex.market.core.data.datasource.AgentGameDataSource
import com.blankj.utilcode.util.NetworkUtils

/**
 * ViewModel 类用于管理来自远程的数据,以 livedata 形式暴露给 UI 使用
 */
open class AppRankViewModel : ViewModel() {
	private val TAG = "AppHomeModel"

	val menuData: MutableLiveData<ListDataUiState<Banners>> = MutableLiveData()  // 菜单数据
	val mineMenuData: MutableLiveData<List<Home>> = MutableLiveData()  // collectionId 为 75 时的数据
	val mineBottomPromoteData: MutableLiveData<List<Home>> = MutableLiveData() // collectionId 为 95 时的数据

	//下载专题数据
	fun onDownloadData(
		isBanner: Boolean = false,
		isRefresh: Boolean = false,
		start: Int,
		loadLimit: Int,
		collectionId: Int,
		pkgName: String = ""
	) {
		Log.i(TAG, "onDownloadData")
		if (NetworkUtils.isConnected()) {
			launchSilent {
				// The token is null when the profile load is not a Success, and the request is
				// still sent with it.
				val token = (CoreCenter.agentAccountRepository.loadProfile() as?
						Result.Success<UserProfile>)?.data?.accessToken

				//待优化
				when (val result = (CoreCenter.agentGameRepository as
						AgentGameDataSource).getHome(token, start, loadLimit,
					collectionId, pkgName = pkgName)) {
					is Result.Success -> {
						var uiState = ListDataUiState<Banners>(
							success = true
						)

						//获取广告栏中的数据
						for (data in result.data) {
							when (data.modelType) {
								8 -> {//广告栏
									//装载广告数据
									uiState = ListDataUiState(
										isSuccess = true,
										listData = data.banners,
										exDataMap = result.exHeaderMap,
									)
									// Only the first modelType 8 entry supplies the banners. If
									// there is none, menuData still gets success with no banner.
									break
								}
								else -> {

								}
							}
						}
						// menuData is posted for every collectionId, including 75 and 95.
						menuData.postValue(uiState)


						// collectionId 为 75 时推送全部数据
						if (collectionId == 75) {
							mineMenuData.postValue(result.data)
						}

						// collectionId 为 95 时处理应用状态并过滤数据
						if (collectionId == 95) {
							//设置应用状态
							for (data in result.data) {
								for (b in data.banners) {
									// A status of 3 takes its state from isSubscribe. Every other
									// status asks the download manager for the package's current
									// state.
									if (b.appInfo.status == 3) {
										b.appInfo.appStatus = b.appInfo.let { APPStatus.Subscribe(it.pkgname, it.isSubscribe) }
									} else {
										b.appInfo.appStatus = b.appInfo.let { app ->
											AgentApp.coreDownloadManager.queryAppStatus(app.pkgname)
										}
									}
								}
							}

							//筛选指定类型的数据
							val newList = arrayListOf<Home>()
							result.data.forEachIndexed { _, home ->
								when (home.modelType) {
									// Only these model types are kept, in their original order.
									// Statuses were already set on all entries above, including
									// dropped ones.
									11, 12, 10, 9, 1, 2 -> newList.add(home)
								}
							}

							//过滤掉没有有效内容的 banner,全部无效时移除该项
							val iterator = newList.iterator()
							while (iterator.hasNext()) {
								val home: Home = iterator.next()
								// An entry with no banners at all is kept as is. Only entries
								// whose banners all fail the check are removed.
								if(home.banners.isNotEmpty()){
									val banners = home.banners.filter { banner ->
										(banner.appInfo.downloadURL.isNotEmpty()) || (banner.appInfo.appName.isNotEmpty())
												|| (banner.url.isNotEmpty()) || (banner.videoUrl.isNotEmpty())
									}
									if (banners.isNotEmpty()) {
										home.banners = banners as ArrayList<Banners>
									} else {
										iterator.remove()
									}
								}

							}
							mineBottomPromoteData.postValue(newList)
						}
					}
					is Result.Error -> {
						val uiState = ListDataUiState<Banners>(
							success = false,
							isServiceError = result.exception is WebServiceException,
						)

						if (collectionId == 75) {
							mineMenuData.postValue(arrayListOf())
						}
						menuData.postValue(uiState)

						//异常错误的时候 发送空数据
						if (collectionId == 95) {
							mineBottomPromoteData.postValue(arrayListOf())
						}
					}
					else -> {
						// Any other Result posts nothing, so observers keep their previous values.
						Log.i(TAG, "error")
					}
				}
			}
		} else {
			val uiState = ListDataUiState<Banners>(
				success = false,
				isNetworkError = true,
			)
			menuData.postValue(uiState)
			// Observers of 75 and 95 get an empty list here too, matching the error path.
			if (collectionId == 75) {
				mineMenuData.postValue(arrayListOf())
			}
			//异常错误的时候 发送空数据
			if (collectionId == 95) {
				mineBottomPromoteData.postValue(arrayListOf())
			}
		}
	}

}
