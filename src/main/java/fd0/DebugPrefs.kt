package fd0

/** The developer settings, under the package name some callers import. */
typealias DebugPrefs = prefs.DebugPrefs
