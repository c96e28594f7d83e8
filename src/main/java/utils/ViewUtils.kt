package utils

/** The one view helper, under the package name some screens import. */
typealias ViewUtils = ti0.ViewUtils
