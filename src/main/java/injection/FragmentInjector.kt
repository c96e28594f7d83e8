package injection

/** The one fragment injector, under the package name some callers import. */
typealias FragmentInjector = mo0.FragmentInjector
