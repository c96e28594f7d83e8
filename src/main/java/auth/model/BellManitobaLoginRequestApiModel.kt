/*
 * Request body that carries a username and password for a login call.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required strings, and neither has a default when it is absent.
 */
@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.remote.model.BellManitobaLoginRequestApiModel")
data class BellManitobaLoginRequestApiModel(
    val username: String,
    val password: String
)
