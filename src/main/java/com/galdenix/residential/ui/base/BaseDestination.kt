package com.galdenix.residential.ui.base

/** A navigation that a residential screen carries out, under the name its screens import. */
typealias BaseDestination = destination.Destination
