/*
 * Holds one stored circular area: a center given as longitude and latitude, a radius, a count, a
 * date and two name strings, under an id the caller sets. The companion Parceler writes the fields
 * in one fixed order and create reads them back in that same order, so a field added to one must
 * be added to the other at the same position.
 */
package com.velviren.stepcounter.db.bean

import android.os.Parcel
import android.os.Parcelable

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class Fence : Parcelable {
    /**
     * Assignable id: ObjectBox keeps the id the caller sets instead of generating a new one on
     * put.
     */
    @Id(assignable = true)
    var id: Long = 0L
    var userId: Int = 0
    var count: Int = 0
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var radius: Float = 0F
    var date: Long = 0L
    var poiName: String = ""
    var customId: String = ""

    companion object : Parceler<Fence> {
        override fun Fence.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeInt(userId)
            parcel.writeInt(count)
            parcel.writeDouble(longitude)
            parcel.writeDouble(latitude)
            parcel.writeFloat(radius)
            parcel.writeLong(date)
            parcel.writeString(poiName)
            parcel.writeString(customId)
        }

        override fun create(parcel: Parcel): Fence = Fence().apply {
            id = parcel.readLong()
            userId = parcel.readInt()
            count = parcel.readInt()
            longitude = parcel.readDouble()
            latitude = parcel.readDouble()
            radius = parcel.readFloat()
            date = parcel.readLong()
            // A null string read back becomes empty, so the property stays non-null.
            poiName = parcel.readString().orEmpty()
            customId = parcel.readString().orEmpty()
        }
    }
}
