package c30

import session.AccountSession

/**
 * The user's session as the onboarding sees it: a session is pending while it holds a token but
 * sign-in has not finished (as during sign-up and set-up).
 */
class UserManager(private val accountSession: AccountSession) {

    fun isSessionPending(): Boolean = accountSession.token != null && !accountSession.isLoggedIn

    /** Drops a pending session's token, so that leaving the set-up does not leave half a sign-in behind. */
    fun clearPendingSession() {
        if (isSessionPending()) accountSession.token = null
    }

    /**
     * After the cloud or partner settings changed, a session still pending its
     * sign-in is dropped, so that the next sign-in runs against the new settings.
     */
    fun refresh() = clearPendingSession()

    /** Whether the current user is still mid sign-up or set-up (a pending session). */
    fun currentUser(): Boolean = isSessionPending()
}
