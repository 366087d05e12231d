/*
 * A comment with its author, replies and images, read from JSON by Gson and passed between Android
 * components as a Parcel. The like count and like state are private and reached only through
 * bindable accessors, whose setters notify data binding so bound views refresh. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, since a Parcel carries no field
 * names.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.market.core.BR
import com.google.gson.annotations.SerializedName

data class CommentList(
        @SerializedName("ID") val id: Int,
        @SerializedName("UserInfo") val userInfo: UserInfo,
        @SerializedName("Score") val score: Float,
        @SerializedName("Content") var content: String,
        @SerializedName("Like") private var likeNum: Int,
        @SerializedName("LikeStatus") private var likeStatus: Boolean,
        @SerializedName("CreatedAt") val createdAt: Long,
        @SerializedName("Replies") val replys: List<Replies>,
        @SerializedName("ImgUrls") val imgUrls: List<String>,
        @SerializedName("Position") val position: Int
) : BaseObservable(), Parcelable {
    @Bindable
    fun getLikeNum() = this.likeNum


    /**
     * Calling notifyPropertyChanged after the assignment makes views bound to getLikeNum re-read
     * the new value.
     */
    fun setLikeNum(num: Int) {
        this.likeNum = num
        notifyPropertyChanged(BR.likeNum)
    }

    @Bindable
    fun isLikeStatus() = this.likeStatus

    fun setLikeStatus(isLike: Boolean) {
        this.likeStatus = isLike
        notifyPropertyChanged(BR.likeStatus)
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(id)
        userInfo.writeToParcel(out, flags)
        writeFloat(score)
        writeString(content)
        writeInt(likeNum)
        // Booleans travel as 1 or 0, and createFromParcel treats any nonzero int as true.
        writeInt(if (likeStatus) 1 else 0)
        writeLong(createdAt)
        // The count goes first so the reader knows how many replies follow, and an empty list
        // writes just 0.
        writeInt(replys.size)
        replys.forEach { it ->
            it.writeToParcel(out, flags)
        }
        writeStringList(imgUrls)
        writeInt(position)
        Unit
    }

    companion object CREATOR : Parcelable.Creator<CommentList> {
        override fun createFromParcel(parcel: Parcel): CommentList = parcel.run {
            CommentList(readInt(), UserInfo.CREATOR.createFromParcel(parcel), readFloat(), readString()!!,
                    readInt(), readInt() != 0, readLong(), mutableListOf<Replies>().also { ls ->
                val size = readInt()
                for (i in 0 until size) {
                    ls.add(Replies.CREATOR.createFromParcel(parcel))
                }
            }, parcel.createStringArrayList()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<CommentList?> = arrayOfNulls(size)
    }
}
