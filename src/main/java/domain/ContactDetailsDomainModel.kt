package domain

/** The contact details given at sign-up. */
data class ContactDetailsDomainModel(
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val phoneNumber: String
)
