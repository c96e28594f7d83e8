package persistence

import app.persistence.BooleanKey
import app.persistence.LongKey
import app.persistence.StringKey

/** The app's key-value store of primitive values. */
typealias PrimitivePersistenceAccessor = app.persistence.PrimitivePersistenceAccessor

/** The same store, under the name the device-typing configuration imports. */
typealias PrimitivePersistenceDataAccessor = app.persistence.PrimitivePersistenceAccessor

/** The text values of the signed-in session. */
object PersistenceKey {
    val USER_ID = StringKey("user_id", "")
    val ACCESS_TOKEN = StringKey("access_token", "")
    val REFRESH_TOKEN = StringKey("refresh_token", "")
    val CLOUD_ENVIRONMENT_ID = StringKey("cloud_environment_id", "")
    val TIMESTAMP_CHECK = StringKey("timestamp_check", "")

    /** Device typing: whether its first-time explanation is still to be shown. */
    object ValvaDor {
        val FIRST_TIME_EXPERIENCE = BooleanKey("valvador_first_time_experience", true)
    }
}

/** The number values of the signed-in session. */
object LongPersistenceKey {
    /** When the access token expires, in milliseconds since the epoch. */
    val TOKEN_EXPIRY = LongKey("token_expiry", 0L)
}
