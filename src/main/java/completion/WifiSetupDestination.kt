package completion

import presentation.PresentationDestination

/** On to the Wi-Fi setup of the onboarding. */
object WifiSetupDestination : PresentationDestination
