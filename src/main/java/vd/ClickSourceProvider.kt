package vd

/** The click source, under the package name the sign-up imports. */
typealias ClickSourceProvider = rxclicks.ClickSourceProvider
