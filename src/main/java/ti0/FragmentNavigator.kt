package ti0

import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ky.NavigationEvent
import ky.NavigationUtils
import navhelpers.safeNavigate

object FragmentNavigator {

    /** What the host activity offers its screens for navigating: its side drawer. */
    class NavigationHelper(val toolbarHelper: drawer.ToolbarHelper)

    /** The navigation helpers of the main screen that hosts [fragment]. */
    fun getNavigationHelper(fragment: Fragment) = NavigationHelper(mainViewModel(fragment).navDrawerView)

    /** The view model of the main screen that hosts [fragment]. */
    fun mainViewModel(fragment: Fragment): com.zenlafen.plume.presentation.main.MainViewModel =
        androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[com.zenlafen.plume.presentation.main.MainViewModel::class.java]

    /** Opens the debug settings over the screen, when debugging is on. */
    fun openDebugMenu(fragment: Fragment, debugEnabled: Boolean) {
        if (debugEnabled) {
            fragment.startActivity(
                Intent().setClassName(fragment.requireContext(), "com.zenlafen.plume.presentation.debug.DebugSettingsActivity")
            )
        }
    }

    /** Opens the debug settings over the screen, outside the production environment. */
    fun openDebugMenu(fragment: Fragment, environment: String) =
        openDebugMenu(fragment, environment != prefs.DebugPrefs.ENVIRONMENT_PRODUCTION)

    /** Titles the screen's toolbar and lets its back arrow leave the screen. */
    @JvmStatic
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar, @StringRes titleRes: Int) {
        toolbar.setTitle(titleRes)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener {
            val navigated = runCatching { NavHostFragment.findNavController(fragment).navigateUp() }.getOrDefault(false)
            if (!navigated) fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /** An untitled toolbar whose icon [navigationIcon], tinted [navigationIconTint], leaves the screen. */
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar, navigationIcon: Int, navigationIconTint: Int) {
        ViewUtils.setNavigationIcon(toolbar, toolbar.context, navigationIcon, navigationIconTint)
        toolbar.setNavigationOnClickListener { navigateBack(fragment) }
    }

    /** Goes back to the screen before this one. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    /** Goes back to the screen before this one (as [navigateBack]). */
    @JvmStatic
    fun popBack(fragment: Fragment) = navigateBack(fragment)

    /** Closes the screen, back to the one before it (as [navigateBack]). */
    @JvmStatic
    fun close(fragment: Fragment) = navigateBack(fragment)

    /** The navigation of [fragment]'s screen. */
    fun of(fragment: Fragment) = Screen(fragment)

    /** Navigates from one screen. */
    class Screen(private val fragment: Fragment) {
        /** Goes back to the screen before this one. */
        fun navigateBack() = FragmentNavigator.navigateBack(fragment)

        /**
         * Opens the membership upgrade, the graph's global upgrade action; while the
         * graph holds none, the screen stays (as the other screens that name it do).
         */
        fun openUpgrade() = navController(fragment).safeNavigate(navgraph.GlobalNavigationDirections.toUpgrade())
    }

    /** The navigation of [fragment]'s screen (as [of]). */
    fun navigatorFor(fragment: Fragment) = of(fragment)

    /** Goes back to the screen before this one (as [navigateBack]). */
    @JvmStatic
    fun goBack(fragment: Fragment) = navigateBack(fragment)

    /** Carries out the navigation that the screen's view model asks for, while the screen's view lives. */
    fun bind(fragment: j10.BaseFragment<*, *>) {
        fragment.viewModel.navigationEvents.observe(fragment.viewLifecycleOwner) { event ->
            if (event is NavigationEvent.Navigate) {
                NavigationUtils.navigateSafely(fragment.findNavController(), event.getDirections())
            } else if (event == NavigationEvent.Back) {
                navigateBack(fragment)
            }
        }
    }

    /** Starts the screen's activity anew, with the debug settings over it when debugging is on. */
    fun restart(fragment: Fragment, debugEnabled: Boolean) {
        val activity = fragment.requireActivity()
        openDebugMenu(fragment, debugEnabled)
        activity.recreate()
    }

    /** The nav controller of the graph that holds [fragment]. */
    fun navController(fragment: Fragment): androidx.navigation.NavController = NavHostFragment.findNavController(fragment)

    /** Follows [directions] from the graph that holds [fragment]. */
    fun navigate(fragment: Fragment, directions: androidx.navigation.NavDirections) = navController(fragment).navigate(directions)
}
