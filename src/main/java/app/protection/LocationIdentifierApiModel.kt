/*
 * Serializable payload wrapping one location identifier string under an explicit serial name.
 */
package app.protection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.outsidehomeprotection.LocationIdentifierApiModel")
data class LocationIdentifierApiModel(
    val locationIdentifier: String
)
