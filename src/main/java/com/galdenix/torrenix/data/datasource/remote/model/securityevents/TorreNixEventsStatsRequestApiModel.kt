/*
 * Holds the request body for security event statistics, with JSON field names set by SerialName
 * rather than the Kotlin property names.
 */
package com.galdenix.torrenix.data.datasource.remote.model.securityevents

import com.galdenix.torrenix.data.model.securityevents.TorreNixEventsTimePeriodApiModel
import com.galdenix.torrenix.data.model.securityevents.TorreNixEventsTypeApiModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Only protectionType has a default (null), so it alone may be left out of the constructor call;
 * personIds may also contain null entries.
 */
@Serializable
data class TorreNixEventsStatsRequestApiModel(
    @SerialName("timePeriod")
    val timePeriod: TorreNixEventsTimePeriodApiModel,
    @SerialName("macs")
    val macAddresses: Collection<String>?,
    @SerialName("persons")
    val personIds: Collection<String?>?,
    @SerialName("eventTypes")
    val eventTypes: Collection<TorreNixEventsTypeApiModel>,
    @SerialName("protectionType")
    val protectionType: TorreNixEventsProtectionTypeApiModel? = null,
    @SerialName("groupOfUnassignedDevices")
    val isGroupOfUnassignedDevices: Boolean?
)
