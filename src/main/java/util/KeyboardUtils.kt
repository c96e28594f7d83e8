package util

/** The soft keyboard helper, under the package name some screens import. */
typealias KeyboardUtils = keyboard.KeyboardUtils
