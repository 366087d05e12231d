/*
 * Holds one record of app, download, version, tag, comment and ad fields, filled by Gson from the
 * JSON keys named in each @SerializedName and made Parcelable so it can travel through an Android
 * Parcel. writeToParcel flattens every property in one fixed order, and CREATOR.createFromParcel
 * reads the same sequence back and rebuilds the object through the positional constructor. The
 * write order, the read order and the constructor order form one format, so a property added,
 * removed or moved must change in all three at once. The nested lists are written and read by
 * ContentCell and CommentList themselves.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-arg constructor. Gson then creates
 * instances without running this constructor, which means the defaults below do not apply to JSON
 * input and a missing key can leave a non-null property holding null.
 */
data class CampaignDetail(@SerializedName("PkgName") val pkgName: String,
                          @SerializedName("AppName") val appName: String,
                          @SerializedName("AppIcon") val AppIcon: String,
                          @SerializedName("AppType") var appType: Int,
                          @SerializedName("Size") val Size: String,
                          @SerializedName("ApkHash") val apkHash: String?,
                          @SerializedName("DownloadSource") val downloadSource: Int,
                          @SerializedName("DownloadURL") val DownloadURL: String,
                          @SerializedName("Provider") val Provider: String,
                          @SerializedName("Author") val Author: String,
                          @SerializedName("VersionCode") val versionCode: Int,
                          @SerializedName("VersionName") val versionName: String,
                          @SerializedName("Title") val ActTitle: String,
                          @SerializedName("ID") val ActID: Int,
                          @SerializedName("BigBg") val BigBg: String,
                          @SerializedName("MidBg") val MidBg: String,
                          @SerializedName("ActType") val ActType: Int,
                          @SerializedName("Content") val ActContent: List<ContentCell>?,
                          @SerializedName("CreatedAt") val ActTime: Int,
                          @SerializedName("AppID") val appID: Int,
                          @SerializedName("CommentStatus") val commentStatus: Int,
                          @SerializedName("Status") val Status: Int,
                          @SerializedName("Tags") val Tags: List<String>,
                          @SerializedName("IsSubscribe") @get:JvmName("getIsSubscribe") val isSubscribe: Boolean,
                          @SerializedName("DeepLinkPkgName") val deepLinkPkgName: String?,
                          @SerializedName("DeepLink") val deepLink: String?,
                          @SerializedName("DeepLinkTitle") val deepLinkTitle: String?,
                          @SerializedName("Comments") val comments: ArrayList<CommentList>,
                          @SerializedName("CommentNum") val commentNum: Int,
                          @SerializedName("OnlineTimeDesc") val OnlineTimeDesc: String?,
                          @SerializedName("JumpType") val jumpType: Int,
                          @SerializedName("JumpPkgName") val jumpPkgName: String,
                          @SerializedName("Rc") var rc: String,
                          @SerializedName("IsCheck") var isCheck: Boolean,
                          @SerializedName("ChannelId") val channelId: String,
                          @SerializedName("TencentAppID") val tencentAppId: String,
                          @SerializedName("TencentSource") var tencentSource: Int,
                          @SerializedName("TencentApkID") val tencentApkId: String,
                          @SerializedName("DataAnalysisId") var dataAnalysisId: String,
                          @SerializedName("InterfaceName") var interfaceName: String?,
                          @SerializedName("ResourceID") val resourceId: Int,
                          @SerializedName("IsAd") @get:JvmName("getIsAd") @set:JvmName("setIsAd") var isAd: Int?,
                          @SerializedName("AdSource") var adSource: String? = "",
                          @SerializedName("AdSlotId") var adSlotId: String? = "",
                          @SerializedName("StrategyType") var strategyType: String? = "",
                          @SerializedName("StrategyId") var strategyId: Int? = 0,
                          @SerializedName("ReleaseType") var releaseType: Int = 0,
                          @SerializedName("ReleaseTypeDesc") var ReleaseTypeDesc: String?,
                          @SerializedName("ReleasePeriodDesc") var ReleasePeriodDesc: String?
) : Parcelable {
    // Returns 0 because nothing written below is a file descriptor or other special object.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here must have a matching read at the same position in createFromParcel. Reading
    // one value too many or too few shifts every value after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkgName)
        parcel.writeString(appName)
        parcel.writeString(AppIcon)
        parcel.writeInt(appType)
        parcel.writeString(Size)
        // apkHash is nullable and writeString accepts null, so it is read back with no !!.
        parcel.writeString(apkHash)
        parcel.writeInt(downloadSource)
        parcel.writeString(DownloadURL)
        parcel.writeString(Provider)
        parcel.writeString(Author)
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(ActTitle)
        parcel.writeInt(ActID)
        parcel.writeString(BigBg)
        parcel.writeString(MidBg)
        parcel.writeInt(ActType)
        // A leading int marks whether the list exists, so null and empty stay distinct. A null
        // list writes just 0. A two-element list writes 1, then 2, then both cells. An empty list
        // writes 1, 0 and reads back as an empty list.
        if (ActContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ActContent.size)
            ActContent.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(ActTime)
        parcel.writeInt(appID)
        parcel.writeInt(commentStatus)
        parcel.writeInt(Status)
        // Paired with createStringArrayList on the read side, which returns an ArrayList even
        // though Tags is declared as List.
        parcel.writeStringList(Tags)
        // The Boolean is stored as an int and read back as true for any nonzero value. isCheck
        // below is encoded the same way.
        parcel.writeInt(if (isSubscribe) 1 else 0)
        parcel.writeString(deepLinkPkgName)
        parcel.writeString(deepLink)
        parcel.writeString(deepLinkTitle)
        // comments is non-null, so it has no presence flag: the size comes first, then each
        // element writes itself.
        comments.apply {
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(commentNum)
        parcel.writeString(OnlineTimeDesc)
        parcel.writeInt(jumpType)
        parcel.writeString(jumpPkgName)
        parcel.writeString(rc)
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeString(channelId)
        parcel.writeString(tencentAppId)
        parcel.writeInt(tencentSource)
        parcel.writeString(tencentApkId)
        parcel.writeString(dataAnalysisId)
        parcel.writeString(interfaceName)
        parcel.writeInt(resourceId)
        // The presence flag keeps a null isAd apart from a real value of 0. strategyId below is
        // encoded the same way.
        if (isAd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isAd is a var, so Kotlin cannot smart-cast it after the null check, and let reads it
            // again to get a non-null Int.
            isAd?.let {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(adSource)
        parcel.writeString(adSlotId)
        parcel.writeString(strategyType)
        // With this flag a null strategyId stays null instead of falling back to the default 0. A
        // value of 7 writes 1, then 7, and null writes only 0.
        if (strategyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            strategyId?.let {
                parcel.writeInt(it)
            }
        }

        // releaseType is a non-null Int and needs no flag.
        parcel.writeInt(releaseType)
        parcel.writeString(ReleaseTypeDesc)
        parcel.writeString(ReleasePeriodDesc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignDetail> = object : Parcelable.Creator<CampaignDetail> {
            // Reads follow the write order in writeToParcel exactly. The !! calls sit only where a
            // non-null property was written, so a null found at one of those positions throws
            // NullPointerException instead of building a bad object.
            override fun createFromParcel(parcel: Parcel): CampaignDetail {
                val pkgName = parcel.readString()!!
                val appName = parcel.readString()!!
                val appIcon = parcel.readString()!!
                val appType = parcel.readInt()
                val size = parcel.readString()!!
                val apkHash = parcel.readString()
                val downloadSource = parcel.readInt()
                val downloadURL = parcel.readString()!!
                val provider = parcel.readString()!!
                val author = parcel.readString()!!
                val versionCode = parcel.readInt()
                val versionName = parcel.readString()!!
                val actTitle = parcel.readString()!!
                val actID = parcel.readInt()
                val bigBg = parcel.readString()!!
                val midBg = parcel.readString()!!
                val actType = parcel.readInt()
                // A flag of 0 yields null, matching the write side. Otherwise the next int is the
                // element count.
                val actContent = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The list is sized up front from the stored count. Each ContentCell then
                    // consumes its own portion of the parcel in turn.
                    val actContent = ArrayList<ContentCell>(size)
                    repeat(size) {
                        actContent.add(ContentCell.CREATOR.createFromParcel(parcel))
                    }
                    actContent
                }
                val actTime = parcel.readInt()
                val appID = parcel.readInt()
                val commentStatus = parcel.readInt()
                val status = parcel.readInt()
                // The !! holds because Tags is non-null and was written with writeStringList.
                val tags = parcel.createStringArrayList()!!
                val isSubscribe = parcel.readInt() != 0
                val deepLinkPkgName = parcel.readString()
                val deepLink = parcel.readString()
                val deepLinkTitle = parcel.readString()
                // comments was always written as a count followed by its elements, so this always
                // yields a list, which is empty when the count is 0.
                val commentList = ArrayList<CommentList>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(CommentList.CREATOR.createFromParcel(parcel))
                    }
                }
                val commentNum = parcel.readInt()
                val onlineTimeDesc = parcel.readString()
                val jumpType = parcel.readInt()
                val jumpPkgName = parcel.readString()!!
                val rc = parcel.readString()!!
                val isCheck = parcel.readInt() != 0
                val channelId = parcel.readString()!!
                val tencentAppId = parcel.readString()!!
                val tencentSource = parcel.readInt()
                val tencentApkId = parcel.readString()!!
                val dataAnalysisId = parcel.readString()!!
                val interfaceName = parcel.readString()

                val resourceId = parcel.readInt()
                // The flag read comes before the value read, so the two ints are consumed in the
                // order they were written. When the flag is 0 the value int was never written and
                // is not read.
                val isAd = if (parcel.readInt() == 0) null else parcel.readInt()
                val adSource = parcel.readString()
                val adSlotId = parcel.readString()
                val strategyType = parcel.readString()
                // Same flag-then-value decoding as isAd, so a null written by writeToParcel comes
                // back as null.
                val strategyId = if (parcel.readInt() == 0) null else parcel.readInt()

                val releaseType = parcel.readInt()
                val releaseTypeDescript = parcel.readString()
                val releasePeriodDesc = parcel.readString()
                // The arguments are positional and must follow the constructor order. Because
                // every value is passed explicitly, the constructor defaults for adSource,
                // adSlotId, strategyType, strategyId and releaseType never apply here. A null read
                // back stays null.
                return CampaignDetail(pkgName, appName, appIcon, appType, size,
                        apkHash, downloadSource, downloadURL, provider, author,
                        versionCode, versionName, actTitle, actID, bigBg,
                        midBg, actType, actContent, actTime, appID,
                        commentStatus, status, tags, isSubscribe, deepLinkPkgName,
                        deepLink, deepLinkTitle, commentList, commentNum, onlineTimeDesc,
                        jumpType, jumpPkgName, rc, isCheck, channelId,
                        tencentAppId, tencentSource, tencentApkId, dataAnalysisId, interfaceName,
                        resourceId, isAd, adSource, adSlotId, strategyType,
                        strategyId, releaseType, releaseTypeDescript, releasePeriodDesc)
            }

            // Returns an array of nulls of the requested length for the Parcelable machinery to
            // fill.
            override fun newArray(size: Int): Array<CampaignDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
