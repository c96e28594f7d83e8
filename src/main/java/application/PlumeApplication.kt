package application

/** The app's application (its component's holder), under the package name some screens import. */
typealias PlumeApplication = app.AppComponentHolder
