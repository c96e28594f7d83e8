package ao

/** The app's log, under the package name some callers import. */
typealias Logger = logging.Logger
