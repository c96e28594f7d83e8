package base

/** The app's base view model, under the package name some callers import. */
typealias BaseViewModel<VIEW_STATE, COMMAND> = ck.BaseViewModel<VIEW_STATE, COMMAND>
