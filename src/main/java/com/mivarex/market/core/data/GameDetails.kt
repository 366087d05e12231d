/*
 * GameDetails holds the detail record of a single app or game as parsed from JSON, plus extra
 * local tracking fields, and lets it travel between Android components as a Parcelable. The
 * data-binding base class lets a layout observe the subscribe flag through the isSubscribe
 * wrapper. The parcel constructor and writeToParcel form a strict pair: one reads and the other
 * writes every field in primary-constructor order. Nullable scalars, nested objects and lists use
 * an int flag of 0 for null and 1 for a value that follows. Any field added or moved must change
 * the constructor, the reader and the writer at the same position.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.market.core.BR
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every SerializedName gives the JSON key that Gson maps to the property. The Expose(false, false)
 * fields only drop out of JSON when the Gson instance honours Expose annotations. Those fields
 * hold local context such as search keyword, session and zone values, and they are still written
 * to and read from the parcel. Property order matters here, because the parcel constructor passes
 * its values by position.
 */
data class GameDetails(
        @SerializedName("ID") val ID: String?,
        @SerializedName("AppName") val appName: String,
        @SerializedName("PkgName") val pkgName: String,
        @SerializedName("AppIcon") val appIcon: String,
        @SerializedName("Size") val size: String,
        @SerializedName("Content") val desc: String,
        @SerializedName("Provider") val provider: String?,
        @SerializedName("DownloadURL") var downloadUrl: String?,
        @SerializedName("DownloadSource") var downloadSrc: Int,
        @SerializedName("timestamp") val ts: Long?,
        @SerializedName("Title") val brief: String?,
        @SerializedName("ImgSource") val images: ArrayList<String>?,
        @SerializedName("Videos") val videos: List<Video>?,
        @SerializedName("VersionCode") val versionCode: Int?,
        @SerializedName("VersionName") val versionName: String?,
        @SerializedName("UpdateContent") val changeLog: String?,
        @SerializedName("Tags") val tags: ArrayList<String>?,
        @SerializedName("UpdatedAt") val updateTime: String?,
        @SerializedName("IsSubscribe") var IsSubscribe: Boolean,
        @SerializedName("OnlineTimeDesc") val OnlineTimeDesc: String,
        @SerializedName("Reservations") val Reservations: String,
        @SerializedName("Status") val Status: Int,
        @SerializedName("ApkHash") val apkHash: String?,
        @SerializedName("Feeds") val feeds: List<Feeds>?,
        @SerializedName("Score") val score: Float,
        @SerializedName("CommentNum") var commentNum: Int,
        @SerializedName("CommentScoreNum") val commentScoreNum: Int,
        @SerializedName("ScoreNum") val scoreNum: List<Int>?,
        @SerializedName("CommentStatus") val commentStatus: Int,
        @SerializedName("AppType") val appType: Int,
        @SerializedName("TencentAppID") val tencentAppID: String, //应用id（腾讯定义）
        @SerializedName("TencentSource") var tencentSource: Int,
        @SerializedName("TencentApkID") val tencentApkID: String, //安装包id（腾讯定义）
        @SerializedName("Rc") val rc: String,
        @SerializedName("IsCheck") var isCheck: Boolean,
        @SerializedName("ChannelId") val channelId: String,
        @SerializedName("DataAnalysisId") var dataAnalysisId: String,
        @SerializedName("InterfaceName") var interfaceName: String?,
        @Expose(deserialize = false, serialize = false) var lastRc: String? = "",
        @SerializedName("IsAd") @get:JvmName("getIsAd") @set:JvmName("setIsAd") var isAd: Int?,
        @SerializedName("AdSource") var adSource: String? = "",
        @SerializedName("AdSlotId") var adSlotId: String? = "",
        @SerializedName("StrategyType") var strategyType: String? = "",
        @SerializedName("StrategyId") var strategyId: Int? = 0,
        @Expose(deserialize = false, serialize = false) var fromTencentZone: Boolean = false, //区分是不是从腾讯专区过来的
        @Expose(deserialize = false, serialize = false) var tencentZoneIdList: String? = "",
        @Expose(deserialize = false, serialize = false) var tencentZoneSence: Int = 0,
        @Expose(deserialize = false, serialize = false) var tencentZoneSourceSence: Int = 0,
        @Expose(deserialize = false, serialize = false) var adTransferData: AdTransferData?= null ,
        // 记录搜索词条
        @Expose(deserialize = false, serialize = false) var searchKeyword: String?= "",
        // 记录搜索type
        @Expose(deserialize = false, serialize = false) var searchKwType: String?= "",
        // 记录搜索SessionId
        @Expose(deserialize = false, serialize = false) var searchSessionId: String?= "",
        //隐私协议
        @SerializedName("privacyAgreement") var privacyAgreement: String?,
        //权限列表
        @SerializedName("permissions") var permissions: ArrayList<String>?,
        @SerializedName("IntroUrl") var introUrl: String,
        @SerializedName("TagConfig") var tagConfig: Int,
        @SerializedName("TagFirst") var tagFirst: Int,
        @SerializedName("ImportantTitle") var importantTitle: String,
        @SerializedName("Immersion") var immersion: Immersion?,
        var isImmersionOn: Boolean = false,
        @SerializedName("Gift") var gift: Gift?,
        @SerializedName("Coupons") var coupon: ArrayList<Coupon>?,
        @SerializedName("Promotions") var promotions:ArrayList<DetailPromotion>?,
        @SerializedName("ReleaseType") var releaseType: Int = 0,//上线状态
        @SerializedName("ReleaseTypeDesc") var ReleaseTypeDesc: String?, //上市状态描述
        @SerializedName("ReleasePeriodDesc") var ReleasePeriodDesc: String?,//上市描述
        @Expose(deserialize = false, serialize = false) var fromModuleType: Int = 0,// 标识从哪个模块类型进入到详情
        var xTraceId: String? = null
) : BaseObservable(), Parcelable {

    // Layouts bind to isSubscribe, not to the raw IsSubscribe property. A direct assignment to
    // IsSubscribe changes the value without notifying any observer, so the UI only updates when
    // the value goes through this setter.
    @get:Bindable
    var isSubscribe: Boolean
        get() = IsSubscribe
        set(value) {
            IsSubscribe = value
            // BR.subscribe is the id that data binding creates from the Bindable getter
            // isSubscribe, with the "is" prefix removed. Views bound to that id re-read the getter
            // after this call.
            notifyPropertyChanged(BR.subscribe)
        }

    // Values are consumed strictly in the order writeToParcel produced them, and each is passed by
    // position to the primary constructor. A single read out of place shifts every later field
    // onto the wrong bytes. The reads ending in !! require those strings to have been non-null
    // when written, because writeString stores null and readString returns it.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            kotlin.run {
                // kotlin.run turns the flag check into one argument expression. For ts = 42 the
                // parcel holds 1 then 42, so 42 is read back. For a null ts only a 0 was written,
                // so no long is consumed and the next read starts at brief.
                if (parcel.readInt() == 0) null else parcel.readLong()
            },
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else ArrayList<Video>().apply {
                // After the presence flag comes a size and then each element. A list of two videos
                // is stored as 1, 2, video, video. Each Video is rebuilt by its own creator, which
                // must read exactly what Video.writeToParcel wrote.
                val count = parcel.readInt()
                repeat(count) {
                    add(Video.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<Feeds>().apply {
                // Feeds are read with the same flag, count and element scheme as videos, in the
                // slot right after apkHash.
                val count = parcel.readInt()
                repeat(count) {
                    add(Feeds.createFromParcel(parcel))
                }
            },
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                // Score counts are plain ints stored inline. For example, [5, 0, 3] is written as
                // 1, 3, 5, 0, 3, and a null list is a single 0.
                val count = parcel.readInt()
                repeat(count) {
                    add(parcel.readInt())
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else AdTransferData.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Immersion.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Gift.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<Coupon>().apply {
            // Coupons and then promotions are read as flagged, counted lists of nested
            // parcelables, matching the two blocks near the end of writeToParcel.
            val count = parcel.readInt()
            repeat(count) {
                add(Coupon.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<DetailPromotion>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(DetailPromotion.createFromParcel(parcel))
            }
        },
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
    ) {
    }

    // Fields are written in the same order the parcel constructor reads them. String lists rely on
    // writeStringList, which records null itself, so they need no extra flag. Other lists and
    // nested objects get an explicit 0/1 flag, and lists also get a size. The flags argument is
    // passed on to each nested writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ID)
        parcel.writeString(appName)
        parcel.writeString(pkgName)
        parcel.writeString(appIcon)
        parcel.writeString(size)
        parcel.writeString(desc)
        parcel.writeString(provider)
        parcel.writeString(downloadUrl)
        parcel.writeInt(downloadSrc)
        // ts is a val, so the null check smart-casts it and writeLong gets a plain Long without
        // !!.
        if (ts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ts)
        }
        parcel.writeString(brief)
        parcel.writeStringList(images)
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            videos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionCode)
        }
        parcel.writeString(versionName)
        parcel.writeString(changeLog)
        parcel.writeStringList(tags)
        parcel.writeString(updateTime)
        // Booleans are written as 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if (IsSubscribe) 1 else 0)
        parcel.writeString(OnlineTimeDesc)
        parcel.writeString(Reservations)
        parcel.writeInt(Status)
        parcel.writeString(apkHash)
        if (feeds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feeds.size)
            feeds.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeFloat(score)
        parcel.writeInt(commentNum)
        parcel.writeInt(commentScoreNum)
        if (scoreNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreNum.size)
            scoreNum.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(commentStatus)
        parcel.writeInt(appType)
        parcel.writeString(tencentAppID)
        parcel.writeInt(tencentSource)
        parcel.writeString(tencentApkID)
        parcel.writeString(rc)
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeString(channelId)
        parcel.writeString(dataAnalysisId)
        parcel.writeString(interfaceName)
        // lastRc and the later Expose-excluded fields are written here even though JSON skips
        // them, so they survive a trip between screens.
        parcel.writeString(lastRc)
        // The flag must be written for a null isAd too, because the reader always consumes an int
        // here before deciding whether to read the value.
        if (isAd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAd!!)
        }
        parcel.writeString(adSource)
        parcel.writeString(adSlotId)
        parcel.writeString(strategyType)
        // strategyId is a var, so the compiler cannot smart-cast it after the null check, and !!
        // is used to unwrap it. The same pattern applies to the other mutable nullable properties
        // below.
        if (strategyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategyId!!)
        }
        parcel.writeInt(if (fromTencentZone) 1 else 0)
        parcel.writeString(tencentZoneIdList)
        parcel.writeInt(tencentZoneSence)
        parcel.writeInt(tencentZoneSourceSence)
        // The nested object is written inline with no class name. The reader must therefore call
        // AdTransferData.createFromParcel directly at this same position.
        if (adTransferData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adTransferData!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(searchKeyword)
        parcel.writeString(searchKwType)
        parcel.writeString(searchSessionId)
        parcel.writeString(privacyAgreement)
        parcel.writeStringList(permissions)
        parcel.writeString(introUrl)
        parcel.writeInt(tagConfig)
        parcel.writeInt(tagFirst)
        parcel.writeString(importantTitle)
        if (immersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            immersion!!.writeToParcel(parcel, flags)
        }
        // isImmersionOn has no SerializedName but still travels through the parcel, between
        // immersion and gift.
        parcel.writeInt(if (isImmersionOn) 1 else 0)
        if (gift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gift!!.writeToParcel(parcel, flags)
        }
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coupon!!.size)
            coupon!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotions!!.size)
            promotions!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(releaseType)
        parcel.writeString(ReleaseTypeDesc)
        parcel.writeString(ReleasePeriodDesc)
        // fromModuleType and xTraceId close the record. The parcel constructor ends with the
        // matching readInt and readString, so new fields appended here must also be appended
        // there.
        parcel.writeInt(fromModuleType)
        parcel.writeString(xTraceId)
    }

    // Returning 0 declares that the written contents include no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds a Parcelable's creator through a static field named CREATOR. Naming the
    // companion object CREATOR supplies that field.
    companion object CREATOR : Parcelable.Creator<GameDetails> {
        override fun createFromParcel(parcel: Parcel): GameDetails {
            return GameDetails(parcel)
        }

        /**
         * The array starts with every slot null, so callers fill it before reading from it.
         */
        override fun newArray(size: Int): Array<GameDetails?> {
            return arrayOfNulls(size)
        }
    }
}
