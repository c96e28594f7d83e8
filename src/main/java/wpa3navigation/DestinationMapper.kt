package wpa3navigation

/** The screens' destination mapper, under the name the screen imports. */
typealias DestinationMapper = navigation.DestinationMapper
