/*
 * Serializable account record holding names, identifiers and an access token, with its own string
 * form.
 */
package partner.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is set explicitly, so serialized data keeps this name even if the Kotlin class
 * moves or is renamed.
 */
@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.model.BellAccountInformationDataModel")
public data class AccountInformationDataModel(
    val accountName: String,
    val customerId: String,
    val locationId: String,
    val accessToken: String,
    val accountId: String,
) {
    override fun toString(): String =
        "BellAccountInformationDataModel(accountName=$accountName, customerId=$customerId, locationId=$locationId, accessToken=$accessToken, accountId=$accountId)"
}
