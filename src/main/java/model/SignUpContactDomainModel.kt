package model

/** The contact details of a sign-up. */
data class SignUpContactDomainModel(
    val phone: String,
    val country: String,
    val email: String
)
