package utils

/** The activity window and action bar helpers, under the package name some callers import. */
typealias ContextUtils = util.ContextUtils
