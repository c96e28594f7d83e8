package bd0

/** The app's application, the holder of its component, under the package name some callers import. */
typealias AppComponentHolder = app.AppComponentHolder
