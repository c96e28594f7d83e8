package ky

/** The one screen state type, under the package name some callers import. */
typealias ViewState = viewstate.ViewState
