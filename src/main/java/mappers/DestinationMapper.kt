package mappers

/** The one destination mapper type, under the package name the pods list imports. */
typealias DestinationMapper = navigation.DestinationMapper
