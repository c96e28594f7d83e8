/*
 * Links one MAC address to the identifier of one schedule.
 */
package com.galdenix.wifi.domain.freeze.model

data class ScheduleFreezeSubjectDomainModel(
    val macAddress: String,
    val scheduleId: String,
)
