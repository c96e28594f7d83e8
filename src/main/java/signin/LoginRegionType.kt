package signin

/** The region the sign-in screen has selected; only the default is named so far. */
sealed class LoginRegionType {
    object Default : LoginRegionType()
}
