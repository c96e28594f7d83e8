package destinations

/** The screens' destination mapper, under the package name some screens import. */
typealias DestinationMapper = navigation.GlobalDestinationMapper
