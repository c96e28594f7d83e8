package timeformat

/** The time formats, under the name the motion dialog injects. */
typealias TimeFormatter = TimeLabelFormatter
