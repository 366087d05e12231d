/*
 * Coupon describes one coupon and the app it applies to, with each property tied to a JSON key by
 * @SerializedName. Its receive flag can be bound in layouts through data binding, and the whole
 * object can be written to and rebuilt from a Parcel. writeToParcel and createFromParcel must
 * handle the fields in the same order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.market.core.BR
import com.google.gson.annotations.SerializedName

/**
 * Properties whose values change after construction are IsReceive, CouponTotalCount, CouponCount
 * and ReceiveExpiredStart, so a parcel written later carries their current values.
 */
data class Coupon(
    @SerializedName("Id") val id: Int,
    @SerializedName("CouponTitle") val couponTitle: String?,//标题
    @SerializedName("ExpiredStart") val ExpiredStart: Long,//有效期起始时间
    @SerializedName("ExpiredEnd") val ExpiredEnd: Long,//有效期结束时间
    @SerializedName("UseType") val useType: Int,//优惠券使用类型
    @SerializedName("RuleType") val ruleType: Int,//优惠规则
    @SerializedName("Amount") val amount: Int,//金额
    @SerializedName("Discount") val discount: Int,//折扣额
    @SerializedName("ScopeType") val ScopeType: Int,//优惠券适用范围
    @SerializedName("Used") val Used: Boolean = false,//优惠券是否被使用过
    @SerializedName("AppName") val AppName: String?,//app名称
    @SerializedName("PkgName") val PkgName: String?,//app包名
    @SerializedName("Icon") val Icon: String?,//app图标
    @SerializedName("IsReceive") var IsReceive:Boolean = false,//是否已领取
    @SerializedName("CouponTotalCount") var CouponTotalCount:Int,//优惠券总数量
    @SerializedName("CouponCount") var CouponCount:Int,//优惠券剩余数量
    @SerializedName("ReceiveExpiredStart") var ReceiveExpiredStart:Long,//限领时间起
    @SerializedName("ReceiveExpiredEnd") val ReceiveExpiredEnd:Long,//限领时间迄
    @SerializedName("RxType") val RxType:Int,//可领取类型
    @SerializedName("FilterLevel") val FilterLevel:String?,//会员等级筛选
    @SerializedName("LevelUp") val LevelUp:Boolean//升级优惠券
) : BaseObservable(), Parcelable {

    /**
     * This is a bindable wrapper over IsReceive. Setting IsReceive directly changes the same value
     * but sends no notification to bound views.
     */
    @get:Bindable
    var isReceive: Boolean
        get() = IsReceive
        set(value) {
            IsReceive = value
            // Views bound to BR.receive refresh after the change.
            notifyPropertyChanged(BR.receive)
        }

    /**
     * Each Boolean is written as an Int, 1 for true and 0 for false. Strings may be null. The
     * write order follows the constructor's parameter order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(couponTitle)
        parcel.writeLong(ExpiredStart)
        parcel.writeLong(ExpiredEnd)
        parcel.writeInt(useType)
        parcel.writeInt(ruleType)
        parcel.writeInt(amount)
        parcel.writeInt(discount)
        parcel.writeInt(ScopeType)
        parcel.writeInt(if (Used) 1 else 0)
        parcel.writeString(AppName)
        parcel.writeString(PkgName)
        parcel.writeString(Icon)
        parcel.writeInt(if (IsReceive) 1 else 0)
        parcel.writeInt(CouponTotalCount)
        parcel.writeInt(CouponCount)
        // ReceiveExpiredStart is the only Long here that can change, and its current value is what
        // gets written.
        parcel.writeLong(ReceiveExpiredStart)
        parcel.writeLong(ReceiveExpiredEnd)
        parcel.writeInt(RxType)
        parcel.writeString(FilterLevel)
        parcel.writeInt(if (LevelUp) 1 else 0)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        /**
         * Values are read back in the order they were written and passed to the constructor by
         * position. For example, a stored 1 is read as Used = true. Observable listeners are not
         * carried across.
         */
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Slots start as null until they are filled.
         */
        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

}
