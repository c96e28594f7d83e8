package u41

/** The signed-in customer, as the cloud tells it once a magic link was followed. */
data class Customer(
    val id: String,
    val email: String,
    val accountId: String,
)
