package customerrequest

import accountdata.AccountDetails
import kotlinx.serialization.Serializable

/** The request that creates an account for an e-mail address. */
@Serializable
data class AccountCreationRequest(
    val email: String,
    val accountDetails: AccountDetails
)
