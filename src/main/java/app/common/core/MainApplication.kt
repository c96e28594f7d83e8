package app.common.core

/** The application that holds the app's component, under the package name the home freeze card imports. */
typealias MainApplication = app.AppComponentHolder
