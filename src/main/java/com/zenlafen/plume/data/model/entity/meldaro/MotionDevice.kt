/*
 * Holds a device's mac, hostName, icon, nullable profileImage and mutable auto flag.
 */
package com.zenlafen.plume.data.model.entity.meldaro

data class MotionDevice(

    val mac: String,

    val hostName: String,

    var auto: Boolean,

    val icon: String,

    val profileImage: String?
)
