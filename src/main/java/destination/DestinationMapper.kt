package destination

import presentation.PresentationDestination

/** Turns a place that a view model asks for into the navigation that reaches it. */
interface DestinationMapper {
    fun map(destination: PresentationDestination): Destination
}
