/*
 * Serializable request body with required name and profile strings; decoding fails if either field
 * is absent.
 */
package location.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.location.model.remote.MigrateLocationRequestBodyApiModel")
internal data class MigrateLocationRequestBodyApiModel(
    val name: String,
    val profile: String
)
