package com.zenlafen.plume.data.model.entity

/** A period's most active devices and the data all devices used in it. */
class ActiveDeviceInfo {
    @JvmField
    var mostActive: MutableList<DeviceConsumption>? = null

    @JvmField
    var totalConsumption: Bandwidth = Bandwidth()
}

/** Data used in a period, downloaded and uploaded, each in its unit (MB when the cloud names none). */
class Bandwidth {
    @JvmField
    var download: Float = 0f

    @JvmField
    var downloadUnits: DataUnit? = null

    @JvmField
    var upload: Float = 0f

    @JvmField
    var uploadUnits: DataUnit? = null
}

/** One device's share of a period's data, each amount in its unit (MB when the cloud names none). */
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

    @JvmField
    var downloadUnits: DataUnit? = null

    @JvmField
    var uploadUnits: DataUnit? = null

    @JvmField
    var cumulativeDownload: Float = 0f

    @JvmField
    var cumulativeUpload: Float = 0f
}
