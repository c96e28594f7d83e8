package prefs

/** The one account session, under the package name some callers import. */
typealias AccountSession = session.AccountSession
