package com.mesh.app

/** The app's Application (the holder of its component), under the name the onboarding cards use. */
typealias MainApplication = app.AppComponentHolder
