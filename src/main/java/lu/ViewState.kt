package lu

/** The one view state type, under the package name some callers import. */
typealias ViewState = viewstate.ViewState
