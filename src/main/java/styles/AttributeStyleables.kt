package styles

/** The attribute sets of the app's own views, under the package name the logo view imports. */
typealias AttributeStyleables = styleables.AttributeStyleables
