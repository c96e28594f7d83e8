package partner.domain

/** The session that a partner sign-in opens: its token and the customer and location it works on. */
data class AccountSession(
    val accessToken: String,
    val customerId: String,
    val locationId: String,
)
