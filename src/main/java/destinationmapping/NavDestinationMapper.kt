package destinationmapping

import com.galdenix.common.presentation.viewmodel.BaseViewModel
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * A destination mapper that names its mapping [toNavigationDestination]; a view model's
 * navigation request (a destination, or back) goes through it too.
 */
abstract class NavDestinationMapper : GlobalDestinationMapper {

    abstract override fun toNavigationDestination(presentationDestination: PresentationDestination): NavDestination

    final override fun map(presentationDestination: PresentationDestination): NavDestination =
        toNavigationDestination(presentationDestination)

    fun toNavigationDestination(command: BaseViewModel.NavigationCommand): NavDestination = toUiDestination(command)
}
