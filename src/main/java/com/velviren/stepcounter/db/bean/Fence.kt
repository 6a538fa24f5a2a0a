package com.velviren.stepcounter.db.bean

import android.os.Parcelable

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class Fence : Parcelable {
    /**
     * assignable = true lets the caller choose the id; ObjectBox keeps it on put.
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
}
