package tj0

import presentation.PresentationDestination

/** A pod's details. */
data class NavigateToNodeDetails(val nodeId: String) : PresentationDestination

/** The guest network's editor, with its current name and password. */
data class UpdateGuestNetwork(val ssid: String, val password: String) : PresentationDestination

/** The home network's editor. */
object EditHomeNetwork : PresentationDestination
