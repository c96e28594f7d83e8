package viewutils

/** The app's view helpers, under the package name some screens import. */
typealias ViewUtils = ti0.ViewUtils
