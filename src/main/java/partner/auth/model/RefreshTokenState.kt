package partner.auth.model

/** The one refresh-token state of a partner sign-in, under the package some callers import. */
typealias RefreshTokenState = bell.auth.model.BellRefreshTokenState
