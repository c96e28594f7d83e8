package viewstate

/** The magic-link screen: whether a link was just sent (the resend action then shows "sent"). */
data class MagicLinkAuthenticationViewState(val isMagicLinkSent: Boolean) : ViewState
