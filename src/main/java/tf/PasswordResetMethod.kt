package tf

/** How a password is reset: on the partner's web page at [Url.url]. */
sealed class PasswordResetMethod {
    data class Url(val url: String) : PasswordResetMethod()
}
