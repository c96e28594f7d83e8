package core

/** The application that holds the app's component, under the package name the gateway pod wait imports. */
typealias AppComponentHolder = app.AppComponentHolder
