package util

import androidx.navigation.fragment.findNavController
import ky.NavigationEvent
import ky.NavigationUtils

object FragmentNavigator {

    /** Carries out the navigation that the onboarding screen's view model asks for, while the screen's view lives. */
    fun inject(fragment: onboarding.BaseFragment<*>) {
        fragment.viewModel.navigationEvents.observe(fragment.viewLifecycleOwner) { event ->
            if (event is NavigationEvent.Navigate) {
                NavigationUtils.navigateSafely(fragment.findNavController(), event.getDirections())
            }
        }
    }
}
