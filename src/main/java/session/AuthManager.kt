package session

/**
 * Answers a 401 from the cloud on a session that holds a token but has not finished signing in:
 * the token is no longer good, so the session is dropped and the next sign-in starts clean.
 */
class AuthManager(private val session: AccountSession) {

    fun handleUnauthorized() {
        session.clear()
    }
}
