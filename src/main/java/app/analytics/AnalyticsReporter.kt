package app.analytics

/** The app's analytics reporter, under the package name the screens inject it by. */
typealias AnalyticsReporter = com.galdenix.common.analytics.GlobalAnalyticsReporter
