package a00

import presentation.PresentationDestination

/** The guest Wi-Fi is set up: the flow goes on. */
object SetupGuestWiFiDestination : PresentationDestination

/** The user leaves the guest Wi-Fi set-up. */
object SetupGuestWiFiBackDestination : PresentationDestination
