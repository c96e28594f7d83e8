package core

/** The application that holds the app's component, under the package name the superpod wait imports. */
typealias AppComponentHolder = app.AppComponentHolder
