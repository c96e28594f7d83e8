/*
 * Serializable body holding one required name; RenameLocationRequestApiModel wraps it together
 * with a location id.
 */
package location.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.location.model.remote.RenameLocationRequestBodyApiModel")
internal data class RenameLocationRequestBodyApiModel(
    val name: String
)
