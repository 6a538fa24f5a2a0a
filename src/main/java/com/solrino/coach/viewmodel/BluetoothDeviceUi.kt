package com.solrino.coach.viewmodel

/**
 * One bluetooth device row. Only the name is required; equality compares every field.
 * The view model fills the record fields (status, tips, can*), the detect screen the scan fields
 * (actionText, connecting, paring, enabled).
 */
data class BluetoothDeviceUi(
    val id: Long? = null,
    val name: String,
    val address: String? = null,
    val detail: String = "",
    val action: String = "",
    val bound: Boolean = false,
    val connected: Boolean = false,
    val selected: Boolean = false,
    val paired: Boolean = false,
    val binding: Boolean = false,
    val showArrow: Boolean = false,
    val showInfo: Boolean = false,
    val status: String = "",
    val tips: String = "",
    val remembered: Boolean = false,
    val canBind: Boolean = false,
    val canEdit: Boolean = false,
    val canDelete: Boolean = false,
    val isOtherDevice: Boolean = false,
    val actionText: String = "",
    val connecting: Boolean = false,
    val paring: Boolean = false,
    val enabled: Boolean = true
)
