package accesstoken.domain

/** The access token the screens hold: an owner's or a co-manager's, with its value. */
sealed class AccessTokenPresentationModel(open val tokenValue: String) {
    data class Owner(override val tokenValue: String) : AccessTokenPresentationModel(tokenValue)
    data class CoManager(override val tokenValue: String) : AccessTokenPresentationModel(tokenValue)
}
