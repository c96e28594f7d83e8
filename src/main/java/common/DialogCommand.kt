package common

/** The one dialog command type, under the package name some callers import. */
typealias DialogCommand = presentation.DialogCommand
