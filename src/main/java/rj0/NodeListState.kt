package rj0

/** The pods list's one state, under the package name its view model imports. */
typealias NodeListState = nodesettings.NodeListViewState
