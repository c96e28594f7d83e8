package uievent

/** The app's one-off live data, under the name that view model imports. */
typealias SingleLiveEvent<T> = event.LiveEvent<T>
