/*
 * Builds a text signature for a Bluetooth device card by joining its fields with colons.
 */
package com.solrino.coach.activities

import com.solrino.coach.viewmodel.BluetoothDeviceUi

/**
 * 把设备卡片关键字段以冒号拼接成签名。
 */
private object DeviceSignatureFormatter : (BluetoothDeviceUi) -> CharSequence {
    override fun invoke(device: BluetoothDeviceUi): CharSequence {
        // Nine fields go in this fixed order, each turned to text by joinToString, so a change in
        // any of them changes the signature.
        return listOf(
            device.id,
            device.name,
            device.address,
            device.detail,
            device.action,
            device.bound,
            device.connected,
            device.paired,
            device.binding,
        ).joinToString(":")
    }
}
