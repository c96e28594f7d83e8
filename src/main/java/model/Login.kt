package model

/** What the sign-in screen collected: the credentials and the user's sign-in choices. */
data class Login(
    val email: String,
    val password: String,
    val useBiometrics: Boolean,
    val autoSignIn: Boolean
)
