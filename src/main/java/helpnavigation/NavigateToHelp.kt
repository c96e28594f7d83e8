package helpnavigation

import presentation.PresentationDestination

/** To the help about other ways of setting a node up. */
object NavigateToHelp : PresentationDestination
