package model

/** A sign-up request as the data layer keeps it; [expiresAt] is in milliseconds. */
data class SignUpRequestDataModel(
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val accountId: String,
    val expiresAt: Long
)
