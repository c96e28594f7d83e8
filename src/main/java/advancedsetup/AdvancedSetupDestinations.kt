package advancedsetup

import presentation.PresentationDestination

/** The advanced setup applied the pod's configuration: on to its done screen. */
object SuccessDestination : PresentationDestination

/** The advanced setup found the pod: on to choosing its WAN configuration. */
object ConfigurationDestination : PresentationDestination
