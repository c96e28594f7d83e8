package app

/** The attribute sets of the app's own views, under the package name the blurred layout imports. */
typealias AttributeStyleables = styleables.AttributeStyleables
