package prefs

/** The account session (the user, the location and the user's settings), under the name some screens import. */
typealias AppPrefs = session.AccountSession
