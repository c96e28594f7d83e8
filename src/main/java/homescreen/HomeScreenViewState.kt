package homescreen

/** The home screen's state, under the name the home screen imports. */
typealias HomeScreenViewState = fj0.HomeScreenState
