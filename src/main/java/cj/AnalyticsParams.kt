package cj

/** The properties of an analytics event, under the package name the push events import. */
typealias AnalyticsParams = analyticsparams.AnalyticsParams
