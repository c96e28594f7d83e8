package wy

/** A device's or person's app time, under the package name the app time view imports. */
typealias AppStatsModel = appstats.AppStatsModel
