package decoration

/** The one list divider, under the package name the pods list imports. */
typealias DividerDecorator = decorations.DividerDecorator
