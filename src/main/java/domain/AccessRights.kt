package domain

/** The LTE backup access that the user sets for the employee and guest networks. */
data class AccessRights(
    val employee: Boolean,
    val guest: Boolean,
)
