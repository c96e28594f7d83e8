package util

/** The one time label formatter, under the package name the pods list imports. */
typealias TimeLabelFormatter = timeformat.TimeLabelFormatter
