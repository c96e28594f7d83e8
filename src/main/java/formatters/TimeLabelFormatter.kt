package formatters

/** The time label formats, under the package name the ISP dashboard imports. */
typealias TimeLabelFormatter = timeformat.TimeLabelFormatter
