package domain

/** The sign-in settings kept for an account: its credentials and how the user signs in. */
data class AccountSettings(
    val email: String,
    val password: String,
    val useBiometrics: Boolean,
    val autoSignIn: Boolean
)
