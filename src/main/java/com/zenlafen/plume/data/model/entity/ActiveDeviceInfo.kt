package com.zenlafen.plume.data.model.entity

/** A period's most active devices and the data all devices used in it. */
class ActiveDeviceInfo {
    @JvmField
    var mostActive: MutableList<DeviceConsumption>? = null

    @JvmField
    var totalConsumption: Bandwidth = Bandwidth()
}

/** Data used in a period, downloaded and uploaded (in MB). */
class Bandwidth {
    @JvmField
    var download: Float = 0f

    @JvmField
    var upload: Float = 0f
}

/** One device's share of a period's data (in MB). */
class DeviceConsumption {
    @JvmField
    var mac: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var icon: String? = null

    @JvmField
    var download: Float = 0f

    @JvmField
    var upload: Float = 0f
}
