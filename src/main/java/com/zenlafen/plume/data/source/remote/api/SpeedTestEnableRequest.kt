package com.zenlafen.plume.data.source.remote.api

/**
 * Turns the ISP speed test of a location on or off; the answer carries the same enable flag.
 */
data class SpeedTestEnableRequest(
    val enable: Boolean
)
