/*
 * Serializable id and URL pair for an account-creation link, encoded under a fixed serial name.
 */
package bell.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.model.BellCreateAccountLinkDataModel")
data class BellCreateAccountLinkDataModel(
    val id: String,
    val url: String
)
