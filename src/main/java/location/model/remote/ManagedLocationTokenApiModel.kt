/*
 * Serializable API model of a managed location token, whose JSON key "id" fills the token property
 * and whose scopes arrive as a string list.
 */
package location.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.location.model.remote.ManagedLocationTokenApiModel")
internal data class ManagedLocationTokenApiModel(
    @SerialName("id") val token: String,
    val userId: String,
    val locationId: String,
    val managerId: String,
    val scopes: List<String>,
    val expireAt: String
)
