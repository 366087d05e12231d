/*
 * Holds one app entry as Gson maps it from JSON through the @SerializedName keys, and lets it be
 * bound to layouts and passed between Android components as a Parcelable. writeToParcel writes
 * every constructor property in one fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back positionally in that same sequence. Nullable Ints, the videos list and
 * the two nested Promotion entries are framed by a 0/1 presence flag. appStatus and isSubscribe
 * are observable through data binding and fire notifyPropertyChanged on every write. appStatus
 * lives outside the constructor, so it is absent from equals, hashCode, toString and the parcel.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.BR
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("ID") val id: String?,
    @SerializedName("PkgName") val pkgName: String,
    @SerializedName("AppName") val appName: String,
    @SerializedName("AppIcon") val appIcon: String,
    @SerializedName("AppType") var appType: Int,
    @SerializedName("ApkHash") val apkHash: String?,
    @SerializedName("Content") val desc: String,
    @SerializedName("ImgSource") val images: List<String>?,
    @SerializedName("Videos") val videos: List<Video>?,
    var rankTop1: Promotion?,
    var rankTop2: Promotion?,
    var hide: Boolean,
    @SerializedName("Tags") val tags: List<String>,
    @SerializedName("Size") val size: String,
    @SerializedName("Provider") val provider: String?,
    @SerializedName("Title") val brief: String?,
    @SerializedName("UpdateContent") val changeLog: String?,
    @SerializedName("VersionCode") val versionCode: Int?,
    @SerializedName("VersionName") val versionName: String?,
    @SerializedName("DownloadURL") val downloadUrl: String?,
    @SerializedName("DownloadSource") val downloadSrc: Int,
    @SerializedName("UpdatedAt") val updateTime: String?,
    @SerializedName("IsSubscribe") var IsSubscribe: Boolean,//是否预约
    @SerializedName("Status") val Status : Int,
    @SerializedName("Score") val score: String?,
    @SerializedName("Reservations") val reservations: Int,
    @SerializedName("OnlineTime") val onlineTime: String?,
    @SerializedName("CommentNum") val commentNum: Int,
    @SerializedName("GiftNum") val giftNum: Int,
    @SerializedName("FeedNum") val feedNum: Int,
    @SerializedName("CategoryName") val categoryName: String?,
    @SerializedName("OnlineTimeDesc") val onlineTimeDesc: String?,
    @SerializedName("TencentAppID") val tencentAppId: String?,
    @SerializedName("TencentSource") var tencentSource: Int,
    @SerializedName("TencentApkID") val tencentApkId: String,
    @SerializedName("Rc") val rc : String,
    @SerializedName("ChannelId") val channelId: String,
    @SerializedName("InterfaceName") var interfaceName: String?,
    @SerializedName("DataAnalysisId") var dataAnalysisId: String,
    @SerializedName("RelySwitch") var relySwitch: Boolean = true ,//依赖是否自动安装
    @SerializedName("RequireWifi") var requireWifi: Boolean = true, //是否需要wifi环境下才下载
    @SerializedName("RequireMinBattery") var requireMinBattery: Int = -1, //下载所需最小电量
    @Expose(deserialize = false, serialize = false) var superModuleId: Int,//所处的外层模块的id
    @Expose(deserialize = false, serialize = false) var superModuleType: Int,//所处的外层模块的类型
    @Expose(deserialize = false, serialize = false) var isSubscribeOnLine: Boolean = false,
    @SerializedName("IsAd") @get:JvmName("getIsAd") @set:JvmName("setIsAd") var isAd : Int? ,

    @SerializedName("AdSource") var adSource : String? = "" ,
    @SerializedName("AdSlotId") var adSlotId : String? = "" ,
    @SerializedName("StrategyType") var strategyType : String? = "" ,
    @SerializedName("StrategyId") var strategyId  : Int? = 0 ,
    @SerializedName("RequestId") var RequestId : String? = "" ,
    @SerializedName("ImpressionTracker") var impressionTracker : String? = "" ,
    @SerializedName("ClickTracker") var clickTracker  : String? = "" ,
    @SerializedName("DownloadedTracker") var  downloadedTracker : String? = "" ,
    @SerializedName("BidType") var bidType  : Int? = -1 ,
    @SerializedName("Price") var price  : Int? = 0 ,
    @SerializedName("ShowAdFlag") var ShowAdFlag : Int? = 0,
    @SerializedName("ReleaseType") var releaseType : Int = 0,
    @SerializedName("ReleaseTypeDesc") var ReleaseTypeDesc: String?,
    @SerializedName("ReleasePeriodDesc") var ReleasePeriodDesc: String?,
    var xTraceId: String? = null
) : BaseObservable(), Parcelable {


    // Rebuilds an instance from a parcel written by writeToParcel, passing each value positionally
    // to the primary constructor. Each read must consume exactly what the writer put at that spot,
    // or every later value comes from the wrong offset. The !! reads sit at properties declared
    // non-null, so a null at those positions throws NullPointerException. Booleans come back as
    // readInt() != 0, so any non-zero int reads as true. createStringArrayList returns null for a
    // list written as null, which images accepts and tags asserts away.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        // videos: presence flag, then count and each item written in place
        if(parcel.readInt()==0){
            // A 0 flag means writeToParcel saw a null list and wrote nothing more for it.
            null
        }else{
            // The count comes before the items so the loop knows how many Video records follow;
            // with two videos the parcel holds 1, 2, then two Video records.
            val count = parcel.readInt()
            val list = ArrayList<Video>(count)
            // Items are decoded through Video.CREATOR straight from this parcel, so the reads that
            // follow start where the last Video ended.
            repeat(count) { list.add(Video.CREATOR.createFromParcel(parcel)) }
            list
        },
        // rankTop1 and rankTop2: a presence flag each, then the nested Promotion only when it is 1
        if(parcel.readInt()==0) null else CREATOR.createFromParcel(parcel),
        if(parcel.readInt()==0) null else CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0){
            // A 0 flag is versionCode's null; otherwise the writer put 1 and then the value, so 1
            // followed by 42 restores 42.
            null
        }else{
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()!=0,
        if(parcel.readInt()==0){
            // This flag and value belong to isAd, the first of the nullable Ints in the
            // advertising block.
            null
        }else{
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0){
            // This flag and value belong to strategyId.
            null
        }else{
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0){
            // This flag and value belong to bidType.
            null
        }else{
            parcel.readInt()
        },
        if(parcel.readInt()==0){
            // This flag and value belong to price.
            null
        }else{
            parcel.readInt()
        },
        if(parcel.readInt()==0){
            // This flag and value belong to ShowAdFlag. The plain readInt after it is releaseType,
            // which is non-null and has no flag.
            null
        }else{
            parcel.readInt()
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Kept outside the constructor, so an instance rebuilt from a Parcel or made with copy()
    // starts with null here, and two entries differing only in appStatus are equal. @get:Bindable
    // puts the getter into BR so layouts can observe it.
    @get:Bindable
    @Expose(deserialize = false, serialize = false)
    var appStatus: APPStatus? = null
        set(value) {
            field = value
            // Fires on every assignment, even when the new value equals the old one, so bound
            // views refresh each time.
            notifyPropertyChanged(BR.appStatus)
        }


    // A bindable view over the IsSubscribe constructor property: reads go straight through, writes
    // update IsSubscribe and then notify. Data binding drops the is prefix of a boolean getter
    // when naming the BR field, hence BR.subscribe. Assigning IsSubscribe directly changes the
    // same value without notifying observers.
    @get:Bindable
    var isSubscribe: Boolean
        get() = IsSubscribe
        set(value) {
            IsSubscribe = value
            notifyPropertyChanged(BR.subscribe)
        }


    // Compares every constructor property in declaration order and returns false at the first
    // difference. rankTop1 and rankTop2 go through their own equals, so nested entries are checked
    // in full, while hashCode takes only their ids; that stays consistent, since equal nested
    // entries have equal ids. Lists compare element by element, so a null list differs from an
    // empty one.
    override fun equals(other: Any?): Boolean {
        // Same reference skips the property walk.
        if (this === other) return true
        // Anything that is not a Promotion, null included, is unequal.
        if (other !is Promotion) return false
        // Two null ids count as equal here, so entries without an id are told apart only by the
        // remaining properties.
        if (id != other.id) return false
        if (pkgName != other.pkgName) return false
        if (appName != other.appName) return false
        if (appIcon != other.appIcon) return false
        if (appType != other.appType) return false
        if (apkHash != other.apkHash) return false
        if (desc != other.desc) return false
        if (images != other.images) return false
        if (videos != other.videos) return false
        if (rankTop1 != other.rankTop1) return false
        if (rankTop2 != other.rankTop2) return false
        if (hide != other.hide) return false
        if (tags != other.tags) return false
        if (size != other.size) return false
        if (provider != other.provider) return false
        if (brief != other.brief) return false
        if (changeLog != other.changeLog) return false
        if (versionCode != other.versionCode) return false
        if (versionName != other.versionName) return false
        if (downloadUrl != other.downloadUrl) return false
        if (downloadSrc != other.downloadSrc) return false
        if (updateTime != other.updateTime) return false
        // The backing IsSubscribe value is compared, so toggling isSubscribe through the bindable
        // setter changes equality.
        if (IsSubscribe != other.IsSubscribe) return false
        if (Status != other.Status) return false
        if (score != other.score) return false
        if (reservations != other.reservations) return false
        if (onlineTime != other.onlineTime) return false
        if (commentNum != other.commentNum) return false
        if (giftNum != other.giftNum) return false
        if (feedNum != other.feedNum) return false
        if (categoryName != other.categoryName) return false
        if (onlineTimeDesc != other.onlineTimeDesc) return false
        if (tencentAppId != other.tencentAppId) return false
        if (tencentSource != other.tencentSource) return false
        if (tencentApkId != other.tencentApkId) return false
        if (rc != other.rc) return false
        if (channelId != other.channelId) return false
        if (interfaceName != other.interfaceName) return false
        if (dataAnalysisId != other.dataAnalysisId) return false
        if (relySwitch != other.relySwitch) return false
        if (requireWifi != other.requireWifi) return false
        if (requireMinBattery != other.requireMinBattery) return false
        if (superModuleId != other.superModuleId) return false
        if (superModuleType != other.superModuleType) return false
        // These three are compared like the rest even though Gson skips them, so two entries built
        // from the same JSON become unequal once these are set to different values.
        if (isSubscribeOnLine != other.isSubscribeOnLine) return false
        if (isAd != other.isAd) return false
        if (adSource != other.adSource) return false
        if (adSlotId != other.adSlotId) return false
        if (strategyType != other.strategyType) return false
        if (strategyId != other.strategyId) return false
        if (RequestId != other.RequestId) return false
        if (impressionTracker != other.impressionTracker) return false
        if (clickTracker != other.clickTracker) return false
        if (downloadedTracker  != other.downloadedTracker ) return false
        if (bidType != other.bidType) return false
        if (price != other.price) return false
        if (ShowAdFlag != other.ShowAdFlag) return false
        if (releaseType != other.releaseType) return false
        if (ReleaseTypeDesc != other.ReleaseTypeDesc) return false
        if (ReleasePeriodDesc != other.ReleasePeriodDesc) return false
        // xTraceId defaults to null and is compared like the rest, so entries that differ only in
        // it are unequal.
        if (xTraceId != other.xTraceId) return false
        return true
    }

    // Uses the usual 31-multiplier fold over the same properties equals compares, taking only the id
    // of rankTop1 and rankTop2. A null counts as
    // 0 and a boolean as 1 or 0. For example, with a null id the fold starts at 0, and the next
    // step is 31 * 0 + pkgName.hashCode(). Vars such as IsSubscribe, hide and appType feed the
    // hash, so changing them while the object sits in a hash set or map key changes its hash.
    override fun hashCode(): Int {
        var result = id?.hashCode()?:0
        result = 31 * result + pkgName.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appIcon.hashCode()
        result = 31 * result + appType.hashCode()
        result = 31 * result + (apkHash?.hashCode()?:0)
        result = 31 * result + desc.hashCode()
        result = 31 * result + (images?.hashCode()?:0)
        result = 31 * result + (videos?.hashCode()?:0)
        // Taking only the nested id keeps the cost from growing with nesting depth; an absent
        // nested entry and one with a null id both add 0, while equals still tells them apart.
        result = 31 * result + (rankTop1?.id?.hashCode() ?: 0)
        result = 31 * result + (rankTop2?.id?.hashCode() ?: 0)
        result = 31 * result + (if (hide) 1 else 0)
        result = 31 * result + tags.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (provider?.hashCode()?:0)
        result = 31 * result + (brief?.hashCode()?:0)
        result = 31 * result + (changeLog?.hashCode()?:0)
        result = 31 * result + (versionCode?.hashCode()?:0)
        result = 31 * result + (versionName?.hashCode()?:0)
        result = 31 * result + (downloadUrl?.hashCode()?:0)
        result = 31 * result + downloadSrc.hashCode()
        result = 31 * result + (updateTime?.hashCode()?:0)
        result = 31 * result + (if (IsSubscribe) 1 else 0)
        result = 31 * result + Status.hashCode()
        result = 31 * result + (score?.hashCode()?:0)
        result = 31 * result + reservations.hashCode()
        result = 31 * result + (onlineTime?.hashCode()?:0)
        result = 31 * result + commentNum.hashCode()
        result = 31 * result + giftNum.hashCode()
        result = 31 * result + feedNum.hashCode()
        result = 31 * result + (categoryName?.hashCode()?:0)
        result = 31 * result + (onlineTimeDesc?.hashCode()?:0)
        result = 31 * result + (tencentAppId?.hashCode()?:0)
        result = 31 * result + tencentSource.hashCode()
        result = 31 * result + tencentApkId.hashCode()
        result = 31 * result + rc.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + (interfaceName?.hashCode()?:0)
        result = 31 * result + dataAnalysisId.hashCode()
        result = 31 * result + (if (relySwitch) 1 else 0)
        result = 31 * result + (if (requireWifi) 1 else 0)
        result = 31 * result + requireMinBattery.hashCode()
        result = 31 * result + superModuleId.hashCode()
        result = 31 * result + superModuleType.hashCode()
        result = 31 * result + (if (isSubscribeOnLine) 1 else 0)
        result = 31 * result + (isAd?.hashCode()?:0)
        result = 31 * result + (adSource?.hashCode()?:0)
        result = 31 * result + (adSlotId?.hashCode()?:0)
        result = 31 * result + (strategyType?.hashCode()?:0)
        result = 31 * result + (strategyId?.hashCode()?:0)
        result = 31 * result + (RequestId?.hashCode()?:0)
        result = 31 * result + (impressionTracker?.hashCode()?:0)
        result = 31 * result + (clickTracker?.hashCode()?:0)
        result = 31 * result + (downloadedTracker?.hashCode()?:0)
        result = 31 * result + (bidType?.hashCode()?:0)
        result = 31 * result + (price?.hashCode()?:0)
        result = 31 * result + (ShowAdFlag?.hashCode()?:0)
        result = 31 * result + (releaseType.hashCode())
        result = 31 * result + (ReleaseTypeDesc?.hashCode()?:0)
        result = 31 * result + (ReleasePeriodDesc?.hashCode()?:0)
        // The repeated multiply overflows Int and wraps silently, which is harmless for a hash
        // value.
        result = 31 * result + (xTraceId?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        // Prints every constructor property but not appStatus; rankTop1 and rankTop2 print through
        // their own toString, so the text grows with each nested level.
        return "Promotion(id=$id, pkgName=$pkgName, appName=$appName, appIcon=$appIcon, appType=$appType, apkHash=$apkHash, desc=$desc, images=$images, videos=$videos, rankTop1=$rankTop1, rankTop2=$rankTop2, hide=$hide, tags=$tags, size=$size, provider=$provider, brief=$brief, changeLog=$changeLog, versionCode=$versionCode, versionName=$versionName, downloadUrl=$downloadUrl, downloadSrc=$downloadSrc, updateTime=$updateTime, IsSubscribe=$IsSubscribe, Status=$Status, score=$score, reservations=$reservations, onlineTime=$onlineTime, commentNum=$commentNum, giftNum=$giftNum, feedNum=$feedNum, categoryName=$categoryName, onlineTimeDesc=$onlineTimeDesc, tencentAppId=$tencentAppId, tencentSource=$tencentSource, tencentApkId=$tencentApkId, rc=$rc, channelId=$channelId, interfaceName=$interfaceName, dataAnalysisId=$dataAnalysisId, relySwitch=$relySwitch, requireWifi=$requireWifi, requireMinBattery=$requireMinBattery, superModuleId=$superModuleId, superModuleType=$superModuleType, isSubscribeOnLine=$isSubscribeOnLine, isAd=$isAd, adSource=$adSource, adSlotId=$adSlotId, strategyType=$strategyType, strategyId=$strategyId, RequestId=$RequestId, impressionTracker=$impressionTracker, clickTracker=$clickTracker, downloadedTracker=$downloadedTracker, bidType=$bidType, price=$price, ShowAdFlag=$ShowAdFlag, releaseType=$releaseType, ReleaseTypeDesc=$ReleaseTypeDesc, ReleasePeriodDesc=$ReleasePeriodDesc, xTraceId=$xTraceId)"
    }

    // 0 means the parcel carries no file descriptors, and nothing here writes one.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each constructor property in declaration order, the exact sequence the Parcel
    // constructor reads back. Strings and string lists go through writeString and writeStringList,
    // which encode null themselves, while nullable Ints, videos and the nested entries get an
    // explicit 0/1 flag first. Booleans become 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pkgName)
        parcel.writeString(appName)
        parcel.writeString(appIcon)
        parcel.writeInt(appType)
        parcel.writeString(apkHash)
        parcel.writeString(desc)
        // writeStringList records null distinctly, so a null images list comes back null rather
        // than empty.
        parcel.writeStringList(images)
        // Example: two videos write 1, 2, then each Video's own record; a null list writes only 0.
        if(videos==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // videos is a val, so after the null check it smart-casts to non-null and needs no !!.
            parcel.writeInt(videos.size)
            videos.forEach { it.writeToParcel(parcel,flags) }

        }

        // Each nested Promotion is written as a presence flag, then in full only when present, and
        // the reader restores it at the same position.
        parcel.writeInt(if (rankTop1 == null) 0 else 1)
        // The nested write recurses through this same method, so the whole nested entry, its own
        // rankTop entries included, follows the flag.
        rankTop1?.writeToParcel(parcel, flags)
        parcel.writeInt(if (rankTop2 == null) 0 else 1)
        rankTop2?.writeToParcel(parcel, flags)
        parcel.writeInt(if (hide) 1 else 0)
        parcel.writeStringList(tags)
        parcel.writeString(size)
        parcel.writeString(provider)
        parcel.writeString(brief)
        parcel.writeString(changeLog)
        // versionCode is a val, so the smart cast lets writeInt take it without !!; a null writes
        // only the 0.
        if(versionCode==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(versionCode)
        }
        parcel.writeString(versionName)
        parcel.writeString(downloadUrl)
        parcel.writeInt(downloadSrc)
        parcel.writeString(updateTime)
        // Written from the backing property, the same value isSubscribe exposes.
        parcel.writeInt(if(IsSubscribe) 1 else 0)
        parcel.writeInt(Status)
        parcel.writeString(score)
        parcel.writeInt(reservations)
        parcel.writeString(onlineTime)
        parcel.writeInt(commentNum)
        parcel.writeInt(giftNum)
        parcel.writeInt(feedNum)
        parcel.writeString(categoryName)
        parcel.writeString(onlineTimeDesc)
        parcel.writeString(tencentAppId)
        parcel.writeInt(tencentSource)
        parcel.writeString(tencentApkId)
        parcel.writeString(rc)
        parcel.writeString(channelId)
        parcel.writeString(interfaceName)
        parcel.writeString(dataAnalysisId)
        parcel.writeInt(if (relySwitch) 1 else 0)
        parcel.writeInt(if (requireWifi) 1 else 0)
        // Written as is, including its -1 default, with no flag.
        parcel.writeInt(requireMinBattery)
        // superModuleId, superModuleType and isSubscribeOnLine travel in the parcel even though
        // Gson does not read or write them, so they survive passing between components.
        parcel.writeInt(superModuleId)
        parcel.writeInt(superModuleType)
        parcel.writeInt(if(isSubscribeOnLine) 1 else 0)
        if(isAd==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // isAd is a mutable property, so Kotlin cannot smart-cast it after the null check, and
            // !! is needed. The same applies to the later nullable Int vars.
            parcel.writeInt(isAd!!)
        }
        // These nullable Strings default to empty, but a null assigned later is written and read
        // back as null.
        parcel.writeString(adSource)
        parcel.writeString(adSlotId)
        parcel.writeString(strategyType)
        if(strategyId==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(strategyId!!)
        }
        parcel.writeString(RequestId)
        parcel.writeString(impressionTracker)
        parcel.writeString(clickTracker)
        parcel.writeString(downloadedTracker )
        if(bidType==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(bidType!!)
        }
        if(price==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(price!!)
        }
        if(ShowAdFlag==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ShowAdFlag!!)
        }
        // releaseType is a non-null Int and is written without a presence flag.
        parcel.writeInt(releaseType)
        parcel.writeString(ReleaseTypeDesc)
        parcel.writeString(ReleasePeriodDesc)
        // The final write; the reader's last readString consumes it.
        parcel.writeString(xTraceId)

    }

    // Named CREATOR so Kotlin exposes it as the static CREATOR field Android looks up when
    // unparceling a Promotion; the Parcel constructor also uses it for the nested rankTop entries.
    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            // Delegates to the Parcel constructor, which reads every value in order.
            return Promotion(parcel)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            // Returns an array of nulls of the requested size for the platform to fill when
            // reading Promotion arrays.
            return arrayOfNulls(size)
        }

    }


}
