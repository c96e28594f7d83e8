package networkaccess

/** The Wi-Fi network a screen is about, as navigation arguments carry it. */
enum class NetworkAccessIdUiModel { Secure, Secondary, Guest }

/** The Wi-Fi network a view model works on: the home's secure one, the secondary (employees) one or the guest one. */
enum class NetworkAccessIdPresentationModel { Secure, Secondary, Guest }
