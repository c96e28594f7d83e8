package tb0

import app.persistence.StringKey

/** The partner's session id, kept in the sign-in store once a sign-in succeeded. */
val SignInSessionKey = StringKey("bell_sign_in_session", "")

/** The id of the network that the phone was on when the partner's accounts were saved. */
val SystemNetworkIdKey = StringKey("bell_system_network_id", "")
