package signin

/** The kind of account the sign-in screen has selected; only the default is named so far. */
sealed class LoginAccountType {
    object Default : LoginAccountType()
}
