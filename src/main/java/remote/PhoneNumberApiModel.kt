package remote

import kotlinx.serialization.Serializable

/** A phone number with its country, as the cloud takes it. */
@Serializable
data class PhoneNumberApiModel(
    val phoneNumber: String,
    val country: String
)
