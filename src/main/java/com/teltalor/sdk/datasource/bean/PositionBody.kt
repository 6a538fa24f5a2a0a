/*
 * Pairs a non-null position id and imei, both defaulting to empty.
 */
package com.teltalor.sdk.datasource.bean

class PositionBody(var positionId: String = "", var imei: String = "")
