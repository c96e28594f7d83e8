package signin

/** The single sign-on settings of the sign-in screen; the no-argument one is the default. */
class SsoSignInConfiguration
