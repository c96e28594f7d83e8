package xo0

/** The screen blur's algorithm, under the name the membership check uses. */
typealias ScreenBlurAlgorithm = f_2
