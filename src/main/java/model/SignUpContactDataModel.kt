package model

/** The contact details of a sign-up, as the data layer holds them. */
data class SignUpContactDataModel(
    val phone: String,
    val country: String,
    val email: String
)
