/*
 * Stores one recorded trip: start and end coordinates and place names, distances, start and end
 * times, a type and map type, an optional user id, a list of trip strings, a list of
 * DangerousAddress entries, a way URL and a file name. The companion Parceler writes every field
 * in a fixed order, and create reads them back in exactly that order, so adding or moving a field
 * means changing both at the same position. Stored rows are looked up by id, as
 * updateJourneyWayUrl does.
 */
package com.velviren.stepcounter.db.bean

import android.os.Parcel
import android.os.Parcelable

import com.gyf.cactus.core.bean.DangerousAddress

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class Journey : Parcelable {
    /**
     * Assignable id: ObjectBox keeps the id set by the caller on put, and that same id is what
     * lookups such as journeyBox[id] use.
     */
    @Id(assignable = true)
    var id: Long = 0L
    var startLongitude: Double = 0.0
    var startLatitude: Double = 0.0
    var endLongitude: Double = 0.0
    var endLatitude: Double = 0.0
    var totalDistance: Double = 0.0
    var type: Int = 0
    var mapType: Int = 0
    var distance: Double = 0.0
    /**
     * Nullable, so an unset owner stays distinct from user 0; writeValue below carries the null
     * through parceling.
     */
    var userId: Int? = null
    var trip: MutableList<String> = ArrayList()
    var detailDaoList: MutableList<DangerousAddress> = ArrayList()
    var startLocation: String = ""
    var endLocation: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var wayUrl: String = ""
    var fileName: String = ""

    /** Set by JourneyCursor.put (attachBoxStore), as ObjectBox does for entities with a to-many list. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    companion object : Parceler<Journey> {
        override fun Journey.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeDouble(startLongitude)
            parcel.writeDouble(startLatitude)
            parcel.writeDouble(endLongitude)
            parcel.writeDouble(endLatitude)
            parcel.writeDouble(totalDistance)
            parcel.writeInt(type)
            parcel.writeInt(mapType)
            parcel.writeDouble(distance)
            parcel.writeValue(userId)
            parcel.writeStringList(trip)
            parcel.writeList(detailDaoList)
            parcel.writeString(startLocation)
            parcel.writeString(endLocation)
            parcel.writeString(startTime)
            parcel.writeString(endTime)
            parcel.writeString(wayUrl)
            parcel.writeString(fileName)
        }

        @Suppress("DEPRECATION")
        override fun create(parcel: Parcel): Journey = Journey().apply {
            id = parcel.readLong()
            startLongitude = parcel.readDouble()
            startLatitude = parcel.readDouble()
            endLongitude = parcel.readDouble()
            endLatitude = parcel.readDouble()
            totalDistance = parcel.readDouble()
            type = parcel.readInt()
            mapType = parcel.readInt()
            distance = parcel.readDouble()
            // readValue returns the boxed Int or null that writeValue stored.
            userId = parcel.readValue(Int::class.java.classLoader) as Int?
            parcel.readStringList(trip)
            // The two-argument readList is deprecated, hence the Suppress above; the
            // DangerousAddress class loader is used to rebuild each entry.
            parcel.readList(detailDaoList, DangerousAddress::class.java.classLoader)
            startLocation = parcel.readString().orEmpty()
            endLocation = parcel.readString().orEmpty()
            startTime = parcel.readString().orEmpty()
            endTime = parcel.readString().orEmpty()
            wayUrl = parcel.readString().orEmpty()
            fileName = parcel.readString().orEmpty()
        }
    }
}
