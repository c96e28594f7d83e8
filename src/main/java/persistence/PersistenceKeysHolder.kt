package persistence

/** Keys of the app's store that callers name by a plain text. */
object PersistenceKeys {

    /** A text value kept under [name]. */
    class PrimitivePersistenceKey(val name: String)

    /** The partner (ISP) of the user, the key the sign-in keeps it under. */
    val PartnerId = authsource.PartnerIdKey

    /** The SmartThings hub's session. */
    object HubSession {
        val SESSION_ACTIVE = app.persistence.BooleanKey("hub_session_active", false)
    }
}

/** Text keys of the app's store, by feature. */
object StringKeys {
    /** The SmartThings hub's address and refresh token. */
    object Hub {
        val URL = app.persistence.StringKey("hub_url", "")
        val REFRESH_TOKEN = app.persistence.StringKey("hub_refresh_token", "")
    }
}

/** Number keys of the app's store that hold when a feature's state was saved. */
object FeatureStateSource {
    object Timestamp {
        /** When the SmartThings hub's session was saved. */
        val HUB_TIMESTAMP = app.persistence.LongKey("hub_timestamp", 0L)
    }
}
