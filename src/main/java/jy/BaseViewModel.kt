package jy

/** The one screen view model base, under the package name some callers import. */
typealias BaseViewModel<STATE, COMMAND> = viewmodel.BaseViewModel<STATE, COMMAND>
