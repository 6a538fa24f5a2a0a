/*
 * Stores a way URL under an id the caller sets, together with an optional journey id.
 */
package com.velviren.stepcounter.db.bean

import android.os.Parcelable

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class SensorJourney : Parcelable {
    @Id(assignable = true)
    var id: Long = 0L
    var journeyId: Int? = null
    var wayUrl: String = ""
}
