package er

/** The claim screens' destination mapper: the app's one mapper type. */
typealias DestinationMapper = navigation.GlobalDestinationMapper
