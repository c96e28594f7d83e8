package navigation

/** The screens' destination mapper, under the name the Wi-Fi password screen injects it by. */
typealias BaseDestinationMapper = GlobalDestinationMapper
