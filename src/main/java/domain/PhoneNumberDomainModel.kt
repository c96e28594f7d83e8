package domain

/** A phone number with the country it belongs to. */
data class PhoneNumberDomainModel(
    val phoneNumber: String,
    val country: String
)
