package bellaccounts

import app.persistence.BooleanKey

/** The saved accounts still wait for the partner's identity check. */
val HasBellPendingIdentityCheckKey = BooleanKey("has_bell_pending_identity_check", false)

/** The saved accounts still wait for the PPL identity check. */
val HasPplPendingIdentityCheckKey = BooleanKey("has_ppl_pending_identity_check", false)

/** The partner's pending identity check is still to be told to the user (once per save). */
val BellPendingIdentityCheckNotificationKey = BooleanKey("bell_pending_identity_check_notification", false)

/** The PPL identity check is still to be prompted (once per save). */
val PplIdentityCheckPromptKey = BooleanKey("ppl_identity_check_prompt", false)

/** The network the phone was on when the accounts were saved: the one the session check compares. */
val SavedAccountsNetworkIdKey = tb0.SystemNetworkIdKey
