package persistence

import app.persistence.BooleanKey
import gm.PersistenceKey

/** The keys of the app's stored primitive values. */
object PrimitiveKeys {

    /** The id of the current location's time zone. */
    val TimeZone = PersistenceKey.Named("timeZone")

    /** Whether the current location is an Uprise one (kept so a change refreshes the cloud configuration). */
    val Uprise = BooleanKey("is_uprise", false)

    /** Whether the current location is a Flex one (likewise). */
    val Flex = BooleanKey("is_flex", false)
}

/** Text keys of the app's store, under the name the partner repository imports. */
object PrimitiveStringKeys {

    /** The partner (ISP) of the user, the key the sign-in keeps it under. */
    val PartnerId = authsource.PartnerIdKey
}
