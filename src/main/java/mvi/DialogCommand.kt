package mvi

/** The one dialog command type, under the package name the pods list imports. */
typealias DialogCommand = presentation.DialogCommand
