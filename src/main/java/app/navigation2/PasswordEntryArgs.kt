package app.navigation2

/** The password screen's arguments, under the name its fragment reads them by. */
typealias PasswordEntryArgs = PasswordEntryAuthenticationFragmentArgs
