package effect

import presentation.PresentationDestination

/** The user left the claim: back to where they came from. */
object ClaimDismissed : PresentationDestination
