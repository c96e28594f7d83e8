package providers

/** The one pod-deleted event, under the package name the pods list imports. */
typealias NodeResetEvent = events.NodeResetEvent
