package ee

import jj.DeepLinkConfigurationAccessor

/** Which link the app waits for (`plume://login` or `plume://signUpComplete`), for this run. */
object DeepLinkProvider : DeepLinkConfigurationAccessor {

    @Volatile
    var isLoginDeepLinkPending = false
        private set

    @Volatile
    var isSignUpDeepLinkPending = false
        private set

    override fun setLoginDeepLinkPending() {
        isLoginDeepLinkPending = true
    }

    override fun setSignUpDeepLinkPending() {
        isSignUpDeepLinkPending = true
    }
}
