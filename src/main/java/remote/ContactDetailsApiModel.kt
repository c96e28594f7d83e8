package remote

import kotlinx.serialization.Serializable

/** The contact details given at sign-up, as the cloud takes them. */
@Serializable
data class ContactDetailsApiModel(
    val firstName: String,
    val middleName: String? = null,
    val lastName: String,
    val phoneNumber: String
)
