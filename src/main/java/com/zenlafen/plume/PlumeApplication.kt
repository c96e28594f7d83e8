package com.zenlafen.plume

/** The app's Application (the holder of its component), under the name some screens and cards use. */
typealias PlumeApplication = app.AppComponentHolder
