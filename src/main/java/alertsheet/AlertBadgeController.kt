package alertsheet

/** The one alert sheet controller, under the package name some callers import. */
typealias AlertBadgeController = ql0.AlertBadgeController
