/*
 * Holds one ad record, which Gson fills from the JSON keys given in the SerializedName
 * annotations, and lets that record pass between Android components as a Parcelable. The
 * constructor sets every field. writeToParcel writes the fields into a Parcel in a fixed sequence,
 * and CREATOR rebuilds an instance by reading that same sequence back through the constructor. The
 * write order and the read order form one contract: adding, removing or moving a field means
 * changing both writeToParcel and createFromParcel, or later values land in the wrong fields.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AdInfo: Parcelable {
    //ID
    @SerializedName("ID")
    val id : Int
    //标题
    @SerializedName("Title")
    val title : String
    //广告类型，
    @SerializedName("AnnType")
    val annType : Int
    //图标类型
    @SerializedName("ResourceID")
    val resourceID : Int
    //广告内容
    @SerializedName("Content")
    val content : String
    //图标地址
    @SerializedName("ImgUrl")
    val imgUrl : String

    //是否可点击，1：不可以，2：可以
    @SerializedName("IsJump")
    private val isJump : Int
    //跳转类型1：打开ad页面、2：打开app详情
    @SerializedName("JumpType")
    val jumpType : Int
    //跳转地址
    @SerializedName("JumpUrl")
    val jumpUrl : String
    //跳转ID,JumpType等于2时，填写对应app的ID
    @SerializedName("JumpTypeID")
    val jumpTypeID : Int

    //Deep跳转地址
    @SerializedName("DeepLink")
    val deepLink : String
    //Deep跳转包名
    @SerializedName("DeepLinkPkgName")
    val deepLinkPkgName : String

    //展示类型：1：dialog、2：悬浮
    @SerializedName("ShowType")
    val showType : Int
    //展示时间
    @SerializedName("PlayTime")
    val playTime : Int
    //是否展示过
    @SerializedName("IsShow")
    val isShow : Boolean
    //app的包名，AppType=2时，跳转对应app的包名
    @SerializedName("JumpPkgName")
    val jumpPkgName : String

    //app类型1:默认市场自教app，可以传包名或ID跳转,2tatic包,3apk。2、3时，需要传AutoInstall=1或true才会自动下载,这是必须是jumpUrl地址
    @SerializedName("AppType")
    val appType : Int
    //是否自动下载
    @SerializedName("AutoInstall")
    val autoInstall : Boolean
    //频次，限制广告出现次数
    @SerializedName("ShowFrequency")
    val ShowFrequency : Int
    //广告位ID，用于区分不同广告位
    @SerializedName("ShowPosition")
    val ShowPosition : String

    /**
     * Takes every field by position, and createFromParcel depends on this exact parameter order,
     * so reordering parameters would silently swap values of the same type, such as two Int
     * fields.
     */
    constructor(
        id:Int,
        title:String,
        annType:Int,
        resourceID:Int,
        content:String,
        imgUrl:String,
        isJump:Int,
        jumpType:Int,
        jumpUrl:String,
        jumpTypeID:Int,
        deepLink:String,
        deepLinkPkgName:String,
        showType:Int,
        playTime:Int,
        isShow:Boolean,
        jumpPkgName:String,
        appType:Int,
        autoInstall:Boolean,
        showFrequency:Int,
        showPosition:String
    ){
        this.id=id
        this.title = title
        this.annType = annType
        this.resourceID = resourceID
        this.content = content
        this.imgUrl = imgUrl
        this.isJump = isJump
        this.jumpType=jumpType
        this.jumpUrl=jumpUrl
        this.jumpTypeID=jumpTypeID
        this.deepLink=deepLink
        this.deepLinkPkgName=deepLinkPkgName
        this.showType = showType
        this.playTime = playTime
        this.isShow = isShow
        this.jumpPkgName = jumpPkgName
        this.appType = appType
        this.autoInstall = autoInstall
        // The two capitalized properties are filled from lowercase parameters, and their JSON keys
        // come from the annotations rather than from the property names.
        this.ShowFrequency = showFrequency
        this.ShowPosition = showPosition
    }

    /**
     * The property itself is private, so callers read it through this function with isJump()
     * instead of property syntax.
     */
    fun isJump(): Int {
        return isJump
    }

    /**
     * Zero means the parcel carries no file descriptors, since every field here is a plain Int,
     * String or Boolean.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored, and the values are written in the same order as the
     * constructor parameters.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(annType)
        parcel.writeInt(resourceID)
        parcel.writeString(content)
        parcel.writeString(imgUrl)
        parcel.writeInt(isJump)
        parcel.writeInt(jumpType)
        parcel.writeString(jumpUrl)
        parcel.writeInt(jumpTypeID)
        parcel.writeString(deepLink)
        parcel.writeString(deepLinkPkgName)
        parcel.writeInt(showType)
        parcel.writeInt(playTime)
        // A Parcel here holds booleans as ints, 1 for true and 0 for false, and createFromParcel
        // turns them back with a nonzero check, so true round-trips as 1 != 0.
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeString(jumpPkgName)
        parcel.writeInt(appType)
        parcel.writeInt(if (autoInstall) 1 else 0)
        parcel.writeInt(ShowFrequency)
        parcel.writeString(ShowPosition)
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<AdInfo> {
        override fun createFromParcel(parcel: Parcel): AdInfo {
            // Arguments are read in the order they were written and must match the constructor's
            // parameter order. A string written as null is read back as an empty string.
            return AdInfo(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString() ?: ""
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcel machinery to
         * fill when it reads an AdInfo array.
         */
        override fun newArray(size: Int): Array<AdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
