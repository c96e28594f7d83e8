/*
 * Carries a nullable connected-device count and start time.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ConnectedDevicesApiModel(
    val deviceCount: Int? = null,
    @Contextual
    val startTime: LocalDateTime? = null
)
