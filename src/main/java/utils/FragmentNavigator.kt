package utils

/** The one fragment navigator, under the package name some screens import. */
typealias FragmentNavigator = ti0.FragmentNavigator
