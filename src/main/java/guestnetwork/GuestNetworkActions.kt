package guestnetwork

/** The user closed the Wi-Fi password screen, or its save finished. */
object DismissClicked

/** The user entered a new key for the network, still to be confirmed. */
data class GuestNetworkKeyChanged(val encryptionKey: String)
