/*
 * PATCH body for setPersonState and setDeviceState, carrying the enable flag.
 */
package com.galdenix.residential.data.apptime.model

data class AppTimeStatsRequest(
    val enable: Boolean
)
