package injector

/** The one fragment injector, under the package name some screens import. */
typealias FragmentInjector = mo0.FragmentInjector
