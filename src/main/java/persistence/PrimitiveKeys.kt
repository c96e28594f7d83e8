package persistence

import gm.PersistenceKey

/** The keys of the app's stored primitive values. */
object PrimitiveKeys {

    /** The id of the current location's time zone. */
    val TimeZone = PersistenceKey.Named("timeZone")
}
