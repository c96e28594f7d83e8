/*
 * Serializable holder of an unassigned devices group's internet access state.
 */
package app.owner

import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the type name written to serialized data, independent of this class's package.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.owner.model.UnassignedDevicesGroupDataModel")
data class UnassignedDevicesGroupDataModel(
    val internetAccess: InternetAccessStateDataModel
)
