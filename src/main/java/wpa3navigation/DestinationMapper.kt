package wpa3navigation

/** Part F/G (WPA3 guest passwords): the screens' destination mapper, under the name the screen imports. */
typealias DestinationMapper = navigation.DestinationMapper
