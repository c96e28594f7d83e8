package app.common.core.prefs

/** The display preferences are the session's, under the package name the home freeze card imports. */
typealias DisplayPreferences = session.AccountSession
