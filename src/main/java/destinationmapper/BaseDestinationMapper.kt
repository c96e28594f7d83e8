package destinationmapper

import destination.Destination
import destination.DestinationMapper
import presentation.PresentationDestination

/**
 * The mapper of screens that name no destinations of their own: it knows none, so a view model that
 * asks for one is a programming error. Screens with destinations extend it and map theirs first.
 */
open class BaseDestinationMapper : DestinationMapper {
    // A destination that carries its own navigation is used as it is.
    override fun map(destination: PresentationDestination): Destination =
        destination as? Destination ?: throw IllegalArgumentException("No navigation for $destination")
}
