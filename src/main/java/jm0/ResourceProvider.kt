package jm0

/** The app's resource reader, under the package name some callers import. */
typealias ResourceProvider = resources.ResourceProvider
