package claimnavigation

import presentation.PresentationDestination

/** On from a claimed node. */
object NavigateToNodeClaimed : PresentationDestination
