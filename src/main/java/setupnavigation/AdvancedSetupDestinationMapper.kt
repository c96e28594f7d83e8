package setupnavigation

import destination.DestinationMapper

/** Maps the places that the advanced setup asks for to the navigation of the app's flow. */
interface AdvancedSetupDestinationMapper : DestinationMapper
