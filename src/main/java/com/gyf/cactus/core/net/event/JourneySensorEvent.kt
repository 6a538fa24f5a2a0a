/*
 * Carries one nullable, mutable Int id as a Parcelable value.
 */
package com.gyf.cactus.core.net.event

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class JourneySensorEvent(var id: Int?) : Parcelable
