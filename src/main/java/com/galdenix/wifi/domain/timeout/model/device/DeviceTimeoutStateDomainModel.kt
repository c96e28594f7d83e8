/*
 * Represents a device's current timeout state as one of three sealed cases: no timeout, a typed
 * template or a custom duration.
 */
package com.galdenix.wifi.domain.timeout.model.device

import com.galdenix.wifi.domain.timeout.model.TemplateType

sealed class DeviceTimeoutStateDomainModel {

    /**
     * The scheduledFreeze type resolves to the nested Template case below and defaults to null.
     */
    data class NoTimeout(
        val scheduledFreeze: Template? = null,
    ) : DeviceTimeoutStateDomainModel()

    data class Template(
        val id: String,
        val templateType: TemplateType,
    ) : DeviceTimeoutStateDomainModel()

    data class Custom(
        val durationInSeconds: Int,
    ) : DeviceTimeoutStateDomainModel()

}
