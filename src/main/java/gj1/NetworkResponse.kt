package gj1

import kotlinx.serialization.Serializable

/** The cloud's reply to a call that returns no entity: an optional message. */
@Serializable
data class NetworkResponse(
    val message: String? = null,
)
