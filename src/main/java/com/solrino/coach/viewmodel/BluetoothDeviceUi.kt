package com.solrino.coach.viewmodel

/**
 * Only name, detail, action and bound are required; equality compares every field.
 */
data class BluetoothDeviceUi(
    val id: Long? = null,
    val name: String,
    val address: String? = null,
    val detail: String,
    val action: String,
    val bound: Boolean,
    val connected: Boolean = false,
    val selected: Boolean = false,
    val paired: Boolean = false,
    val binding: Boolean = false,
    val showArrow: Boolean = false,
    val showInfo: Boolean = false
)
