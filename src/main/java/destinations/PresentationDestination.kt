package destinations

/** The one presentation destination type, under the package name some callers import. */
typealias PresentationDestination = presentation.PresentationDestination
