package km0

/** The time labels under the name the speed test imports. */
typealias TimeLabelFormatter = utils.TimeLabelFormatter
