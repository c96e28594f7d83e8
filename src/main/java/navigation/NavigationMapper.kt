package navigation

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import advancedsettingsnavigation.AdvancedSettingsDestination
import com.zenlafen.plume.presentation.main.MainActivity
import presentation.PresentationDestination

/**
 * The destinations of the view models of screens that are activities of their own (no nav graph
 * of theirs): Back closes the activity, the Wi-Fi security choice opens in the app's main host.
 */
class NavigationMapper(private val context: Context) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination = when (presentationDestination) {
        AdvancedSettingsDestination.Back -> destination { (context as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        AdvancedSettingsDestination.WifiSecurity -> destination { MainActivity.launchWifiSecurity(context) }
        else -> throw IllegalArgumentException("No destination for $presentationDestination")
    }

    private fun destination(go: () -> Unit) = object : NavDestination {
        override fun navigate(navController: NavController) = go()
    }
}
