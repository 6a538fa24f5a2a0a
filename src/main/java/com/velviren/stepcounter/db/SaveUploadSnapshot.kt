/*
 * Merges an uploaded snapshot into the stored Journey and writes the merged values back into the
 * UploadBean. It loads or creates the Journey, rejects owner or file-name mismatches, and merges
 * trip points and behavior details. It keeps the earlier start time, prefers incoming non-blank
 * end values, and keeps the larger distances. The merged trip is returned joined with commas.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.BoxHelper
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.TripFileHelper
import com.gyf.cactus.core.bean.UploadBean
import com.velviren.stepcounter.db.bean.Journey
import kotlin.math.max

suspend fun saveUploadSnapshot(
    id: Long,
    name: String,
    ownerUserId: Int,
    text: String,
    data: UploadBean,
): String {
    // 取两个时间中有效且较早的一个，都无效时返回空串
    fun earlier(first: String, second: String): String =
        listOf(first, second)
            .filter { it.isNotBlank() && DateHelper.dateToLong(it) > 0L }
            .minByOrNull { DateHelper.dateToLong(it) }
            ?: ""

    // A zero id or blank name throws before anything is read.
    require(id != 0L && name.isNotBlank())
    val journeyBox = BoxHelper.getBox(Journey::class.java)
    val journey = journeyBox.get(id) ?: Journey().also {
        it.id = id
        it.userId = ownerUserId
    }
    val journeyUserId = journey.userId
    // A new Journey takes ownerUserId, so this fails only for a stored row owned by another user
    // or bound to another file name.
    check(
        journeyUserId == ownerUserId &&
            (journey.fileName.isBlank() || journey.fileName == name),
    ) { "Journey snapshot identity conflict" }
    val tripPoints = TripFileHelper.mergeTrip(
        journey.trip,
        text.split(','),
    )
    // Guarantees first() and last() below have a point to parse.
    check(tripPoints.isNotEmpty()) { "No durable journey points" }

    // Behaviors are deduplicated by type, time, coordinates and speed type.
    val mergedBehaviors = TripFileHelper.mergeDetails(
        journey.detailDaoList + DBDangerousHelper.getDangerous(journey),
        data.detailDaoList,
    ) { "${it.dangerousBehavior}|${it.happenTime}|${it.latitude}|${it.longitude}|${it.speedType}" }
    val behaviorConflict = mergedBehaviors.any {
        it.journeyId != null && it.journeyId != id
    }
    check(!behaviorConflict) { "Journey behavior identity conflict" }

    journey.fileName = name
    journey.trip = tripPoints
    // For example, a blank stored start and a valid incoming time yields the incoming time.
    journey.startTime = earlier(
        journey.startTime,
        data.startTime.orEmpty(),
    )
    journey.endTime = data.endTime?.takeIf(String::isNotBlank)
        ?: journey.endTime
    journey.startLocation = journey.startLocation.ifBlank {
        data.startingPoint.orEmpty()
    }
    journey.endLocation = data.endPoint?.takeIf(String::isNotBlank)
        ?: journey.endLocation
    journey.distance = max(journey.distance, data.distance ?: 0.0)
    journey.totalDistance = max(
        journey.totalDistance,
        data.totalDistance ?: 0.0,
    )
    journey.detailDaoList = mergedBehaviors
    // Each point splits on '|' with latitude at index 0 and longitude at index 1.
    val start = tripPoints.first().split('|')
    val end = tripPoints.last().split('|')
    journey.startLatitude = start[0].toDouble()
    journey.startLongitude = start[1].toDouble()
    journey.endLatitude = end[0].toDouble()
    journey.endLongitude = end[1].toDouble()
    journeyBox.put(journey)

    // Overwrites the bean with what was just persisted.
    data.startTime = journey.startTime
    data.endTime = journey.endTime
    data.startingPoint = journey.startLocation
    data.endPoint = journey.endLocation
    data.startingLocation = "${start[0]},${start[1]}"
    data.endLocation = "${end[0]},${end[1]}"
    data.distance = journey.distance
    data.totalDistance = journey.totalDistance
    data.detailDaoList = mergedBehaviors
    return tripPoints.joinToString(",")
}
