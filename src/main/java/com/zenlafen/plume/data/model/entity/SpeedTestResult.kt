package com.zenlafen.plume.data.model.entity

/** The location's latest ISP speed test: its speeds (Mbps), level and time; all null before the first test. */
class SpeedTestResult {
    @JvmField
    var download: Float? = null

    @JvmField
    var upload: Float? = null

    @JvmField
    var speedLevel: SpeedLevel? = null

    @JvmField
    var timestamp: Long? = null
}
