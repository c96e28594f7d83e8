package ui

/** The view helpers (show, hide, ...), under the package name some callers import. */
typealias ViewUtils = ti0.ViewUtils
