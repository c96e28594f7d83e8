package t20

import destination.DestinationMapper

/** A screen that turns the places its view model asks for into navigation with its [destinationMapper]. */
interface DestinationMapperProvider {
    var destinationMapper: DestinationMapper
}
