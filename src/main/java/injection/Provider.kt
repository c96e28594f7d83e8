package injection

/** The one dependency-providing module marker, under the package name some callers import. */
typealias Provider = provider.Provider
