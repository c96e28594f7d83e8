package jj

/** Marks that a sign-in or sign-up link was sent, so that the app expects its deep link. */
interface DeepLinkConfigurationAccessor {
    fun setLoginDeepLinkPending()
    fun setSignUpDeepLinkPending()
}
