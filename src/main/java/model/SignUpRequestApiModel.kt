package model

import kotlinx.serialization.Serializable

/** The cloud's answer to a sign-up request: the new user's names and how long the request stays valid. */
@Serializable
data class SignUpRequestApiModel(
    val firstName: String,
    val middleName: String? = null,
    val user: User,
    val expiresIn: Long
) {
    @Serializable
    data class User(
        val lastName: String,
        val accountId: String
    )
}
