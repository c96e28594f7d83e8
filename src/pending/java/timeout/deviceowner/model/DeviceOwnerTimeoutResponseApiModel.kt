/*
 * Serializable response with a device owner's frozen flag, suspended, forever and auto-expire
 * options, and time templates that are null when absent.
 */
package timeout.deviceowner.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timeoutmodel.AutoExpireSetting
import timeoutmodel.IdValuePairModel

/**
 * kotlinx.serialization uses this SerialName string, not the Kotlin class name, to identify the
 * type in polymorphic encoding.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.deviceowner.DeviceOwnerTimeoutResponseApiModel")
data class DeviceOwnerTimeoutResponseApiModel(
    val frozen: Boolean,
    val suspended: IdValuePairModel,
    val timeTemplates: List<IdValuePairModel>? = null,
    val autoExpire: AutoExpireSetting,
    val forever: IdValuePairModel
)
