package signin

/** How the user signs in; only the default is named so far. */
sealed class AuthenticationMethod {
    object Default : AuthenticationMethod()
}
