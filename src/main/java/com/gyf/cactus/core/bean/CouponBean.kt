/*
 * Carries one coupon's amount, validity hours, status and use and grant times between Android
 * components with hand-written Parcelable code. writeToParcel writes the five fields, and CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.gyf.cactus.core.bean

import android.os.Parcel
import android.os.Parcelable

class CouponBean : Parcelable {

    /** 优惠券面值 */
    var amount: Double? = null

    /** 过期时间 */
    var validHours: Int? = null

    // 使用状态
    var status: Int? = null

    /** 使用时间 */
    var useTime: String? = null

    /** 领取时间 */
    var grantTime: String? = null

    constructor()

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue keeps nulls for
     * the nullable numbers, and a value of another type becomes null through as?.
     */
    constructor(parcel: Parcel) : this() {
        amount = parcel.readValue(Double::class.java.classLoader) as? Double
        validHours = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        useTime = parcel.readString()
        grantTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeValue(validHours)
        parcel.writeValue(status)
        parcel.writeString(useTime)
        parcel.writeString(grantTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponBean> {
        override fun createFromParcel(parcel: Parcel): CouponBean {
            return CouponBean(parcel)
        }

        override fun newArray(size: Int): Array<CouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
