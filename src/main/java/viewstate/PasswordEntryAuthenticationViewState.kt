package viewstate

/** The password screen: whether a sign-in is under way. */
data class PasswordEntryAuthenticationViewState(val isLoading: Boolean) : ViewState
