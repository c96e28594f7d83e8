/*
 * Serializable id and URL pair describing a password-reset link.
 */
package bell.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.model.BellPasswordResetLinkDataModel")
data class BellPasswordResetLinkDataModel(
    val id: String,
    @SerialName("url")
    val passwordResetUrl: String
)
