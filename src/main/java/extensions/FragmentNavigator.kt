package extensions

/** The one fragment navigator, under the package name some callers import. */
typealias FragmentNavigator = ti0.FragmentNavigator
