package oj

/** The signed-in session no longer holds: the phone left the network it signed in on. */
class SignInSessionInvalid : IllegalStateException("The sign-in session is no longer valid")
