package navigation

import presentation.PresentationDestination

/**
 * Turns where a view model asks to go into the screen to open. Mappers may wrap one another, each
 * handling its own destinations and handing the rest on.
 */
interface GlobalDestinationMapper {

    fun map(presentationDestination: PresentationDestination): NavDestination
}
