package com.galdenix.common.data.timeout.model.device

import com.galdenix.wifi.domain.timeout.model.TemplateType
import kotlinx.datetime.LocalDateTime

/**
 * Whether a device's internet is paused: for a time ([Timed], with the seconds left and the end),
 * until resumed ([Indefinite]), by one of the cloud's time templates ([Template]), or not at all
 * ([Inactive], which may still hold the template of a scheduled pause).
 */
sealed class DeviceTimeoutStateDataModel {

    data class Timed(
        val expiresAfterSeconds: Int,
        val expiresAt: LocalDateTime?
    ) : DeviceTimeoutStateDataModel()

    object Indefinite : DeviceTimeoutStateDataModel()

    data class Template(
        val id: String,
        val templateType: TemplateType
    ) : DeviceTimeoutStateDataModel()

    data class Inactive(
        val scheduledFreeze: DeviceTimeoutStateDataModel? = null
    ) : DeviceTimeoutStateDataModel()
}
