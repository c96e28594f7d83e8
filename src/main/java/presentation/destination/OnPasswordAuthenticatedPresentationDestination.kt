package presentation.destination

import presentation.PresentationDestination

/** Signed in with the password: on to the app's home. */
object OnPasswordAuthenticatedPresentationDestination : PresentationDestination
