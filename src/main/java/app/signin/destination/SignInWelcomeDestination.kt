package app.signin.destination

import destination.PresentationDestination

/** The sign-in's welcome: on to the e-mail entry. */
object SignInWelcomeDestination : PresentationDestination
