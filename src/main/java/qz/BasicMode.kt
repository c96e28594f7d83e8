package qz

import presentation.DialogCommand
import presentation.PresentationDestination

/** The location runs in basic mode: the pod's settings are not offered. */
object BasicModeDisabled : DialogCommand()

/** A pod's settings, or its devices when [navigateToManageDevices]. */
data class ShowBasicMode(val nodeId: String, val navigateToManageDevices: Boolean) : PresentationDestination
