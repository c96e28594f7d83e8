package navigation

/** The screens' destination mapper, under the name some screens inject it by. */
typealias DestinationMapper = GlobalDestinationMapper
