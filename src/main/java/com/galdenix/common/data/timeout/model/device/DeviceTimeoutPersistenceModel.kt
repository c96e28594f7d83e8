/*
 * Serializable record of one device's timeout, keyed by MAC address; its defaults describe a
 * device with no timeout. The companion maps a stored template id string back to a TemplateId, and
 * any unknown string becomes NO_TIMEOUT.
 */
package com.galdenix.common.data.timeout.model.device

import com.galdenix.common.data.timeout.model.TemplateId
import com.galdenix.wifi.domain.timeout.model.TemplateType
import kotlinx.serialization.Serializable

@Serializable
data class DeviceTimeoutPersistenceModel(
    val macAddress: String,
    val templateId: TemplateId = TemplateId.NO_TIMEOUT,
    val durationInSeconds: Int = 0,
    val templateType: TemplateType = TemplateType.UNDEFINED,
) {

    companion object {

        fun fromTemplateId(id: String): TemplateId = when (id) {
            TemplateId.CUSTOM.id -> TemplateId.CUSTOM
            TemplateId.UNTIL_MIDNIGHT.id -> TemplateId.UNTIL_MIDNIGHT
            TemplateId.NO_TIMEOUT.id -> TemplateId.NO_TIMEOUT
            // The alternative id also yields UNTIL_MIDNIGHT, so after a read and re-save it is
            // stored under UNTIL_MIDNIGHT's own id.
            TemplateId.UNTIL_MIDNIGHT_ALTERNATIVE.id -> TemplateId.UNTIL_MIDNIGHT
            else -> TemplateId.NO_TIMEOUT
        }
    }
}
