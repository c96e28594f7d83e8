package rxview

/** A view's clicks as a stream, under the package name the firmware update imports. */
typealias ClickSourceProvider = rxclicks.ClickSourceProvider
