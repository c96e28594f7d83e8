package gm

import app.persistence.LongKey
import app.persistence.StringKey

/** The session's text keys, under the name the magic-link repository imports. */
object PersistenceKeys {
    val ACCESS_TOKEN: StringKey = persistence.PersistenceKey.ACCESS_TOKEN
}

/** The session's number keys, under the name the magic-link repository imports. */
object FeatureStateSource {
    /** When the access token expires, in milliseconds since the epoch. */
    val AuthTokenExpiry: LongKey = persistence.LongPersistenceKey.TOKEN_EXPIRY
}
