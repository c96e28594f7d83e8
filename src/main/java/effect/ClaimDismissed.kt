package effect

import presentation.PresentationDestination

/** Part F (serial-number claim): the user left the claim: back to where they came from. */
object ClaimDismissed : PresentationDestination
