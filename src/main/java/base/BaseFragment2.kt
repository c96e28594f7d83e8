package base

/** The base of the screens that show their layout, under the package name some screens import. */
typealias BaseFragment2 = basefragment.BaseFragment2
