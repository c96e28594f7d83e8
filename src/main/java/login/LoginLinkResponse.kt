package login

/**
 * Reply of GET provisioning/sso/partners/{partnerId}/login: the partner's SSO login link.
 */
data class LoginLinkResponse(
    val loginLink: String? = null
)
