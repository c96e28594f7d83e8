package xj

/** The one presentation destination type, under the package name some view models import. */
typealias PresentationDestination = presentation.PresentationDestination
