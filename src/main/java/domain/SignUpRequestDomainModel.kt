package domain

/** A pending sign-up: the new user's names and the account it belongs to. */
data class SignUpRequestDomainModel(
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val account: String
)
