package navigation

import presentation.PresentationDestination

/**
 * Turns where a view model asks to go into the screen to open. Mappers may wrap one another, each
 * handling its own destinations and handing the rest on.
 */
interface GlobalDestinationMapper {

    fun map(presentationDestination: PresentationDestination): NavDestination

    /** The same as [map], under the name the onboarding mappers call. */
    fun toNavigationDestination(presentationDestination: PresentationDestination): NavDestination =
        map(presentationDestination)

    /** The same as [toUiDestination], for the screens that call the mapper. */
    operator fun invoke(command: com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand): NavDestination =
        toUiDestination(command)

    /** Where a view model's navigation request leads: to its destination, or back. */
    fun toUiDestination(command: com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand): NavDestination =
        when (command) {
            is com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand.To -> map(command.destination)
            com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand.Back -> object : NavDestination {
                override fun navigate(navController: androidx.navigation.NavController) {
                    navController.popBackStack()
                }
            }
        }
}
